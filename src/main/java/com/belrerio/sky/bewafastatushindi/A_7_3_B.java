/*
 * Shows a numbered list of Hindi statuses one at a time, lets the user step through them with back
 * and next buttons that wrap around, and lets them copy or share the current text. onCreate opens
 * a private SQLite database, creates and fills the Bnw_Status table, then restores the last saved
 * place from shared preferences and shows that row. Each back or next click re-queries every row
 * and seeks the cursor to the 1-based position. The position is saved as a string under Jno_Second
 * on share and on the back key, and an interstitial ad is shown, if loaded, before share,
 * messaging-app share and copy.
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

public class A_7_3_B extends Activity implements View.OnClickListener {

    TextView titleLabel, mainText;
    ClipboardManager clipboard;
    Button btnBack, btnNext, btnShare, btnCopy, btnWhatsapp;
    private InterstitialAd interstitialAd;


    String bwNo;
    Cursor cursor;
    /**
     * 1-based number of the shown status, matching BWNo; refreshStatus turns it into the cursor
     * index position - 1.
     */
    int position = 1;
    String prefsName = "MySharedDataFile7_3";
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    SQLiteDatabase database;

    /***********************************************************************************************************
     * Reading the cursor values.
     */

    public void queryStatus() {
        // Replaces the cursor with all rows, so the count used for wrap-around includes every
        // status.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase7_3", MODE_PRIVATE, null);
    }

    public void createTable() {
        // BWNo as primary key is what lets prepareStatusData's repeated inserts be ignored instead
        // of duplicated.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // The section's statuses, numbered 1 to N
    public void prepareStatusData() {
        String[] statuses = {
            "अकेलापन अब मेरा सबसे सच्चा साथी बन गया है।",
            "भीड़ में भी तन्हा हूँ जब से तू दूर गया।",
            "रातें लंबी हो गईं और नींद तेरे साथ चली गई।",
            "खुद से बातें करना अब मेरी आदत बन गई है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE runs on every onCreate; on a second launch rows 1 to 4 already
            // exist, all four inserts are skipped and the count stays 4.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedPosition() {
        // Null until savePosition has run once.
        bwNo = prefs.getString("Jno_Second", null);
    }

    public void refreshStatus() {
        // For example, position 3 reads cursor row 2.
        cursor.moveToPosition(position - 1);
        mainText.setText(cursor.getString(1));
    }

    public void savePosition() {
        prefsEditor = prefs.edit();
        // Stored as text; onCreate turns it back into a number with Integer.parseInt.
        prefsEditor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the value is on disk before a share or back press
        // continues.
        prefsEditor.commit();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_back2107) {

            // Re-query first, because after onCreate restored a saved place the cursor may hold
            // only that one row.
            queryStatus();
            int count = cursor.getCount();
            // With 4 rows, back from position 1 wraps to 4.
            if (position == 1) {
                position = count;
            } else {
                position--;
            }
            refreshStatus();

        } else if (view.getId() == R.id.btn_next2107) {

            queryStatus();
            int count = cursor.getCount();
            position++;
            // With 4 rows, next from 4 gives 5, which exceeds the count and wraps to 1.
            if (count < position) {
                position = 1;
            }
            /**
             * For refreshing the status position.
             */
            refreshStatus();

        } else if (view.getId() == R.id.btn_share2107) {
            /***********************************************************************************************************
             * Saving the current status place for  last resume to use status.
             */
            savePosition();

             /*****
              * Displaying the interstitial ad at the time of sharing.
              */
             if (interstitialAd.isLoaded())
                 interstitialAd.show();
             else
                 Log.d("AdsSample", "Interstitial ad Faild");


             Intent share = new Intent(Intent.ACTION_SEND);
             share.setType("text/plain");
             share.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
             startActivity(Intent.createChooser(share, "Share With Social Media"));


        } else if (view.getId() == R.id.btn_wp2107) {

             /*****
              * Displaying the interstitial ad at the time of whatsapp.
              */
             if (interstitialAd.isLoaded())
                 interstitialAd.show();
             else
                 Log.d("AdsSample", "Interstitial ad Faild");

             Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
             // setPackage limits the intent to that one package, so the chooser offers only that
             // app.
             whatsappIntent.setPackage("com.whatsapp");
             whatsappIntent.setType("text/plain");
             whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
             startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));


        } else if (view.getId() == R.id.btn_copy2107) {

            /*****
             * Displaying the interstitial ad at the time of copy.
             */
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            else
                Log.d("AdsSample", "Interstitial ad Faild");


            clipboard.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView or the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); /*No need for action and task bar.*/

        // prefs must be set before loadSavedPosition or any save uses it.
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

         /*****
         * Code for interstitial ad.
         */
         // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // Loading is asynchronous; until it finishes isLoaded is false and the click handlers only
        // log.
        interstitialAd.loadAd(interstitialRequest);

        /*****
         * Code for banner ad.
         */
        AdView adView = this.findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        adView.loadAd(bannerRequest);


        btnBack = findViewById(R.id.btn_back2107);
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);


        btnNext = findViewById(R.id.btn_next2107);
        btnNext.bringToFront();
        btnNext.setOnClickListener(this);


        btnShare = findViewById(R.id.btn_share2107);
        btnShare.bringToFront();
        btnShare.setOnClickListener(this);


        btnWhatsapp = findViewById(R.id.btn_wp2107);
        btnWhatsapp.bringToFront();
        btnWhatsapp.setOnClickListener(this);


        btnCopy = findViewById(R.id.btn_copy2107);
        btnCopy.bringToFront();
        btnCopy.setOnClickListener(this);


        mainText = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);

        // The order is required: the database must be open before the table is created, filled and
        // queried.
        openDatabase();

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        createTable();
        prepareStatusData();
        loadSavedPosition();
        // Reads the same key as loadSavedPosition, so savedNumber and bwNo hold the same value.
        String savedNumber = prefs.getString("Jno_Second", null);
        if (savedNumber == null) {
            queryStatus();
        } else {
            position = Integer.parseInt(("") + bwNo);
            // Fetches just the saved row by BWNo; the next back or next click reloads all rows
            // through queryStatus.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();
        }
        // Column 1 is Status, after BWNo in column 0.
        mainText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_7_3_b));

    }

     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Checking for a repeat count of 0 saves once per press rather than on key auto-repeat;
         // super still handles back, so the activity closes.
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
             /**
              * Saving the current status place for next resume of the position.
              */
             savePosition();
         }
         return super.onKeyDown(keyCode, event);
     }

}
