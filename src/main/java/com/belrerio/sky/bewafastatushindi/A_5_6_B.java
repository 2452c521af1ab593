/*
 * Shows one numbered Hindi status at a time from a small local SQLite table, with wrap-around
 * back/next browsing and share, targeted share and copy actions that first show an interstitial ad
 * if one has loaded. onCreate creates and fills the table, then opens at the position saved in
 * shared preferences or at the first row. Both the click handler and onCreate share the cursor
 * field and the 1-based currentStatusNo. The position is saved on share and on the Back key and
 * read again on the next launch.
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

public class A_5_6_B extends Activity implements View.OnClickListener {

    /**
     * Preferences file holding the saved position under the key "Jno_Second".
     */
    String prefsFileName = "MySharedDataFile5_6";
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;


    TextView titleLabel;
    ClipboardManager clipboard;

    SQLiteDatabase database;

    Cursor cursor;

    /**
     * 1-based status number, matching BWNo; showCurrentStatus turns it into a 0-based cursor
     * position.
     */
    int currentStatusNo = 1;

    Button btnBack;
    Button btnNext;
    Button btnShare;
    Button btnWhatsapp;
    Button copyButton;
    TextView mainText;
    String bwNo;
    SharedPreferences prefs;


    /**
     * Replaces the cursor with every row of the table, so later moveToPosition calls can reach any
     * status.
     */
    public void queryStatus() {
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void lockPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void createStatusDatabase() {
        database = openOrCreateDatabase("MyDataBase5_6", MODE_PRIVATE, null);
        // BWNo is the primary key, which is what lets insertStatusRows run on every launch without
        // adding copies.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // this section's statuses, BWNo 1..N
    public void insertStatusRows() {
        String[] statuses = {
            "तेरे शहर की हवा भी अब मुझसे नाराज़ लगती है।",
            "डायरी का आख़िरी पन्ना आज भी तेरे इंतज़ार में खाली है।",
            "चाँद को देखकर अब भी तेरा चेहरा याद आ जाता है।",
            "तेरी गली से गुज़रना छोड़ दिया, पर दिल वहीं ठहरा रहा।"
        };
        // BWNo is i + 1, so the four statuses get numbers 1 to 4, the range the back/next
        // wrap-around uses.
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE skips rows whose BWNo already exists, so rows from an earlier
            // launch stay as they are.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadStatusIndex() {
        // Stays null until saveStatusIndex has run once; onCreate checks the same key to choose
        // its opening query.
        bwNo = prefs.getString("Jno_Second", null);
    }

    public void showCurrentStatus() {
        // The cursor must hold all rows here; with the one-row cursor from onCreate, any number
        // but 1 would not be a valid position.
        cursor.moveToPosition(currentStatusNo - 1);
        mainText.setText(cursor.getString(1));
    }

    public void saveStatusIndex() {
        editor = prefs.edit();
        // Stored as a string, for example "3", which onCreate reads back with Integer.parseInt.
        editor.putString("Jno_Second", "" + currentStatusNo);
        editor.commit();
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back2107) {
            // Requery first, because after a restored launch the cursor holds only the single
            // saved row.
            queryStatus();
            int total = cursor.getCount();
            // Wraps backwards: from status 1 with 4 rows it goes to 4, otherwise it moves down by
            // one.
            if (currentStatusNo == 1) {
                currentStatusNo = total;
            } else {
                currentStatusNo--;
            }
            showCurrentStatus();

        } else if (v.getId() == R.id.btn_next2107) {
            queryStatus();
            int total = cursor.getCount();
            // Wraps forwards: from 4 with 4 rows the number becomes 5, which exceeds the count and
            // resets to 1.
            currentStatusNo++;
            if (total < currentStatusNo) {
                currentStatusNo = 1;
            }
            showCurrentStatus();
        } else if (v.getId() == R.id.btn_share2107) {
            // Only the share and Back key paths save the position; the targeted share and copy
            // paths leave it unchanged.
            saveStatusIndex();
            // The ad is shown only if it has finished loading; either way the share still goes
            // ahead.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);


            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            // Limits the send intent to the package named here, while still going through a
            // chooser.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies whatever status is on screen.
            clipboard.setText(mainText.getText());

            Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this comes before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // MODE_PRIVATE makes the preferences file private to this app.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(A_5_6_B.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();
        interstitialAd.loadAd(interstitialRequest);

        AdView adView = findViewById(R.id.adView);

        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();

// Load ads into Banner Ads
        adView.loadAd(bannerRequest);

        btnBack = findViewById(R.id.btn_back2107);
        // Raises each button above its siblings in the layout so it stays visible and can be
        // tapped.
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

        copyButton = findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        mainText = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);

        lockPortraitOrientation();

        clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);

        // The table must exist and be filled before any query below.
        createStatusDatabase();
        insertStatusRows();

        loadStatusIndex();

        // Open at the stored position if one was saved, else at the first row
        if (prefs.getString("Jno_Second", null) == null) {
            queryStatus();
        } else {
            // Reads the number loaded by loadStatusIndex; the cursor then holds just that BWNo, so
            // back/next must requery.
            currentStatusNo = Integer.parseInt("" + bwNo);
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + currentStatusNo + "'", null);
            cursor.moveToFirst();
        }
        // The cursor sits on its first row in both branches, so column 1 (Status) is the one
        // shown.
        mainText.setText(cursor.getString(1).toString());

        titleLabel.setText(getResources().getString(R.string.a_5_6_b));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Save the current position when Back is pressed
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveStatusIndex();
        }
        // Passing the event on keeps the default Back handling, which closes the activity.
        return super.onKeyDown(keyCode, event);
    }


}
