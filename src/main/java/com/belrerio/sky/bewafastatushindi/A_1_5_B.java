/*
 * Shows a numbered list of Hindi status lines one at a time, from a private SQLite table that
 * onCreate creates and fills, with back and next buttons that wrap around. The shared state is the
 * 1-based position. Navigation moves it and reloads a cursor over the whole table. The share
 * button and the back key save it as a string in preferences, so the next onCreate reopens at that
 * row. Share, targeted send and copy each show a preloaded interstitial ad first if one is ready.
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

public class A_1_5_B extends Activity implements
        View.OnClickListener {
    Button backButton, nextButton, shareButton, whatsappButton, copyButton;
    Cursor cursor;
    /**
     * 1-based number of the shown status. updateStatus turns it into cursor index position - 1,
     * and the wrap logic in onClick keeps it between 1 and the row count.
     */
    int position = 1;
    SQLiteDatabase database;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ClipboardManager clipboard;
    TextView statusText, titleLabel;
    /**
     * Saved position as read from preferences, null until a position has been saved once.
     */
    String bwNo;

    private InterstitialAd interstitialAd;
    String prefsFileName = "MySharedDataFile1_5";

    public void loadStatus() {
        // Replaces cursor with one over every row, so getCount returns the full total even when
        // onCreate left a single-row cursor.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase1_5", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // This screen's statuses, numbered 1 to N
    public void insertStatuses() {
        String[] statuses = {
            "ज़िंदगी ने सिखाया कि हर अपना सच में अपना नहीं होता।",
            "वक्त बदला तो लोगों के चेहरे भी बदल गए।",
            "टूट कर भी संभल जाना ही ज़िंदगी का दूसरा नाम है।",
            "जिसे खोने से डरते थे उसी ने सबसे आसानी से छोड़ दिया।"
        };
        for (int i = 0; i < statuses.length; i++) {
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadPreferences() {
        bwNo = prefs.getString("Jno_Second", null);
    }

    public void updateStatus() {
        // Needs cursor to span the whole table. At position 3 this reads row index 2, where column
        // 1 is the Status text.
        cursor.moveToPosition(position - 1);
        statusText.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = prefs.edit();
        // Stored as a string, which onCreate parses back with Integer.parseInt.
        editor.putString("Jno_Second", "" + position);
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            // The full-table reload is needed because after a restore the cursor holds only the
            // single saved row.
            loadStatus();
            int count = cursor.getCount();
            // Going back from the first status wraps around to the last one
            if (position != 1) {
                position--;
            } else {
                // With 4 rows, pressing back at position 1 sets position to 4.
                position = count;
            }
            updateStatus();
        } else if (v.getId() == R.id.btn_next2107) {
            loadStatus();
            int count = cursor.getCount();
            // With 4 rows, position 4 becomes 5, which exceeds the count, so it wraps to 1.
            position++;
            // Going past the last status wraps around to the first one
            if (count < position) {
                position = 1;
            }
            updateStatus();
        } else if (v.getId() == R.id.btn_share2107) {
            // Of the buttons, only share saves the position. Next and back change it in memory
            // only, until the back key or a later share saves it.
            savePosition();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the send to that one app, so the chooser lists only its matching
            // activities.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Prefs must be opened before insertStatuses and loadPreferences run, since the
        // saved-position check below reads them.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);
        // The interstitial is requested once here. Each action button shows it only if loading has
        // finished, and otherwise logs and goes on without it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(interstitialRequest);
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(bannerRequest);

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

        openDatabase();
        clipboard = (ClipboardManager) this
                .getSystemService(CLIPBOARD_SERVICE);
        createTable();


        insertStatuses();
        loadPreferences();
        // With no saved key, the full-table cursor stays at the first row and position keeps its
        // initial value of 1.
        if (prefs.getString("Jno_Second", null) == null) {
            loadStatus();
        } else {
            // Restores the saved number and fetches just that row by BWNo, so the shown text
            // matches the saved status.
            position = Integer.parseInt("" + bwNo);
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"
                    + position + "'", null);
            cursor.moveToFirst();
        }
        // Both branches leave cursor on a row whose column 1 is the Status text.
        statusText.setText(cursor.getString(1).toString());

        titleLabel.setText(getResources().getString(R.string.a_1_5_b));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            // Saves the position before the default back handling finishes the activity; key repeats
            // are ignored so it runs once per press.
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }

}
