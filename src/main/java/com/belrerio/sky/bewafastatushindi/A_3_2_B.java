/*
 * Shows one Hindi status at a time from a small local SQLite table, and lets the user step through
 * it in a loop and share, send or copy the shown text. On creation the activity opens and seeds
 * the database. It then restores the last 1-based position from shared preferences, or starts at
 * the first row. Back and next re-query the table, move currentIndex with wrap-around and redraw
 * the text. Share, send and copy leave the text unchanged, and first show an interstitial ad if
 * one has loaded.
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

/**
 * This activity will show the status in it.
 */
@SuppressWarnings("deprecation")
public class A_3_2_B extends Activity implements View.OnClickListener {
    
    SQLiteDatabase database;
    TextView titleLabel, statusText;
    Button backButton, nextButton, shareButton, whatsappButton, copyButton;
    String savedIndex;
    ClipboardManager clipboard;
    /**
     * Replaced on each query, so it holds either all rows or, after a restore in onCreate, only
     * the saved row.
     */
    Cursor cursor;
    private InterstitialAd interstitialAd;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * 1-based status number matching BWNo; onClick keeps it between 1 and the row count.
     */
    int currentIndex = 1;
    String preferencesFileName = "MySharedDataFile3_2";


	/**
	 * Query all statuses of the database and move to the first one.
	 */
    public void queryFirstStatus() {
        // Reloads every row, which is how back and next learn the current row count before moving.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase3_2", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Section statuses, BWNo 1..N
    public void insertStatuses() {
        String[] statuses = {
            "तुम्हारी एक मुस्कान पर मेरी सारी थकान उतर जाती है।",
            "मोहब्बत किताबों में नहीं, तुम्हारी आँखों में लिखी है।",
            "हर दुआ में बस तुम्हारा ही नाम आता है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is i + 1, so the first text gets 1. INSERT OR IGNORE skips keys already
            // present, so seeding on every launch adds no duplicates and leaves stored rows as
            // they are.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadIndex() {
        // Null means no position was ever saved; onCreate uses that to choose where to start.
        savedIndex = preferences.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Cursor positions start at 0 and currentIndex at 1, so index 3 reads position 2. This
        // matches BWNo only while rows run 1..N without gaps, as insertStatuses writes them.
        cursor.moveToPosition(currentIndex - 1);
        statusText.setText(cursor.getString(1));
    }

    public void saveIndex() {
        preferencesEditor = preferences.edit();
        // Stored as text, so onCreate parses it back with Integer.parseInt.
        preferencesEditor.putString("Jno_Second", "" + currentIndex);
        preferencesEditor.commit();
    }

    /**
     * Perform action based on the user click event.
     * @param v the viewer instance for which the event is occur.
     */
	@Override
    public void onClick(View v) {
        // Back and next re-query the full table first, so the final showStatus indexes all rows
        // even if onCreate left a single-row cursor.
        if (v.getId() == R.id.btn_back2107) {
            queryFirstStatus();
            int count = cursor.getCount();
            // Stepping back from 1 wraps to the last row: with 3 rows, 1 becomes 3.
            if (currentIndex != 1)
                currentIndex--;
            else
                currentIndex = count;
        } else if (v.getId() == R.id.btn_next2107) {
            queryFirstStatus();
            int count = cursor.getCount();
            currentIndex++;
            // Going past the last row wraps to 1; with 10 rows, 11 becomes 1.
            if (count < currentIndex) {
                currentIndex = 1;
            }
        } else if (v.getId() == R.id.btn_share2107) {
            // Of the three share-like buttons, only this one saves the position.
            saveIndex();
            // The ad shows only if loading has finished; otherwise the share goes ahead and just
            // logs.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
            // Returning skips showStatus, so the shown text stays as it was.
            return;
        } else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Setting a package limits the chooser to that one app.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
            return;
        } else if (v.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        } else {
            return;
        }
        showStatus();
    }
    
    /**
     * This method is fired up when this activity is open.
     * @param savedInstanceState  If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so this step comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        preferences = getSharedPreferences(preferencesFileName, MODE_PRIVATE);
        
        setContentView(R.layout.shayari_master);

        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        // Loading starts here so the ad may be ready by the time a share, send or copy button is
        // pressed.
        interstitialAd.loadAd(adRequest);
        ((AdView)findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

        backButton = findViewById(R.id.btn_back2107);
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

        statusText = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);

        lockPortrait();
        
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The table must exist and be filled before either query below runs.
        openDatabase();
        insertStatuses();
        loadIndex();
        // With nothing saved, the cursor starts at row 1, which matches currentIndex's default of
        // 1.
        if (preferences.getString("Jno_Second", null) == null)
        {
            queryFirstStatus();
        }
        else
        {
            currentIndex = Integer.parseInt(""+savedIndex);
            // This cursor holds only the saved row, at position 0; the next back or next press
            // re-queries the whole table.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }

        // Column 1 is Status; column 0 is BWNo.
        statusText.setText(cursor.getString(1).toString());

        titleLabel.setText(getResources().getString(R.string.a_3_2_b));
    }
    
    // Back Button is also considered as button for saving your status.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {        
        // A repeat count of 0 limits saving to the first key-down of a press, and super then
        // handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveIndex();
        }        
        return super.onKeyDown(keyCode, event);
    }

}
