/*
 * Shows a numbered list of Hindi status lines one at a time, in a full-screen page with a banner
 * and an interstitial ad. On creation it opens a private SQLite database, creates the Bnw_Status
 * table and seeds it, then shows either the first row or the row whose number was last saved in
 * SharedPreferences. The back and next buttons move a 1-based index that wraps at both ends, and
 * the share, send and copy buttons pass the visible text on. The index is written to preferences
 * under "Jno_Second" by the share button and by the back key, and onCreate reads it again.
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

public class A_7_6_B extends Activity implements View.OnClickListener {

    TextView shayariView;
    TextView titleView;
    Button btnBack, btnNext, btnShare, btnWhatsapp, btnCopy;
    SQLiteDatabase database;
    Cursor cursor;
    String savedIndex;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ClipboardManager clipboardManager;

    /**
     * 1-based position of the shown status, equal to its BWNo value; the cursor position is always
     * one less.
     */
    int currentIndex = 1;
    String prefsFileName = "MySharedDataFile7_6";

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Preferences are opened here because restoreSavedIndex and the branch below read from
        // them.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        // Loaded once per creation; the share, send and copy buttons only show it if loading has
        // finished by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        interstitialAd.loadAd(interstitialRequest);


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

        shayariView = findViewById(R.id.main_SS2107);
        titleView = findViewById(R.id.title_lable2107);

        initDatabase();

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Order matters: the table must exist before seeding, and both must finish before any
        // query reads rows.
        createTable();
        insertStatuses();
        restoreSavedIndex();

        // With no saved number the cursor spans the whole table at its first row, so status 1
        // shows; otherwise it holds only the saved row.
        if (prefs.getString("Jno_Second", null) == null) {
            loadStatusCursor();
        } else {
            // The stored string comes from saveCurrentIndex, which always writes a whole number.
            currentIndex = Integer.parseInt("" + savedIndex);
            // This cursor has a single row, which is why each back or next click reloads the
            // full-table cursor before moving.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status" +" WHERE BWNo='" + currentIndex + "'", null);
            cursor.moveToFirst();
        }
        // Column 0 is BWNo and column 1 is Status.
        shayariView.setText(cursor.getString(1).toString());
        titleView.setText(getResources().getString(R.string.a_7_6_b));

    }

    public void loadStatusCursor() {
        cursor = database.rawQuery("SELECT * FROM Bnw_Status"
                , null);
        cursor.moveToFirst();
    }

    public void initDatabase() {
        database = openOrCreateDatabase("MyDataBase7_6", MODE_PRIVATE, null);
    }

    public void createTable() {
        // BWNo as INTEGER PRIMARY KEY makes each number unique, which the seeding step relies on.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // The section's statuses, numbered 1 to N
    public void insertStatuses() {
        String[] statuses = {
            "झूठे वादों से बेहतर था कि तू सच बोलकर चला जाता।",
            "किसी को इतना मत चाहो कि खुद को ही भूल जाओ।",
            "टूटे दिल की कोई आवाज़ नहीं होती, बस आँसू होते हैं।",
            "तेरी बेरुखी ने मेरे नर्म दिल को पत्थर बना दिया।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE skips numbers already present, so later launches keep the same four
            // rows numbered 1 to 4 instead of failing or adding copies.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void restoreSavedIndex() {
        savedIndex = prefs.getString("Jno_Second", null);
    }

    public void showCurrentStatus() {
        // Turns the 1-based index into a 0-based cursor position, so index 3 reads the third row.
        cursor.moveToPosition(currentIndex - 1);
        shayariView.setText(cursor.getString(1));
    }

    public void saveCurrentIndex() {
        prefsEditor = prefs.edit();
        // Stored as text; onCreate parses it back with Integer.parseInt.
        prefsEditor.putString("Jno_Second", "" + currentIndex);
        // commit writes synchronously, so the value is on disk before the activity goes on.
        prefsEditor.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            // The full-table cursor is reloaded first, since after a restore the field may hold
            // only one row.
            loadStatusCursor();
            int countRow = cursor.getCount();
            // On the first status, go back to the last one
            if (currentIndex != 1) {
                countRow = currentIndex - 1;
            }
            // With 4 rows, index 3 becomes 2 and index 1 becomes countRow, which is 4.
            currentIndex = countRow;
            showCurrentStatus();

        }
        else if (v.getId() == R.id.btn_next2107) {
            loadStatusCursor();
            int countRow = cursor.getCount();
            // With 4 rows, index 4 becomes 5, which is greater than the count, so it resets to 1.
            currentIndex = currentIndex+1;
            // Past the last status, wrap around to the first one
            if (countRow < currentIndex)
            {
                currentIndex = 1;
            }

            showCurrentStatus();
        }

        else if (v.getId() == R.id.btn_share2107) {
            // Saves the index before leaving, so the next launch reopens on this status.
            saveCurrentIndex();
            Intent sendIntent;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // The chooser starts whether or not the ad was shown, so sharing never waits for ad
            // loading.
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariView.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        }
        else if (v.getId() == R.id.btn_wp2107) {

            Intent sendIntent;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            sendIntent = new Intent(Intent.ACTION_SEND);
            // Limits the send to one app package, and the chooser still wraps it.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariView.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        }
        else if (v.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies whatever text is on screen now, not a fresh database read.
            clipboardManager.setText(shayariView.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 saves only on the first event of a press; super then handles the key
        // as usual, for example closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveCurrentIndex();
        }
        return super.onKeyDown(keyCode, event);
    }
}
