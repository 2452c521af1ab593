/*
 * Shows one Hindi status at a time from a small local SQLite table and lets the user step through
 * it, share it, send it to one messaging app or copy it. onCreate seeds the table, restores the
 * last saved 1-based position from shared preferences and shows that row. The click handler
 * re-queries the whole table on each step, moves the shared cursor and index, and redraws the
 * text. The position is written back on the share button and on the first back-key press, so the
 * next launch resumes there. Ads are requested at start, and the interstitial is shown, when
 * loaded, before each share or copy.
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

public class A_7_2_B extends Activity implements View.OnClickListener {

    private InterstitialAd interstitialAd;
    SQLiteDatabase database ;
    Button shareButton, copyButton, backButton, nextButton,whatsappButton;
    /**
     * Shared by onCreate and the click handler; it holds either the whole table or, right after a
     * restore, only the saved row.
     */
    Cursor cursor;
    SharedPreferences prefs ;
    /**
     * Saved index as text, or null when nothing has been stored under the key yet.
     */
    String savedPosition;
    ClipboardManager clipboard;
    TextView statusText,titleLabel;
    /**
     * 1-based position of the shown status, equal to its BWNo; 1 is the first row.
     */
    int index=1;
    String prefsFileName="MySharedDataFile7_2";
    SharedPreferences.Editor prefsEditor ;



    /**
     * Replaces the shared cursor with every row and parks it on the first; navigation calls this
     * before each move, so a single-row cursor from a restore is never used for stepping.
     */
    public void queryStatuses (){
        cursor = database.rawQuery("SELECT * FROM Bnw_Status",null);
        cursor.moveToFirst();

    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase7_2", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // The section's statuses, numbered 1 to N
    public void prepareStatuses() {
        String[] statuses = {
            "तू बदल गया पर मेरी यादें आज भी वहीं ठहरी हैं।",
            "मोहब्बत मैंने की थी और सौदा तुमने कर लिया।",
            "हर मुस्कान के पीछे एक टूटा हुआ दिल छुपा है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is the primary key, so INSERT OR IGNORE makes reseeding on every launch
            // harmless: ids 1 to 3 are kept and nothing is duplicated.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void readSavedPosition() {
        savedPosition = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Row position is index - 1 because ids start at 1; index 3 reads position 2, and column 1
        // is Status (column 0 is BWNo).
        cursor.moveToPosition(index - 1);
        statusText.setText(cursor.getString(1));
    }

    public void savePosition() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", "" + index);
        // commit writes synchronously, so the value is stored before the share chooser or back
        // navigation takes over.
        prefsEditor.commit();
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            queryStatuses ();
            int count=cursor.getCount();
            // wrap around to the last status when at the first one
            if(index !=1) {
                // Otherwise step back one; index 3 becomes 2, while index 1 with 3 rows keeps
                // count and becomes 3.
                count = index - 1;
            }
            index = count;
            showStatus();
        }else if (v.getId() == R.id.btn_next2107) {
            queryStatuses ();
            int count=cursor.getCount();
            index= index +1;
            // Past the last row, wrap to 1: with 3 rows, index 3 becomes 4 and is reset to 1.
            if( count < index  ){
                index=1;
            }
            showStatus();
        }else if (v.getId() == R.id.btn_share2107) {
            // Only this button and the back key save the position; copy and the other share button
            // do not.
            savePosition();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT,(String) statusText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));

        }
        else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            // Setting a package on the intent limits the chooser to that one app.
            share.setPackage("com.whatsapp");
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT,(String) statusText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));
        }  else if (v.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen, no title

        // Prefs must be set before readSavedPosition and the restore below, which both read it.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);


        setContentView(R.layout.shayari_master);
        // Interstitial Ads

        interstitialAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        // Listed test devices make the ad SDK serve test ads on those devices.
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();


// Next: load the ad.
        interstitialAd.loadAd(interstitialRequest);



        // load the Ad Start

        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        AdView adView = this.findViewById(R.id.adView);
        // Start loading the ad in the background.
        adView.loadAd( bannerRequest);

        // Load the Ad. End


        // find button by id and set listener
        backButton = findViewById(R.id.btn_back2107) ;
        backButton.bringToFront();
        backButton.setOnClickListener(this);

        // find button by id and set listener
        nextButton = findViewById(R.id.btn_next2107) ;
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);

        // find button by id and set listener
        shareButton = findViewById(R.id.btn_share2107) ;
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);

        // find button by id and set listener
        whatsappButton = findViewById(R.id.btn_wp2107) ;
        whatsappButton.bringToFront();
        whatsappButton.setOnClickListener(this);

        // find button by id and set listener
        copyButton = findViewById(R.id.btn_copy2107) ;
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        //find text view
        statusText =findViewById( R.id.main_SS2107);
        // Every view above must be found before the database and cursor code below runs, because
        // a line further down writes into statusText.
        titleLabel = findViewById( R.id.title_lable2107) ;

        // open data base
        openDatabase();

        clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        // Order matters: the database is opened, the table created and rows seeded before any row
        // is read.
        createTable();

        prepareStatuses();
        readSavedPosition();

        // No saved key means first launch: all rows are queried and index stays 1.
        if ( prefs.getString( "Jno_Second", null)==null) {
            queryStatuses ();
        }else{
            index = Integer.parseInt( "" + savedPosition);
            // Fetches only the row whose BWNo equals the saved index; a saved "2" loads the second
            // status.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status"+" " +"WHERE"+" " +"BWNo='" + index + "'",null);
            cursor.moveToFirst();
        }

        statusText.setText(cursor.getString( 1).toString());
        // set header
        titleLabel.setText(getResources().getString(R.string.a_7_2_b));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 saves once per press rather than on auto-repeat; calling super keeps
        // the normal back handling, so the activity still closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

}
