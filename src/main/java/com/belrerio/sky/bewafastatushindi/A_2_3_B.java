/*
 * Shows one status text at a time from a local SQLite table, lets the user step forward and back
 * through it with wrap-around, and share, send or copy the current text. onCreate opens the
 * database, seeds rows numbered from 1, then resumes at the position saved in SharedPreferences or
 * starts at the first row. Next and back re-query the whole table and move the cursor to row
 * position - 1. The position is written back to preferences on the back key and on share. Banner
 * and interstitial ads load at start, and the interstitial is shown, when ready, before each
 * share, send or copy.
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

public class A_2_3_B extends Activity implements View.OnClickListener {

    SQLiteDatabase database;
    Cursor cursor;
    /**
     * 1-based number of the shown status, matching the BWNo column; showStatus reads cursor row
     * position - 1.
     */
    int position = 1;
    /**
     * Saved position read from preferences as text, or null when nothing has been saved yet.
     */
    String bwNo;

    Button nextButton,backButton,shareButton,whatsappButton,copyButton;

    /*SharedPreferences*/
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Preferences file whose "Jno_Second" key holds the last position as a string.
     */
    String prefsFileName= "MySharedDataFile2_3";

    ClipboardManager clipboard;
    TextView mainText,titleText;

    /**
     * Shown before share, send and copy only once isLoaded reports it ready; otherwise the action
     * goes ahead without it.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this precedes the
        // layout at the next steps.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /*INITIALIZE SHARED PRERENCES*/
        prefs=getSharedPreferences(prefsFileName, MODE_PRIVATE);

        setContentView(R.layout.shayari_master);
        /** Create an interstitial ad. */
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(adRequest);

        final AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());


        backButton= findViewById(R.id.btn_back2107);
        backButton.bringToFront();
        backButton.setOnClickListener(this);

        nextButton= findViewById(R.id.btn_next2107);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);

        shareButton= findViewById(R.id.btn_share2107);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);

        whatsappButton= findViewById(R.id.btn_wp2107);
        whatsappButton.bringToFront();
        whatsappButton.setOnClickListener(this);

        copyButton= findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        mainText= findViewById(R.id.main_SS2107);
        titleText= findViewById(R.id.title_lable2107);


        setPortraitOrientation();

		/*SET Clipboard*/
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        openDatabase();
        // INSERT OR IGNORE on the BWNo primary key lets this run on every launch without
        // duplicating rows or overwriting existing text.
        insertStatuses();

        loadStatusIndex();

        // No saved key means a first run, so the full table is queried and its first row, position
        // 1, is shown.
        if(prefs.getString("Jno_Second",null) ==null)
        {
            queryStatus();
        }
        else
        {
            // The stored value is always written as "" + position by saveStatusIndex, so it parses
            // back to an int.
            position = Integer.parseInt(""+bwNo);
            // This cursor holds only the saved row, which is why onClick re-queries the full table
            // before moving.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+(position)+"'", null);
            cursor.moveToFirst();
        }
        // Column 1 is Status, because SELECT * returns BWNo then Status.
        mainText.setText(cursor.getString(1).toString());
        titleText.setText(getResources().getString(R.string.a_2_3_b));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // A repeat count of 0 limits saving to the first event of a held key; the default handling
        // still runs afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            saveStatusIndex();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        if(v.getId()==R.id.btn_back2107)
        {
            // Refreshes the cursor to all rows, since it may hold a single row from onCreate.
            queryStatus();
            // Going back from the first status wraps around to the last one
            int count = cursor.getCount();
            // Example with 4 rows: position 3 becomes 2, and position 1 keeps count, so it becomes
            // 4.
            if(position != 1)
            {
                count = position -1;
            }
            position = count;
            showStatus();


        }
        if(v.getId()==R.id.btn_next2107)
        {
            queryStatus();
            int count = cursor.getCount();
            position = position +1;
            // Example with 4 rows: position 4 becomes 5, which exceeds 4, so it resets to 1.
            if(count < position)
            {
                position = 1;
            }
            showStatus();
        }
        if(v.getId()==R.id.btn_share2107)
        {
            saveStatusIndex();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // The chooser lets the user pick any app that accepts plain text.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));

        }
        if(v.getId()==R.id.btn_wp2107)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Restricts the send intent to one fixed package, so only that app can receive the
            // text.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));

        }
        if(v.getId()==R.id.btn_copy2107)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }

    }

    public void queryStatus() {
        // insertStatuses runs first in onCreate, so this query returns rows and moveToFirst lands
        // on row 1.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void setPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase2_3", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Puts this section's statuses in, numbered 1..N.
    public void insertStatuses() {
        String[] statuses = {
                "तेरी एक मुस्कान के लिए मैंने सारी दुनिया भुला दी।",
                "मोहब्बत की थी तुझसे, कोई सौदा नहीं किया था।",
                "दिल आज भी तेरा नाम सुनकर धड़क उठता है।",
                "तू पास नहीं फिर भी हर साँस में तू ही है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // i + 1 gives BWNo values 1..N, which line up with the 1-based position used for
            // navigation.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadStatusIndex() {
        bwNo = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Example: position 3 moves to cursor row 2, the third status.
        cursor.moveToPosition(position - 1);
        mainText.setText(cursor.getString(1));
    }

    public void saveStatusIndex() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the position is stored before the share chooser or the
        // back action proceeds.
        prefsEditor.commit();
    }
}
