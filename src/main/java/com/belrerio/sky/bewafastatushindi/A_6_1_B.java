/*
 * Shows one status text at a time from a local SQLite table, with buttons to step back and forth
 * through the list, share the text, send it to one app, or copy it. onCreate opens the database,
 * creates and fills the table, then restores the last viewed position from SharedPreferences under
 * the key Jno_Second. onClick moves currentIndex and re-reads the text through the shared cursor
 * field. The position is written back when sharing and when the back key is first pressed. Ads are
 * requested at startup, and the interstitial is shown before each share or copy action once it has
 * loaded.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.Activity;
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

public class A_6_1_B extends Activity implements View.OnClickListener {
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button whatsappButton;
    Button copyButton;
    ClipboardManager clipboardManager;
    /**
     * Replaced by every loadStatus call and by the single-row query in onCreate; showCurrentStatus
     * reads whichever cursor was set last.
     */
    Cursor cursor;
    SharedPreferences.Editor prefsEditor;
    TextView mainTextView;
    TextView titleTextView;
    SharedPreferences prefs;
    SQLiteDatabase database;
    String savedNo;
    private InterstitialAd interstitialAd;
    /**
     * 1-based position, equal to the BWNo of the shown row; showCurrentStatus reads cursor row
     * currentIndex - 1.
     */
    int currentIndex = 1;
    String prefsFileName = "MySharedDataFile6_1";

    public void loadStatus() {
        // Loads every row, so getCount() gives the number of statuses used for wrapping; cursor
        // positions line up with BWNo only while rows come back in BWNo order.
        this.cursor = this.database.rawQuery("SELECT * FROM Bnw_Status", null);
        this.cursor.moveToFirst();
    }

    public void openDatabase() {
        this.database = openOrCreateDatabase("MyDataBase6_1", MODE_PRIVATE, null);
    }

    public void createTable() {
        this.database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Fills this section's statuses, BWNo 1..N.
    public void insertStatuses() {
        String[] statuses = {
            "तेरी हर बात अब एक पुराना किस्सा लगती है।",
            "जिस पर सबसे ज़्यादा भरोसा था उसी ने दिल तोड़ दिया।",
            "अब किसी से मोहब्बत करने से पहले सौ बार सोचता हूँ।",
            "बेवफ़ा तुम निकले और बदनाम हम हो गए।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE skips any BWNo that already exists, so running this on every
            // onCreate adds no duplicates and keeps text already stored under those numbers.
            this.database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedNumber() {
        this.savedNo = this.prefs.getString("Jno_Second", null);
    }

    public void showCurrentStatus() {
        // Expects the cursor to hold the full table, as loadStatus leaves it; for index 3 this
        // reads position 2, column 1 (Status).
        this.cursor.moveToPosition(this.currentIndex - 1);
        this.mainTextView.setText(this.cursor.getString(1));
    }

    public void saveSession() {
        this.prefsEditor = this.prefs.edit();
        // Stored as a string because onCreate reads it back with getString and Integer.parseInt;
        // commit writes synchronously.
        this.prefsEditor.putString("Jno_Second", "" + this.currentIndex);
        this.prefsEditor.commit();
    }

    @Override
    public void onClick(View view) {
        int count;
        Intent intent;
        if (view.getId() == R.id.btn_back2107) {
            loadStatus();
            count = this.cursor.getCount();

            // From the first status, wrap around to the last one
            if (this.currentIndex != 1) {
                count = this.currentIndex - 1;
            }
            // With 4 statuses, index 1 becomes 4 because count keeps the getCount() value, and
            // index 3 becomes 2.
            this.currentIndex = count;

        } else if (view.getId() == R.id.btn_next2107) {
            loadStatus();
            count = this.cursor.getCount();
            currentIndex++;

            // Past the last status, wrap around to the first one
            if (count < currentIndex) {
                // With 4 statuses, index 4 steps to 5, which exceeds the count, so it returns to
                // 1.
                currentIndex = 1;
            }

        } else if (view.getId() == R.id.btn_share2107) {
            // Only this branch saves the position before handing off to another app; the other two
            // actions return without saving.
            saveSession();

            // If the interstitial has not finished loading, the event is only logged and the share
            // goes ahead anyway.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            intent = new Intent(Intent.ACTION_SEND);


            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, (String) this.mainTextView.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));
            // Returning here skips showCurrentStatus, since the index did not change.
            return;

        } else if (view.getId() == R.id.btn_wp2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            intent = new Intent(Intent.ACTION_SEND);

            // setPackage limits the send intent to that one package, so the chooser offers only
            // its targets.
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, (String) this.mainTextView.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));
            return;

        } else if (view.getId() == R.id.btn_copy2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            this.clipboardManager.setText(this.mainTextView.getText());
            Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
            return;
        } else {
            return;
        }

        // Reached only from the back and next branches, after currentIndex and the cursor have
        // both been updated.
        showCurrentStatus();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Loaded before the database setup because loadSavedNumber and the check below read it.
        this.prefs = getSharedPreferences(this.prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);


        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

        this.backButton = findViewById(R.id.btn_back2107);
        this.backButton.bringToFront();
        this.backButton.setOnClickListener(this);
        this.nextButton = findViewById(R.id.btn_next2107);
        this.nextButton.bringToFront();
        this.nextButton.setOnClickListener(this);
        this.shareButton = findViewById(R.id.btn_share2107);
        this.shareButton.bringToFront();
        this.shareButton.setOnClickListener(this);
        this.whatsappButton = findViewById(R.id.btn_wp2107);
        this.whatsappButton.bringToFront();
        this.whatsappButton.setOnClickListener(this);
        this.copyButton = findViewById(R.id.btn_copy2107);
        this.copyButton.bringToFront();
        this.copyButton.setOnClickListener(this);
        this.mainTextView = findViewById(R.id.main_SS2107);
        this.titleTextView = findViewById(R.id.title_lable2107);
        // Order matters: the database must be open before the table is created, and the table must
        // exist before it is filled and queried.
        openDatabase();
        this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        createTable();
        insertStatuses();
        loadSavedNumber();
        // No saved number means a first launch, so the full table is loaded and the cursor sits on
        // BWNo 1, matching the initial currentIndex of 1.
        if (this.prefs.getString("Jno_Second", null) == null) {
            loadStatus();
        } else {
            this.currentIndex = Integer.parseInt("" + this.savedNo);

            // Fetches only the saved row, so the cursor holds a single row; the next back or next
            // press calls loadStatus and restores the full table before positioning.
            this.cursor = this.database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + this.currentIndex + "'", null);
            this.cursor.moveToFirst();
        }
        // Column 1 is Status and column 0 is BWNo, as defined in createTable.
        this.mainTextView.setText(this.cursor.getString(1).toString());
        this.titleTextView.setText(getResources().getString(R.string.a_6_1_b));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saving only on the first event, with repeat count 0, avoids repeated
        // saves while the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveSession();
        }
        // Calling super keeps the default back-key handling after the position is saved.
        return super.onKeyDown(keyCode, event);
    }
}
