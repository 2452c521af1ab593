/*
 * Prints every launcher title, then opens one screen chosen by the section property and prints its
 * title and current status. It reuses the Robolectric harness, so the app's text can be read
 * without a device. The screen is reached the same way a tap would reach it, through the
 * launcher's Intent.
 */
package com.belrerio.sky.bewafastatushindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start example, not part of the test run: mvn -q test -Dtest=StartApp -Dsection=4.5
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println(list.getAdapter().getItem(i));
        }
        // A section of "4.5" splits on the literal dot into row 4 and column 5, giving list
        // position 3*6+4 = 22. The value needs both parts, and without it the first screen is
        // opened.
        String[] section = System.getProperty("section", "1.1").split("\\.");
        shadowOf(list).performItemClick((Integer.parseInt(section[0]) - 1) * 6 + Integer.parseInt(section[1]) - 1);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Instantiates the class named in the started Intent and passes that Intent on, as
        // ScreensTest.start does.
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println();
        System.out.println(((TextView) screen.findViewById(R.id.title_lable2107)).getText());
        System.out.println(((TextView) screen.findViewById(R.id.main_SS2107)).getText());
    }
}
