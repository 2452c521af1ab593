/*
 * Shows a fixed set of Hindi status lines one at a time from an app-private SQLite table. The user
 * steps back and forward with wraparound, or shares, sends to WhatsApp or copies the current line.
 * onCreate opens, creates and seeds the table, then restores the last saved position from shared
 * preferences before showing text. The cursor and the 1-based position fields are shared state:
 * back and next reload the whole table, adjust position, and showStatus maps it to a cursor row.
 * The position is saved under one preference key on share and on the back key, so a later launch
 * resumes there.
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

/**
 * Serves as the click listener for all five buttons, and onClick tells them apart by view id.
 */
public class A_1_6_B extends Activity implements View.OnClickListener{

    private InterstitialAd interstitialAd;
    TextView mainTextView;
    TextView titleLabel;
    /**
     * A 1-based index that matches BWNo; it stays 1 when no position has been saved.
     */
    int position = 1;
    /**
     * The saved position as text, or null when nothing has been saved yet.
     */
    String bwNumber;
    String prefsFileName = "MySharedDataFile1_6";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ClipboardManager clipboard;

    /**
     * Reassigned by loadStatus and by the single-row query in onCreate; showStatus expects it to
     * hold the full table.
     */
    Cursor cursor;
    SQLiteDatabase database;
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button whatsappButton;
    Button copyButton;

    public void loadStatus() {
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);

        cursor.moveToFirst();
    }

    public void openDatabase() {
        // Opens the database file, creating it on first run; a fixed name keeps the seeded rows
        // across launches.
        database = openOrCreateDatabase("MyDataBase1_6", MODE_PRIVATE, null);
    }

    public void createTable() {
        // INTEGER PRIMARY KEY keeps BWNo unique, and IF NOT EXISTS lets this run on every launch.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // This screen's statuses, numbered 1 to N
    public void insertStatuses() {
        String[] statuses = {
            "तेरी बेवफ़ाई ने मेरे नर्म दिल को पत्थर बना दिया।",
            "झूठी कसमों का बोझ अब यह दिल और नहीं उठा सकता।",
            "किसी और की बाहों में तुम खुश रहो, यही आख़िरी दुआ है।",
            "आँखों में आँसू हैं पर होंठों पर अब भी तेरा नाम है।",
            "हमने दिल दिया था और तुमने उसे खिलौना समझ लिया।"
        };
        for (int i = 0; i < statuses.length; i++) {
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedNumber() {
        // Reads the same key that savePosition writes.
        bwNumber = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Cursor rows start at 0, so position 3 reads row index 2; column 1 is Status.
        cursor.moveToPosition(position - 1);
        mainTextView.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = prefs.edit();
        // Stored as a string, which is why onCreate parses it back to an int.
        editor.putString("Jno_Second", "" + position);
        editor.commit();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_back2107) {
            loadStatus();
            // With 5 rows, Back from position 1 wraps to 5, and from position 4 it goes to 3.
            if (position != 1) {
                position--;
            } else {
                 int count = cursor.getCount();
                 position=count;
            }
            showStatus();
        } else if (view.getId() == R.id.btn_next2107) {
            loadStatus();
            int count = cursor.getCount();
                // With 5 rows, Next from position 5 makes it 6, which is past the count.
                position++;
            // Past the last status: wrap around to the first one
            if (count < position) {
                position=1;
            }
            showStatus();
        }
        else if (view.getId() == R.id.btn_share2107) {
            // Saves first, so the shared line is where the screen resumes next time.
            savePosition();
            // The ad shows only if it has already loaded; sharing goes ahead either way.
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
            else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT,(String) mainTextView.getText());

            startActivity(Intent.createChooser(sendIntent,"Share With Social Media"));
        }
        else if (view.getId() == R.id.btn_wp2107) {

            if(interstitialAd .isLoaded()){
                interstitialAd.show();
            }
            else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the share to the WhatsApp app.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT,(String) mainTextView.getText());
            startActivity(Intent.createChooser(sendIntent,"Share With Social Media"));
        }
        else if (view.getId() == R.id.btn_copy2107) {
            if(interstitialAd .isLoaded()){
                interstitialAd.show();
            }
            else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            clipboard.setText(mainTextView.getText());
            Toast.makeText(getApplicationContext(),"कॉपी हो गए", 2000).show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // MODE_PRIVATE makes the file readable only by this app.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);


        setContentView(R.layout.shayari_master);
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // Loading starts here so the ad may be ready by the first share or copy click, which
        // checks isLoaded.
        interstitialAd.loadAd(interstitialRequest);
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        adView.loadAd(bannerRequest);
        backButton = findViewById(R.id.btn_back2107);
        // Raises each button above its siblings in the layout so overlapping views do not cover
        // it.
        backButton.bringToFront();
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


        mainTextView = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);
        // Has to run before createTable, insertStatuses and the queries, which all use the
        // database field.
        openDatabase();

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        createTable();
        insertStatuses();
        loadSavedNumber();
        // Reads the same key again; a null value means no position was ever saved.
        String savedNumber = prefs.getString("Jno_Second", null);
        if (savedNumber == null) {
            loadStatus();
        } else {
            // A saved "3" parses to position 3.
            position = Integer.parseInt("" + bwNumber);
            // Fetches only the row whose BWNo matches, and moveToFirst lands on that row.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();
        }
        mainTextView.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_1_6_b));

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A repeat count of 0 saves once per press rather than on auto-repeat; the super
                // call then handles the back key as usual.
                if (event.getRepeatCount() == 0) {
                    savePosition();

                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
