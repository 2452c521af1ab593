/*
 * Shows one status text at a time from a local SQLite table, lets the user step backward and
 * forward through it with wrap-around, and shares or copies the shown text while trying to display
 * an interstitial ad. onCreate opens the database and seeds the table. It then either starts at
 * the first row or resumes at the number saved in shared preferences. The position lives in
 * currentIndex and is written back to preferences when sharing and on the back key. Every
 * navigation reloads the whole table into cursor before moving to row currentIndex - 1.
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

public class A_5_5_B extends Activity implements View.OnClickListener {
    
    TextView mainText, titleLabel;
    Button backButton, nextButton, shareButton, whatsAppButton, copyButton;
    /**
     * One-based position of the shown status: it is used as the BWNo when resuming, and as cursor
     * position plus one when navigating.
     */
    int currentIndex = 1;
    ClipboardManager clipboardManager;
    SQLiteDatabase database;
    /**
     * Holds either the full table or, right after a resume, a single row; navigation replaces it
     * with the full table first.
     */
    Cursor cursor;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String prefsFileName = "MySharedDataFile5_5";
    /**
     * Saved position as text, or null until a position has been stored; read once in onCreate.
     */
    String savedNumber;
    private InterstitialAd interstitialAd;

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back2107) {
            // Requery the full table so that position currentIndex - 1 exists even if the cursor
            // held only the resumed row.
            loadStatus();
            int totalRows = cursor.getCount();

            if (currentIndex != 1) {
                currentIndex--;
            } else {
                // Wrap from the first status to the last: with 4 rows, back at 1 gives 4.
                currentIndex = totalRows;
            }
            showCurrentStatus();
        } else if (v.getId() == R.id.btn_next2107) {
            loadStatus();
            int totalRows = cursor.getCount();

            currentIndex++;
            // Wrap past the end: with 4 rows, next at 4 gives 5, which exceeds 4, so it becomes 1.
            if (totalRows < currentIndex) {
                currentIndex = 1;
            }
            showCurrentStatus();
        } else if (v.getId() == R.id.btn_share2107) {
            // Only this action stores the position; the other share and copy actions do not.
            saveCurrentPosition();
            // The ad is shown only if it has finished loading; the share goes ahead either way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
            // Setting a package limits the chooser to that one app instead of every share target.
            whatsAppIntent.setPackage("com.whatsapp");
            whatsAppIntent.setType("text/plain");
            String shareBody = (String) mainText.getText();

            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(whatsAppIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboardManager.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences must be loaded here, before loadSavedNumber and initEditor use them further
        // down.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        interstitialAd.loadAd(interstitialRequest);

        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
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
        whatsAppButton = findViewById(R.id.btn_wp2107);
        whatsAppButton.bringToFront();
        whatsAppButton.setOnClickListener(this);

        copyButton = findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        mainText = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);

        // The database must be open before prepareStatusTable and the queries below run.
        openDatabase();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        loadSavedNumber();
        initEditor();
        prepareStatusTable();


        // The key stays null until saveCurrentPosition has run at least once.
        if (prefs.getString("Jno_Second", null) == null) {

            loadStatus(); // first start: begin at the first status

        } else {
            // resume from the status number saved earlier
            currentIndex = Integer.parseInt("" + savedNumber);
            // The saved text is parsed to an int and looked up as a BWNo, leaving cursor with just
            // that row.
            cursor = database.rawQuery("SELECT * FROM " + "Bnw_Status" + " WHERE " + "BWNo" + "=" + "'" + currentIndex + "'", null);
            cursor.moveToFirst();
        }

        // Column 1 is Status in the two-column schema created in prepareStatusTable.
        mainText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_5_5_b));
    }

    public void loadStatus() {
        cursor = database.rawQuery("SELECT * FROM " + "Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase5_5", MODE_PRIVATE, null);
    }

    public void loadSavedNumber() {
        savedNumber = prefs.getString("Jno_Second", null);
    }

    public void initEditor() {
        editor = prefs.edit();
    }

    // this section's statuses, BWNo 1..N
    public void prepareStatusTable() {
        // Declaring BWNo as INTEGER PRIMARY KEY makes it the row id, so each number can appear
        // once.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
        String[] statuses = {
            "तुमने तो बस रास्ता बदला, मेरी तो पूरी दुनिया उजड़ गई।",
            "गुलाब तुम्हारे हाथ में था, और काँटे मेरी हथेली में रह गए।",
            "मेरे राज़ तुम्हें सौंपे थे, तुमने उन्हें ही हथियार बना लिया।",
            "तुम्हारी हर सफ़ाई के पीछे एक नया झूठ छुपा होता था।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is i + 1, giving 1 to 4; INSERT OR IGNORE skips numbers that already exist, so
            // running this on every onCreate adds no duplicates and keeps existing text.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void showCurrentStatus() {
        // Cursor positions are zero-based, so status 3 sits at position 2.
        cursor.moveToPosition(currentIndex - 1);
        mainText.setText(cursor.getString(1));
    }

    public void saveCurrentPosition() {
        editor.putString("Jno_Second", "" + currentIndex);
        // commit writes synchronously, so the value is stored before sharing starts or the
        // activity finishes.
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 saves only on the first press event, not on auto-repeat; returning
        // super keeps the normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            saveCurrentPosition();
        }
        return super.onKeyDown(keyCode, event);
    }
}
