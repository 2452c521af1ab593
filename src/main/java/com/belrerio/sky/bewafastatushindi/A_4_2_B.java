/*
 * Shows one Hindi status at a time from a local SQLite table filled with a fixed list, and
 * remembers which one was last shown. onCreate builds and fills the table, then reads the saved
 * position from shared preferences to choose the first status to display. Next and back step
 * through the rows with wrap-around. Share, targeted send and copy act on the text on screen and
 * show an interstitial ad first if one has loaded. The position is saved on share and on the back
 * key.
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

public class A_4_2_B extends Activity implements View.OnClickListener {

    /**
     * Created and loaded in onCreate; the share, send and copy actions show it only when
     * isLoaded() is true, and otherwise just log.
     */
    private InterstitialAd interstitialAd;
    TextView mainText;
    String savedBwNo;
    /**
     * One-based, matching the BWNo values 1..N; showStatus turns it into a zero-based cursor
     * position.
     */
    int currentIndex = 1;
    SQLiteDatabase database;
    ClipboardManager clipboard;
    /**
     * Holds either the whole table (from queryStatus) or the single saved row queried in onCreate,
     * so onClick re-queries before it uses getCount().
     */
    Cursor cursor;
    TextView titleLabel;
    Button btnNext, btnBack, btnShare, btnWhatsapp, btnCopy;
    SharedPreferences prefs;
    /**
     * In this file, the key "Jno_Second" stores currentIndex as a string.
     */
    String prefsFileName = "MySharedDataFile4_2";
    SharedPreferences.Editor editor;


    public void queryStatus(){
        // Moving to the first row lets a caller read the cursor straight away, as onCreate does on
        // a first launch.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void forcePortrait(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void createDatabase(){
        database = openOrCreateDatabase("MyDataBase4_2", MODE_PRIVATE, null);
        // IF NOT EXISTS lets every launch reuse the table and the rows already in it.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Adds this section's statuses as BWNo 1..N.
    public void insertStatuses(){
        String[] statuses = {
                "तेरी एक मुस्कान के लिए मैं सारी दुनिया भूल जाऊँ।",
                "सच्ची मोहब्बत शब्दों से नहीं, निभाने से पहचानी जाती है।",
                "तुम पास हो तो हर मौसम सुहाना लगता है।",
                "दिल की हर धड़कन में बस तेरा ही नाम लिखा है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE skips BWNo values that already exist, so launching again adds no
            // duplicate rows.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedValue(){
        // Null means no position has been saved yet.
        savedBwNo = prefs.getString("Jno_Second", null);
    }

    public void showStatus(){
        // For example, currentIndex 3 moves to position 2, the third row of the cursor.
        cursor.moveToPosition(currentIndex - 1);
        mainText.setText(cursor.getString(1));
    }

    public void saveIndex(){
        editor = prefs.edit();
        // Stored as text and read back in onCreate with Integer.parseInt; commit() writes it
        // synchronously.
        editor.putString("Jno_Second", "" + currentIndex);
        editor.commit();
    }


    @Override
    public void onClick(View v) {
        Intent sendIntent;
        if(v.getId() == R.id.btn_back2107){
            queryStatus();

            // wraps around to the last status when going back from the first one
            currentIndex = currentIndex != 1 ? currentIndex - 1 : cursor.getCount();
            showStatus();
        }

        else if(v.getId() == R.id.btn_next2107){
            queryStatus();
   
            // wraps around to the first status after the last one
            currentIndex = currentIndex+1 > cursor.getCount() ? 1 : currentIndex+1;

            showStatus();

        }



        else if(v.getId() == R.id.btn_share2107){
        // The share button is the only click that saves the position; the other actions leave it
        // unchanged.
        saveIndex();
            if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("AdsSample", "Interstitial ad Faild");
        }

            sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(android.content.Intent.createChooser(sendIntent, "Share With Social Media"));
        }

        else if(v.getId() == R.id.btn_wp2107){
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // setPackage limits the send to that one app, so only its targets are offered.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(android.content.Intent.createChooser(sendIntent, "Share With Social Media"));
        }

        else if (v.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(mainText.getText());

            Toast toast = Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000);
            toast.show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Loaded before the layout is set, because the start-up code below reads it.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(interstitialRequest);


        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(bannerRequest);


        btnBack = findViewById(R.id.btn_back2107);
        // bringToFront keeps each button drawn above overlapping views in the layout.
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



        forcePortrait();

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The table must exist before insertStatuses writes to it, and both run before any query.
        createDatabase();

        insertStatuses();

        loadSavedValue();

        if (prefs.getString("Jno_Second", null) == null) {
            queryStatus();
        } else {
            currentIndex = Integer.parseInt(savedBwNo+"");
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }

        mainText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_4_2_b));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking that the repeat count is 0 saves the position once per press; super then
        // carries out the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveIndex();
        }
        return super.onKeyDown(keyCode, event);
    }

}
