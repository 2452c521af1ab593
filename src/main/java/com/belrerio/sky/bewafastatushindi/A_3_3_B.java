/*
 * Shows one Hindi status line at a time from a private SQLite table that is seeded on every
 * launch, and lets the user step through the lines with wraparound, share them or copy them.
 * onCreate loads the ads, binds the five buttons to this listener, creates and seeds the table,
 * then restores the saved 1-based position from shared preferences or starts at the first row. The
 * cursor and currentIndex are shared state: navigation re-queries the table, changes currentIndex,
 * and showStatus then moves the cursor to match. The position is saved by the general share button
 * and by the Back key.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

// Status screen: moving between statuses, sharing, copying, and the interstitial ad.
public class A_3_3_B extends Activity implements View.OnClickListener {
    TextView statusText, titleText;
    Button copyButton;
    Button shareButton;
    Button whatsappButton;
    Button skipForwardButton;
    Button skipBackButton;
    /**
     * A 1-based status number that matches BWNo; showStatus turns it into the 0-based cursor row.
     */
    int currentIndex = 1;
    Cursor cursor;
    String bwNumber;
    private InterstitialAd interstitialAd;
    SharedPreferences.Editor prefsEditor;
    SQLiteDatabase database;
    ClipboardManager clipboard;
    SharedPreferences prefs;
    String prefsName = "MySharedDataFile3_3";

    public void loadStatus() {
        // Re-queries every row and replaces the cursor; the navigation branches take the last
        // index from its row count.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();

    }

    public void setUpDatabase() {
        // The database is opened again on every onCreate and is private to the app.
        database = openOrCreateDatabase("MyDataBase3_3", MODE_PRIVATE, null);
    }

    public void prepareDatabase() {
        // IF NOT EXISTS lets later launches run this without an error. BWNo is the number that
        // currentIndex and the saved position refer to.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Section statuses, BWNo 1..N
    public void insertStatuses() {
        String[] statuses = {
            "भीड़ में रहकर भी आज दिल बिल्कुल अकेला है।",
            "रातें लंबी हो गईं जब से तुम्हारी बातें ख़त्म हो गईं।",
            "तन्हाई अब दोस्त बन गई है, कम से कम छोड़कर तो नहीं जाती।",
            "किसी का इंतज़ार करते करते हम खुद से ही दूर हो गए।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // On later launches the key i + 1 already exists, so the row is skipped rather than
            // duplicated. Edited text therefore does not replace rows already stored.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void readSavedPosition() {
        // This is null on a first run, before savePosition has ever been called.
        bwNumber = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // For example, currentIndex 3 moves the cursor to row 2, which holds BWNo 3.
        cursor.moveToPosition(currentIndex - 1);
        statusText.setText(cursor.getString(1));
    }

    public void savePosition() {
        prefsEditor = prefs.edit();
        // The index is stored as a string, and onCreate parses it back to an int.
        prefsEditor.putString("Jno_Second", "" + currentIndex);
        // commit writes synchronously, so the value is stored before the share chooser or the
        // finishing activity takes over.
        prefsEditor.commit();
    }

    @Override
    public void onClick(View v) {
        int selectedId = v.getId();
        if (selectedId == R.id.btn_back2107) {
            loadStatus();
            int lastIndex = cursor.getCount();

            // With 4 rows, going back from 1 wraps to 4, and going back from 3 gives 2.
            if (currentIndex != 1) {
                currentIndex = (currentIndex - 1);
            } else {
                currentIndex = lastIndex;
            }

        } else if (selectedId == R.id.btn_next2107) {
            loadStatus();
            int lastIndex = cursor.getCount();
            // With 4 rows, going forward from 4 gives 5, which exceeds the count, so the index
            // wraps to 1.
            currentIndex = (currentIndex + 1);
            if (lastIndex < currentIndex) {
                currentIndex = 1;
            }

        } else if (selectedId == R.id.btn_share2107) {
            // Only this share branch saves the position. The targeted share and copy branches do
            // not.
            savePosition();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The cast assumes the TextView holds a plain String. statusText is only ever set from a
            // String, in onCreate.
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
            // Returns early so showStatus is skipped and the displayed text stays as it is.
            return;
        } else if (selectedId == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Limits the share to the named package rather than to every app that accepts text.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
            return;
        } else if (selectedId == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies whatever status is currently on screen.
            clipboard.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        } else {
            return;
        }
        // Only the back and next branches reach this line, because the other branches return.
        showStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);
        // The interstitial is requested once here. The click handlers show it only when isLoaded
        // is true, and otherwise log.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(interstitialRequest);
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(bannerRequest);
        skipBackButton = findViewById(R.id.btn_back2107);
        skipBackButton.bringToFront();
        skipBackButton.setOnClickListener(this);
        skipForwardButton = findViewById(R.id.btn_next2107);
        skipForwardButton.bringToFront();
        skipForwardButton.setOnClickListener(this);
        shareButton = findViewById(R.id.btn_share2107);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);
        whatsappButton = findViewById(R.id.btn_wp2107);
        whatsappButton.bringToFront();
        whatsappButton.setOnClickListener(this);
        copyButton = findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);
        statusText = findViewById(R.id.main_SS2107);
        titleText = findViewById(R.id.title_lable2107);
        setUpDatabase();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        prepareDatabase();
        insertStatuses();
        // bwNumber and savedNumber read the same key. savedNumber picks the branch, and bwNumber
        // supplies the value.
        readSavedPosition();
        String savedNumber = prefs.getString("Jno_Second", null);
        if (savedNumber == null) {
            loadStatus();
        } else {
            // The saved value only ever comes from savePosition's integer, so it parses back to a
            // number.
            currentIndex = Integer.parseInt("" + bwNumber);
            // Here the cursor holds just the saved row. The first back or next click replaces it
            // with the full table through loadStatus.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }

        // Column 1 is Status, and both branches leave the cursor on the row to show.
        statusText.setText(cursor.getString(1).toString());
        titleText.setText(getResources().getString(R.string.a_3_3_b));

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // The repeat-count check saves once per press, not on each auto-repeat while the key
            // is held. super then handles the key as usual.
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

}
