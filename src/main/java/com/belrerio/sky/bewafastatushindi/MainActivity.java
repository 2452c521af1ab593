/*
 * Builds the launcher list from the TITLES table and turns a tapped list position back into a
 * screen class name using the same row-of-six layout. The list order, the table order and the
 * screen names therefore have to stay aligned.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// The app's start: lists the 42 screens by title and opens the one tapped.
@SuppressWarnings("deprecation")
public class MainActivity extends ListActivity {
    /**
     * Seven rows of six. Index i holds the title of screen A_(i/6+1)_(i%6+1)_B, the same mapping
     * onListItemClick uses. It is package-visible because ScreensTest reads it directly.
     */
    static final int[] TITLES = {
            R.string.a_1_1_b, R.string.a_1_2_b, R.string.a_1_3_b, R.string.a_1_4_b, R.string.a_1_5_b, R.string.a_1_6_b,
            R.string.a_2_1_b, R.string.a_2_2_b, R.string.a_2_3_b, R.string.a_2_4_b, R.string.a_2_5_b, R.string.a_2_6_b,
            R.string.a_3_1_b, R.string.a_3_2_b, R.string.a_3_3_b, R.string.a_3_4_b, R.string.a_3_5_b, R.string.a_3_6_b,
            R.string.a_4_1_b, R.string.a_4_2_b, R.string.a_4_3_b, R.string.a_4_4_b, R.string.a_4_5_b, R.string.a_4_6_b,
            R.string.a_5_1_b, R.string.a_5_2_b, R.string.a_5_3_b, R.string.a_5_4_b, R.string.a_5_5_b, R.string.a_5_6_b,
            R.string.a_6_1_b, R.string.a_6_2_b, R.string.a_6_3_b, R.string.a_6_4_b, R.string.a_6_5_b, R.string.a_6_6_b,
            R.string.a_7_1_b, R.string.a_7_2_b, R.string.a_7_3_b, R.string.a_7_4_b, R.string.a_7_5_b, R.string.a_7_6_b
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each resource id is resolved to its string in table order, so adapter position i always
        // matches TITLES[i].
        String[] titles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            titles[i] = getString(TITLES[i]);
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent();
        // Position 13 gives row 13/6+1 = 3 and column 13%6+1 = 2, so A_3_2_B. The class is found
        // only by name under the app's package name, so the screens have no compile-time link to
        // this list.
        intent.setClassName(this, getPackageName() + ".A_" + (position / 6 + 1) + "_" + (position % 6 + 1) + "_B");
        startActivity(intent);
    }
}
