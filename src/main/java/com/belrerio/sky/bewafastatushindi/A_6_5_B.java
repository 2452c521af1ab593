/*
 * Shows one Hindi status at a time from a local SQLite table. The user can step backward and
 * forward with wraparound, share the status, send it to WhatsApp or copy it. onCreate opens,
 * creates and seeds the table, then restores the last position from SharedPreferences. Each
 * navigation click re-runs queryStatus before showStatus reads the row at position - 1. The
 * position is saved as a string when sharing and on a back-key press, and the share, WhatsApp and
 * copy actions each first show the interstitial if it is loaded.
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

public class A_6_5_B extends Activity implements View.OnClickListener {
    TextView statusText, titleLabel;
    /**
     * 1-based position matching BWNo; the cursor row index is always position - 1.
     */
    int position = 1;
    Cursor cursor;
    SQLiteDatabase database;
    ClipboardManager clipboardManager;
    // AdMob interstitial ad.
    private InterstitialAd interstitialAd;
    /**
     * Stored position as text, or null when nothing has been saved yet.
     */
    String savedNumber;
    SharedPreferences prefs;
    /**
     * The current position is kept in this preferences file under the key "Jno_Second".
     */
    String prefsFileName="MySharedDataFile6_5";
    SharedPreferences.Editor prefsEditor;

    Button backButton, nextButton, shareButton, whatsappButton, copyButton;




    public void queryStatus() {
        // Re-reads the whole table and moves to the first row, so getCount() in onClick reflects
        // the rows present at click time.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void loadSavedNumber() {
        savedNumber = prefs.getString("Jno_Second", null);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase6_5", MODE_PRIVATE, null);
    }

    public void createTable() {
        // BWNo as primary key is what lets the INSERT OR IGNORE below skip rows that already
        // exist.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Fills this section's statuses, BWNo 1..N.
    public void insertStatuses() {
        String[] statuses = {
            "तेरी बेवफ़ाई ने मेरे दिल को पत्थर बना दिया।",
            "झूठी कसमें खाकर तूने मेरा सब कुछ छीन लिया।",
            "किसी और के साथ तुझे देखकर ये दिल चुपचाप टूट गया।",
            "तूने छोड़ा तो जाना कि प्यार भी एक धोखा है।",
            "अब तेरी यादें भी मुझसे नज़रें चुराती हैं।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // Rows whose BWNo already exists are left unchanged, so calling this on every onCreate
            // neither duplicates rows nor overwrites old text; five statuses give BWNo 1 to 5.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void showStatus() {
        // Example: position 3 reads cursor row 2, and column 1 is Status (column 0 is BWNo).
        cursor.moveToPosition(position - 1);
        statusText.setText(cursor.getString(1));
    }

    public void savePosition() {
        prefsEditor = prefs.edit();
        // Stored as text, for example "3", and parsed back with Integer.parseInt in onCreate.
        prefsEditor.putString("Jno_Second", "" + position);
        prefsEditor.commit();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            queryStatus();
            int count = cursor.getCount();
            if (position == 1) {
                // Back from the first status wraps to the last one: with 5 rows, position 1
                // becomes 5.
                position = count;
            } else {
                position--;
            }
            showStatus();
        } else if (v.getId() == R.id.btn_next2107) {
            queryStatus();
            int count = cursor.getCount();
            position++;
            // Example with 5 rows: position 5 becomes 6, which is more than 5, so it resets to 1.
            if (count < position) {
                // wrap around to the first status
                position = 1;
            }
            showStatus();
        } else if (v.getId() == R.id.btn_share2107) {

            // Navigation alone is not persisted; the position is saved only here and on a back-key
            // press.
            savePosition();

            // The ad is shown only when isLoaded() reports it ready; otherwise the share still proceeds
            // and the failure is only logged.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));

        } else if (v.getId() == R.id.btn_wp2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            // setPackage limits the chooser to the WhatsApp package.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));

        } else if (v.getId() == R.id.btn_copy2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            clipboardManager.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(interstitialRequest);
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
                .build();
        adView.loadAd(bannerRequest);

        backButton = findViewById(R.id.btn_back2107);
        // bringToFront draws each button above its overlapping siblings in the layout.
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


        // loadSavedNumber() runs before the database calls, and savedNumber must be set by then,
        // because the else branch below parses it.
        loadSavedNumber();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        openDatabase();
        createTable();
        insertStatuses();

        // With no saved position, the full table is queried and position stays 1. Otherwise only
        // the saved BWNo row is fetched, so that status is at cursor row 0.
        if (prefs.getString("Jno_Second", null) == null) {
            queryStatus();
        } else {

            position = Integer.parseInt("" + savedNumber);
            // This one-row cursor is used only for the first display; the next navigation click
            // replaces it through queryStatus.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();

        }
        // Column 1 is the Status text of whichever row the cursor points at after the branch
        // above.
        statusText.setText(cursor.getString(1).toString());

        titleLabel.setText(getResources().getString(R.string.a_6_5_b));
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) saves the position before the default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }
}
