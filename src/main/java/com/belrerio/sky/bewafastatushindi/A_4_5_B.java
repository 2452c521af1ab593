/*
 * Shows a fixed set of Hindi status texts one at a time, with back and next buttons that wrap
 * around at either end. The texts are kept in a private SQLite table that onCreate creates and
 * seeds on every launch. onCreate then resumes from a position saved in shared preferences, or
 * starts at the first row if none is saved. The 1-based position field chooses which cursor row
 * showStatus displays. The share button and the back key save that position, and the share, send
 * and copy buttons first show an interstitial ad if one has loaded.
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

public class A_4_5_B extends Activity implements View.OnClickListener {
    private InterstitialAd interstitialAd;
    /**
     * 1-based index of the shown status; back and next keep it between 1 and the table's row
     * count.
     */
    int position = 1;
    SQLiteDatabase db;
    TextView titleText;
    TextView statusText;
    Cursor cursor;
    Button copyButton, backButton, nextButton, shareButton, whatsappButton;
    /**
     * Saved position as text, or null when the preferences hold no value under "Jno_Second".
     */
    String Jno;
    ClipboardManager myClipboard;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Preferences file in which savePosition and readSavedPosition use the key "Jno_Second".
     */
    String prefsFileName = "MySharedDataFile4_5";

    public void loadStatus() {
        // Reloads every row and rests on the first one; showStatus needs this full cursor because
        // it seeks by position - 1.
        cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        db = openOrCreateDatabase("MyDataBase4_5", MODE_PRIVATE, null);
    }

    public void createTable() {
        // IF NOT EXISTS lets this run on every launch without failing once the table is there.
        db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Adds this section's statuses as BWNo 1..N.
    public void insertStatuses() {
        String[] statuses = {
                "तुम्हारी झूठी कसमों ने मेरा सच छीन लिया।",
                "हमने वफ़ा की और बदले में सिर्फ़ धोखा मिला।",
                "जो कल तक मेरा था आज किसी और का हो गया।",
                "बेवफा तुम नहीं, मेरी किस्मत निकली।",
                "टूटे दिल की आवाज़ कोई नहीं सुनता।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is the primary key, so OR IGNORE skips rows already inserted on earlier
            // launches instead of duplicating them or throwing.
            db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void readSavedPosition() {
        Jno = sharedPreferences.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Cursor rows count from 0, so position 3 reads row index 2; column 1 is Status, after
        // BWNo in the table definition.
        cursor.moveToPosition(position - 1);
        statusText.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = sharedPreferences.edit();
        // Stored as text and turned back into a number with Integer.parseInt in onCreate.
        editor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the value is stored before the chooser opens or the
        // activity closes.
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the platform throws if they are
        // requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);
        interstitialAd = new InterstitialAd(A_4_5_B.this); //For Interstitial Ads
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));//For Interstitial Ads
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();//For Interstitial Ads
        interstitialAd.loadAd(interstitialRequest);//For Interstitial Ads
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
        titleText = findViewById(R.id.title_lable2107);
        openDatabase();
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        createTable();
        insertStatuses();
        readSavedPosition();
        // If a position is saved, the cursor holds only the matching row instead of the whole
        // table.
        if (sharedPreferences.getString("Jno_Second", null) == null) {
            loadStatus();
        } else {
            // For a saved "4", position becomes 4 and the query selects the row with BWNo 4.
            position = Integer.parseInt("" + Jno);
            cursor = db.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();
        }
        // The cursor here is either the full table on its first row or the single saved row; both
        // are already moved to their first result.
        statusText.setText(cursor.getString(1).toString());
        titleText.setText(getResources().getString(R.string.a_4_5_b));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back2107) {
            loadStatus();
            // With five rows, position 1 goes to 5 and position 3 goes to 2.
            position = (position == 1) ? cursor.getCount() : position - 1;
            showStatus();
        } else if (view.getId() == R.id.btn_next2107) {
            loadStatus();
            // wrap around to the first status after the last one
            position = (cursor.getCount() < ++position) ? 1 : position;
            // With five rows, position 5 is pre-incremented to 6, exceeds the count and resets to
            // 1, so row index 0 is shown.
            showStatus();
        } else if (view.getId() == R.id.btn_share2107) {
            // Only this button and the back key store the position; sending and copying leave the
            // stored value as it was.
            savePosition();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (view.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent sendIntent = new Intent();
            // setPackage limits the send intent to that one app's activities, so the chooser
            // offers only its targets.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (view.getId() == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            myClipboard.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 saves only on the first press, not on repeated events while the key
        // is held; the super call still runs the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }
}
