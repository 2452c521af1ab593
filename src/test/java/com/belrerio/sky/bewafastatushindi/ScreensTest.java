/*
 * Runs the same checks against all 42 screens, with each (row, col) parameter naming screen
 * A_row_col_B. Each test opens the screen through the launcher and reads the expected statuses
 * straight from that screen's SQLite table. It then compares them with the status TextView while
 * pressing the screen's buttons. Later start() calls in the same test reopen the screen, so the
 * position it saved can be checked.
 */
package com.belrerio.sky.bewafastatushindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Rows 1 to 7 form the outer loop and columns 1 to 6 the inner loop, so runs follow list order
     * and each is labelled like A_3_2_B.
     */
    @Parameters(name = "A_{0}_{1}_B")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<Object[]>();
        for (int row = 1; row <= 7; row++) {
            for (int col = 1; col <= 6; col++) {
                screens.add(new Object[] { row, col });
            }
        }
        return screens;
    }

    private final int row;
    private final int col;

    public ScreensTest(int row, int col) {
        this.row = row;
        this.col = col;
    }

    // Starts the screen as the launcher does: a tap on its row, then the Intent that tap started.
    private Activity start() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // (row-1)*6+col-1 inverts the launcher's mapping: row 3, col 2 gives position 13.
        shadowOf(launcher.getListView()).performItemClick((row - 1) * 6 + col - 1);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The statuses of the screen's own table, BWNo 1 first.
    private List<String> table(Context context) {
        // The name must match the screen's own database, MyDataBase{row}_{col}. Otherwise
        // openOrCreateDatabase makes an empty one and the query fails on the missing Bnw_Status
        // table.
        SQLiteDatabase db = context.openOrCreateDatabase("MyDataBase" + row + "_" + col, Context.MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("SELECT BWNo, Status FROM Bnw_Status ORDER BY BWNo", null);
        List<String> statuses = new ArrayList<String>();
        while (cursor.moveToNext()) {
            // Requires BWNo to run 1, 2, 3 with no gaps, so list index i holds BWNo i+1 and the
            // tests can compare by index.
            assertEquals(statuses.size() + 1, cursor.getInt(0));
            statuses.add(cursor.getString(1));
        }
        cursor.close();
        db.close();
        return statuses;
    }

    private static String shown(Activity screen) {
        return ((TextView) screen.findViewById(R.id.main_SS2107)).getText().toString();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static Intent sent(Activity screen) {
        // The screens wrap the ACTION_SEND in a chooser. This unwraps it and checks that its
        // plain-text extra is exactly the status on screen.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(shown(screen), send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    @Test
    public void freshStartShowsFirstStatusAndTitle() throws Exception {
        Activity screen = start();
        List<String> statuses = table(screen);
        // At least three rows are needed because shareSavesThePositionForTheNextStart steps to
        // index 2.
        assertTrue(statuses.size() >= 3);
        assertEquals(statuses.get(0), shown(screen));
        assertEquals(screen.getString(MainActivity.TITLES[(row - 1) * 6 + col - 1]),
                ((TextView) screen.findViewById(R.id.title_lable2107)).getText().toString());
    }

    @Test
    public void backAndNextWrapAround() throws Exception {
        Activity screen = start();
        List<String> statuses = table(screen);
        tap(screen, R.id.btn_back2107);
        // Back from the first status wraps to the last, and next from the last wraps to the first.
        assertEquals(statuses.get(statuses.size() - 1), shown(screen));
        tap(screen, R.id.btn_next2107);
        assertEquals(statuses.get(0), shown(screen));
        tap(screen, R.id.btn_next2107);
        assertEquals(statuses.get(1), shown(screen));
    }

    @Test
    public void shareAndWhatsAppSendTheShownStatus() throws Exception {
        Activity screen = start();
        tap(screen, R.id.btn_next2107);
        tap(screen, R.id.btn_share2107);
        // A plain share leaves the package unset so the chooser offers every app, while the
        // WhatsApp button pins it to com.whatsapp.
        assertNull(sent(screen).getPackage());
        tap(screen, R.id.btn_wp2107);
        assertEquals("com.whatsapp", sent(screen).getPackage());
    }

    @Test
    public void copyPutsTheShownStatusOnTheClipboard() throws Exception {
        Activity screen = start();
        tap(screen, R.id.btn_next2107);
        tap(screen, R.id.btn_copy2107);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown(screen), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy must also raise the confirmation toast with this exact text.
        assertEquals("कॉपी हो गए", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesThePositionForTheNextStart() throws Exception {
        Activity screen = start();
        List<String> statuses = table(screen);
        tap(screen, R.id.btn_next2107);
        tap(screen, R.id.btn_share2107);
        // The second launch reopens at the saved index 1. The table must still equal the first
        // read, so saving may not change the rows.
        Activity reopened = start();
        assertEquals(statuses.get(1), shown(reopened));
        assertEquals(statuses, table(reopened));
        tap(reopened, R.id.btn_next2107);
        assertEquals(statuses.get(2), shown(reopened));
    }

    @Test
    public void backKeySavesThePositionOnItsFirstPressOnly() throws Exception {
        Activity screen = start();
        List<String> statuses = table(screen);
        tap(screen, R.id.btn_back2107);
        KeyEvent press = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A repeat count of 1 marks a held-key repeat, which must not save, so a restart still
        // shows status 0.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(press, press.getEventTime(), 1));
        assertEquals(statuses.get(0), shown(start()));
        // A fresh press with repeat count 0 saves the last index, which the back tap selected.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, press);
        assertEquals(statuses.get(statuses.size() - 1), shown(start()));
    }
}
