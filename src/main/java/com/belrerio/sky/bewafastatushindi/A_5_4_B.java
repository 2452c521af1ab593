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
    TextView t1, t2;
    int s = 1;
    private InterstitialAd interstitial; //ads
    String Sshare4 = "MySharedDataFile5_4";
    SharedPreferences sh4;
    SharedPreferences.Editor editor;
    String t;
    //for clipboard
    ClipboardManager myClipboard;

    public void loadStatus() {
        cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        db = openOrCreateDatabase("MyDataBase5_4", MODE_PRIVATE, null);
    }

    public void prepareData() {
        db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // this section's statuses, BWNo 1..N
    public void prepareSettings() {
        String[] statuses = {
            "मेज़ पर दो प्याले रखता हूँ, पर चाय अकेले ही पीता हूँ।",
            "फ़ोन की घंटी अब बजती नहीं, फिर भी बार बार देखता हूँ।",
            "सूने कमरे की दीवारें अब मेरी हर बात जानती हैं।"
        };
        for (int i = 0; i < statuses.length; i++) {
            db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void restoreState() {
        t = sh4.getString("Jno_Second", null);
    }

    public void showStatus() {
        cursor.moveToPosition(s - 1);
        t1.setText(cursor.getString(1));
    }

    public void saveState() {
        editor = sh4.edit();
        editor.putString("Jno_Second", "" + s);
        editor.commit();
    }

    /**
     * Handles all five buttons of this screen; s is the 1-based status number shown, and each
     * navigation reloads the full Bnw_Status cursor so the row count is current.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            loadStatus();
            int total = cursor.getCount();
            // wrap around to the last status when going back from the first one
            s = (s == 1 ? total : s - 1);
            showStatus();
        } else if (v.getId() == R.id.btn_next2107) {
            loadStatus();
            int total = cursor.getCount();
            s++;
            // Forward navigation wraps past the last row to the first; for example, with 10 rows,
            // pressing next on 10 makes s 11, which is reset to 1.
            if (total < s) {
                s = 0;
                s++;
            }
            showStatus();
        } else if (v.getId() == R.id.btn_share2107) {
            // Only the generic share path saves the current position before leaving; the WhatsApp
            // and copy paths do not.
            saveState();
            //Show the interstitial
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT, (String) t1.getText());
            startActivity(Intent.createChooser(i, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_wp2107) {
            //Show the interstitial
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            // Restricting the intent to this package means the chooser lists only that app, or
            // nothing if it is not installed.
            i.setPackage("com.whatsapp");
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_TEXT, (String) t1.getText());
            startActivity(Intent.createChooser(i, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {
            //Show the interstitial
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // The clipboard type is the android.text variant, whose setText takes any CharSequence
            // from the TextView.
            myClipboard.setText(t1.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences are read before restoreState so a saved position can replace the default
        // first row.
        sh4 = getSharedPreferences(Sshare4, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);
        //ads
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest ar = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();
        interstitial.loadAd(ar);
        //----ads
        //for ads
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();
        mAdView.loadAd(adRequest);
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
        t1 = findViewById(R.id.main_SS2107);
        t2 = findViewById(R.id.title_lable2107);
        openDatabase();
        //for clipboard
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        prepareData();
        prepareSettings();
        restoreState();
        // The saved key decides the start position: absent means start from the first row, present
        // means reopen the row whose BWNo equals the restored value in t.
        if (sh4.getString("Jno_Second", null) == null) {
            loadStatus();
        } else {
            s = Integer.parseInt(t + "");
            cursor = db.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + s + "'", null);
            cursor.moveToFirst();
        }
        // Both branches must leave the cursor on a row; an empty result makes this read fail.
        t1.setText(cursor.getString(1).toString());
        t2.setText(getResources().getString(R.string.a_5_4_b));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saving only on the first back press avoids repeated writes while the key is held.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveState();
        }
        return super.onKeyDown(keyCode, event);
    }

}
