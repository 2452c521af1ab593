/*
 * An Android screen that shows one Hindi status text at a time from a local SQLite table, which it
 * creates and seeds each time it starts. The field position is the one-based number of the shown
 * status and is the state every handler shares: back and next change it with wrap-around, and it
 * is saved to SharedPreferences on a share tap or the back key, then read again in onCreate.
 * Share, send and copy all act on the visible text. loadStatusCursor must run before showStatus,
 * because showStatus reads whatever cursor is current.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_6_6_B extends Activity implements View.OnClickListener {

    /**
     * Loaded once in onCreate; each share, send or copy tap shows it only if isLoaded is true, and
     * otherwise just logs, so the action itself never waits for the ad.
     */
    private InterstitialAd interstitialAd;

    Cursor cursor;
    Button backButton;
    Button nextButton;
    Button copyButton;
    Button whatsappButton;
    Button shareButton;
    TextView mainText;
    TextView titleLabel;
    /**
     * One-based, matching the BWNo keys 1..count; showStatus turns it into cursor row position -
     * 1, and it is saved as a string under "Jno_Second".
     */
    int position = 1;
    ClipboardManager clipboard;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    SQLiteDatabase database;
    String savedIndex;
    String preferencesFileName = "MySharedDataFile6_6";

    /**
     * Reloads the whole table; back and next call this before reading getCount, because after a
     * restore in onCreate the cursor holds a single row.
     */
    public void loadStatusCursor() {
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void openDatabase() {
        // MODE_PRIVATE keeps the database file private to this app.
        database = openOrCreateDatabase("MyDataBase6_6", MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every onCreate without failing once the table exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Fills this section's statuses, BWNo 1..N.
    public void insertStatuses() {
        String[] statuses = {
            "टूटे दिल की आवाज़ किसी को सुनाई नहीं देती।",
            "हमने तो सच्चा प्यार किया था, तुमने उसे खेल समझ लिया।",
            "आँसू भी अब पूछते हैं कि कब तक उसके लिए बहोगे।",
            "तेरी यादों के सहारे ही अब ये ज़िंदगी कट रही है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // OR IGNORE skips a row whose BWNo already exists, so later launches neither fail nor
            // duplicate; array index 0 becomes BWNo 1.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedValue() {
        // Holds null when nothing has been saved yet; onCreate uses that to choose the starting
        // status.
        savedIndex = preferences.getString("Jno_Second", null);
    }

    /**
     * Column 1 is Status and column 0 is BWNo; with position 3 this reads cursor row 2.
     */
    public void showStatus() {
        cursor.moveToPosition(position - 1);
        mainText.setText(cursor.getString(1));
    }

    public void saveStatusNumber() {
        editor = preferences.edit();
        // commit writes before returning; with position 4 the stored value is "4".
        editor.putString("Jno_Second", "" + position);
        editor.commit();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back2107) {
            loadStatusCursor();
            int count = cursor.getCount();

            // Going back from the first status wraps around to the last one
            if (position == 1) {
                // With 4 rows, pressing back at position 1 gives position 4.
                position = count;
            } else {
                position = position - 1;
            }

            showStatus();
            return;
        } else if (v.getId() == R.id.btn_next2107) {

            loadStatusCursor();
            int count = cursor.getCount();

            // With 4 rows, pressing next at position 4 gives 5, which is more than the count, so
            // the check below resets it to 1.
            position = position + 1;

            if (count < position) {
                position = 1;
            }

            showStatus();
            return;
        } else if (v.getId() == R.id.btn_share2107) {
            // Only this branch and the back key save the position; the send and copy taps do not.
            saveStatusNumber();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));

        } else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Restricts the intent to the named package, so the chooser offers only that app's
            // targets.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies the visible status text, which is the row chosen by position.
            clipboard.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Turn off the Activity title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Turn on the Activity full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Private mode makes the file visible only to this app.
        preferences = getSharedPreferences(preferencesFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);

        // Interstitial id set
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        // Creating an ad request
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

        // Load interstitial ad
        interstitialAd.loadAd(interstitialRequest);

        // Banner ad in the layout, loaded with its own request.
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(bannerRequest);

        backButton = findViewById(R.id.btn_back2107);
        backButton.bringToFront();
        // All five buttons share this activity's onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);

        nextButton = findViewById(R.id.btn_next2107);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);

        shareButton = findViewById(R.id.btn_share2107);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);

        whatsappButton = findViewById(R.id.btn_wp2107);
        whatsappButton.bringToFront();
        whatsappButton.setOnClickListener(this);

        copyButton = findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        mainText = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);

        lockPortrait();

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        openDatabase();

        // Seeding comes before any query, so on a first launch the cursor has rows to read.
        insertStatuses();
        loadSavedValue();
        // With no saved value, position stays at its default of 1 and the full table is read;
        // otherwise the saved number is parsed and only the row with that BWNo is fetched.
        if (preferences.getString("Jno_Second", null) == null) {
            loadStatusCursor();

        } else {
            position = Integer.parseInt("" + savedIndex);
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();
        }
        // Reads Status from the current row, the first row of whichever query ran above.
        mainText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_6_6_b));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 matches only the first key event, so holding back saves once before
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveStatusNumber();
        }
        return super.onKeyDown(keyCode, event);
    }
}
