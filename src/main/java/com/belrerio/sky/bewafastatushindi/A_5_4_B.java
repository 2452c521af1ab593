/*
 * Shows one status text at a time from a local SQLite table seeded with this screen's statuses,
 * with wrap-around back and next buttons and share, WhatsApp and copy actions. onCreate opens the
 * database, creates and seeds the table, then picks the first row to show: a position saved in
 * SharedPreferences if there is one, otherwise row 1. Navigation keeps a 1-based position and
 * re-queries the whole table on each click. The position is written back to preferences when
 * sharing and on the back key, so the screen reopens on that status. The share, WhatsApp and copy
 * actions each show the interstitial ad first if it has loaded.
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

public class A_5_4_B extends Activity implements View.OnClickListener {
    Button btnNext, btnBack, btnShare, btnWhatsapp, btnCopy;
    SQLiteDatabase db;
    Cursor cursor;
    TextView statusText, titleText;
    /**
     * 1-based status number, matching BWNo; it stays 1 unless a saved value is restored in
     * onCreate.
     */
    int position = 1;
    private InterstitialAd interstitial; //ads
    /**
     * Preferences file holding the key Jno_Second, the last position stored as a string.
     */
    String prefsFileName = "MySharedDataFile5_4";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String savedNumber;
    //for clipboard
    ClipboardManager myClipboard;

    public void loadStatus() {
        // showStatus reads this cursor by index, so it must be loaded before showStatus is called.
        cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        // MODE_PRIVATE keeps the database file private to this app; it is created on first use.
        db = openOrCreateDatabase("MyDataBase5_4", MODE_PRIVATE, null);
    }

    public void createTable() {
        // IF NOT EXISTS lets this run on every onCreate without failing once the table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // this section's statuses, BWNo 1..N
    public void insertStatuses() {
        String[] statuses = {
            "मेज़ पर दो प्याले रखता हूँ, पर चाय अकेले ही पीता हूँ।",
            "फ़ोन की घंटी अब बजती नहीं, फिर भी बार बार देखता हूँ।",
            "सूने कमरे की दीवारें अब मेरी हर बात जानती हैं।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is the primary key, so OR IGNORE skips rows that already exist and re-seeding
            // on each launch changes nothing; statuses[0] becomes BWNo 1.
            db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedNumber() {
        // Stays null until saveState has run at least once.
        savedNumber = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Converts the 1-based position to a 0-based cursor index; position 3 reads row index 2.
        cursor.moveToPosition(position - 1);
        // Column 1 is Status, column 0 is BWNo.
        statusText.setText(cursor.getString(1));
    }

    public void saveState() {
        editor = prefs.edit();
        editor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the value is stored before the activity leaves.
        editor.commit();
    }

    /**
     * Handles all five buttons of this screen; position is the 1-based status number shown, and each
     * navigation reloads the full Bnw_Status cursor so the row count is current.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            loadStatus();
            int total = cursor.getCount();
            // wrap around to the last status when going back from the first one
            position = (position == 1 ? total : position - 1);
            showStatus();
        } else if (v.getId() == R.id.btn_next2107) {
            loadStatus();
            int total = cursor.getCount();
            position++;
            // Forward navigation wraps past the last row to the first; for example, with 10 rows,
            // pressing next on 10 makes position 11, which is reset to 1.
            if (total < position) {
                position = 1;
            }
            showStatus();
        } else if (v.getId() == R.id.btn_share2107) {
            // Of the three sharing actions, only this one saves the position before leaving for
            // the chooser.
            saveState();
            //Show the interstitial
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2107) {
            //Show the interstitial
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            // setPackage limits the chooser to WhatsApp instead of every text-sharing app.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {
            //Show the interstitial
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies exactly the text currently shown, not a fresh read from the database.
            myClipboard.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences are read before loadSavedNumber so a saved position can replace the default
        // first row.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);
        //ads
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();
        interstitial.loadAd(interstitialRequest);
        //----ads
        //for ads
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();
        adView.loadAd(bannerRequest);
        btnBack = findViewById(R.id.btn_back2107);
        // bringToFront keeps each button drawn above overlapping views in the layout, so it can
        // still receive clicks.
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
        statusText = findViewById(R.id.main_SS2107);
        titleText = findViewById(R.id.title_lable2107);
        // The database must be open before createTable, insertStatuses and the start-row queries
        // below.
        openDatabase();
        //for clipboard
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        createTable();
        insertStatuses();
        loadSavedNumber();
        // The saved key decides the start position: absent means start from the first row, present
        // means reopen the row whose BWNo equals the restored value in savedNumber.
        if (prefs.getString("Jno_Second", null) == null) {
            loadStatus();
        } else {
            // A saved value of "2" gives position 2, so the screen reopens on BWNo 2.
            position = Integer.parseInt(savedNumber + "");
            // This cursor holds just the one matching row, so moveToFirst lands on it; the next
            // back or next click replaces it with the full-table cursor.
            cursor = db.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();
        }
        // Reads the Status column of whichever cursor was chosen above.
        statusText.setText(cursor.getString(1).toString());
        titleText.setText(getResources().getString(R.string.a_5_4_b));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count means holding the back key saves only once, not on every
        // repeat event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveState();
        }
        // Passing the key on keeps the default back behaviour of closing the screen after saving.
        return super.onKeyDown(keyCode, event);
    }

}
