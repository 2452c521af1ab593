/*
 * Shows one stored text status at a time from a local SQLite table, lets the user step through the
 * statuses with wrap-around, and offers share, targeted-share and copy actions. onCreate opens the
 * database, creates and seeds the table, then restores the last viewed number from
 * SharedPreferences, or starts at the first row if none was saved. Each navigation click re-runs
 * the full query and treats currentIndex as a 1-based position in that cursor. The index is saved
 * when sharing and on the first back-key press, and an interstitial ad is shown before share or
 * copy whenever one has finished loading.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Covers the deprecated android.text.ClipboardManager used for copying.
 */
@SuppressWarnings("deprecation")
public class A_1_1_B extends Activity implements OnClickListener {
    TextView statusText, titleLabel;
    Button backButton, nextButton, shareButton, whatsappButton, copyButton;

    // Data Base Realted Objects
    String bwNo;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * 1-based position of the shown status, kept between 1 and the cursor's row count by onClick.
     */
    int currentIndex = 1;

    // Shared Prefrance Releted Object
    String prefsFileName = "MySharedDataFile1_1";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    ClipboardManager clipboardManager;

    private InterstitialAd interstitialAd;

    public void loadCursor() {
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase1_1", MODE_PRIVATE, null);
    }

    public void createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // This screen's statuses, numbered 1 to N
    public void prepareData() {
        String[] statuses = {
            "तुमने वादे तो बहुत किए पर निभाया एक भी नहीं।",
            "जिस पर सबसे ज़्यादा भरोसा था वही सबसे पहले बदल गया।",
            "दिल तोड़ने वाले को भी कभी किसी से सच्चा प्यार हो जाए।",
            "अब मुस्कुराता हूँ तो लोग पूछते हैं कि दर्द कहाँ छुपाया।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // The number i + 1 is the primary key, so OR IGNORE keeps rows that already exist when
            // onCreate runs again; no duplicates are added and an existing row keeps its old text.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void restoreState() {
        bwNo = prefs.getString("Jno_Second", null);
    }

    public void showCurrentStatus() {
        // Turns the 1-based index into the cursor's 0-based position, so index 1 reads row 0.
        // Column 1 is Status, after BWNo.
        cursor.moveToPosition(currentIndex - 1);
        statusText.setText(cursor.getString(1));
    }

    public void saveCurrentIndex() {
        editor = prefs.edit();
        // Stored as a decimal string, for example "3", which onCreate later parses back with
        // Integer.parseInt. commit writes synchronously.
        editor.putString("Jno_Second", "" + currentIndex);
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {

            // A fresh full-table cursor is needed because after a restore onCreate leaves a
            // one-row cursor in place.
            loadCursor();

            int cursorSize = cursor.getCount();

            if (currentIndex == 1) {
                // Wraps backwards: with 4 rows, Back from index 1 goes to 4.
                currentIndex = cursorSize;
            } else {
                currentIndex--;
            }
            showCurrentStatus();
            return;
        }

        if (v.getId() == R.id.btn_next2107) {
            loadCursor();

            int cursorSize = cursor.getCount();
            currentIndex++;

            // Wraps forwards: with 4 rows, Next from 4 makes the index 5, which is past the count,
            // so it resets to 1.
            if (cursorSize < currentIndex) {
                currentIndex = 1;
            }

            showCurrentStatus();
            return;

        }

        if (v.getId() == R.id.btn_share2107) {
            saveCurrentIndex();

            // The ad only shows if it has already loaded; the share runs either way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent,
                    "Share With Social Media"));
            return;
        }
        if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the chooser to apps in that one package.
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(sharingIntent,
                    "Share With Social Media"));
            return;
        }

        if (v.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            clipboardManager.setText(statusText.getText());

            Toast.makeText(getApplicationContext(), "कॉपी हो गए",
                    2000).show();

            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // prefs must be ready before createTable and the "Jno_Second" check further down.
        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(
                R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
                .build();
        interstitialAd.loadAd(interstitialRequest);

        AdView adView = this.findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
                .build();
        adView.loadAd(bannerRequest);

        backButton = findViewById(R.id.btn_back2107);
        // Draws each button above overlapping siblings in the layout, so it can still receive
        // taps.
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
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        createTable();
        // Runs on every launch; INSERT OR IGNORE makes repeated runs harmless.
        prepareData();

        restoreState();

        // The same key restoreState read, so bwNo is non-null in the else branch.
        if (prefs.getString("Jno_Second", null) == null) {
            loadCursor();

        } else {

            // bwNo is the string written by saveCurrentIndex, for example "3", which parses to 3.
            currentIndex = Integer.parseInt("" + bwNo);
            // Selects only the row whose BWNo matches the saved index, so this cursor has at most
            // one row.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"
                    + currentIndex + "'", null);
            cursor.moveToFirst();

        }

        // Needs the cursor on a row. The seeded rows give the full query one, and the restored
        // query depends on a row with the saved number existing.
        statusText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_1_1_b));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held key saves. super then handles
        // Back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveCurrentIndex();

        }
        return super.onKeyDown(keyCode, event);
    }
}
