/*
 * Checks the launcher in Robolectric: each of the 42 rows must show the title named after its
 * screen. Clicking a row must start an Intent for that screen class, and the package manager must
 * be able to resolve it.
 */
package com.belrerio.sky.bewafastatushindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheTitlesInOrderAndOpensTheScreenTapped() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.getListView();
        assertEquals(42, list.getAdapter().getCount());
        for (int i = 0; i < 42; i++) {
            String screen = "A_" + (i / 6 + 1) + "_" + (i % 6 + 1) + "_B";
            // The title id is found by reflection on R.string from the lower-cased screen name
            // (A_2_3_B becomes a_2_3_b), so an entry out of place in TITLES fails here.
            int title = R.string.class.getField(screen.toLowerCase()).getInt(null);
            assertEquals(launcher.getString(title), list.getAdapter().getItem(i));

            shadowOf(list).performItemClick(i);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(MainActivity.class.getPackage().getName() + "." + screen,
                    started.getComponent().getClassName());
            // resolveActivity returns null when nothing matches the Intent, which catches a screen
            // class that is not declared.
            assertNotNull(screen + " is declared", launcher.getPackageManager().resolveActivity(started, 0));
        }
    }
}
