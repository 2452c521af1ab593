/*
 * Shows Hindi status lines one at a time from a private SQLite table and lets the user step
 * through them, share them, send them to WhatsApp or copy them, with interstitial and banner ads
 * around these actions. onCreate seeds the table, then restores the last viewed 1-based index from
 * SharedPreferences and shows that row. Back and next reload the full cursor, wrap the index and
 * redraw through refreshStatusView. The index is written back under "Jno_Second" when sharing and
 * when the back key is pressed, so the next launch resumes there.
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

public class A_3_5_B extends Activity implements View.OnClickListener {
    Button btnBack,btnNext,btnShare,btnWhatsapp,btnCopy;
    /**
     * 1-based to match BWNo; refreshStatusView subtracts 1 to get the cursor position.
     */
    int currentIndex=1;
    /**
     * Replaced on each load; after a restore in onCreate it holds only the single matching row
     * until back or next reloads the whole table.
     */
    Cursor statusCursor;
    TextView mainText,titleLabel;
    SQLiteDatabase database;
    ClipboardManager clipboardManager;
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * savedIndexText keeps the stored index as text and stays null until an index has been saved.
     */
    String prefsFileName = "MySharedDataFile3_5",savedIndexText;
    private InterstitialAd interstitialAd;

    public void loadStatusCursor(){
        // refreshStatusView maps currentIndex to position currentIndex-1 in this cursor, and its
        // row count sets the wrap bounds in onClick.
        statusCursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        statusCursor.moveToFirst();
    }

    public void openDatabase() {
        // Must run before createTable and insertStatuses, which both use this handle.
        database = openOrCreateDatabase("MyDataBase3_5", MODE_PRIVATE, null);
    }

    public void createTable() {
        // IF NOT EXISTS lets onCreate run this on every launch without failing once the table is
        // there.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Section statuses, BWNo 1..N
    public void insertStatuses() {
        String[] statuses = {
            "चेहरे पर प्यार था, पर दिल में कोई और था।",
            "तुमने मुझे खोया है, मैंने तो बस एक धोखा खोया है।",
            "जो वक़्त के साथ बदल गए, वो कभी अपने थे ही नहीं।",
            "अब किसी पर यक़ीन करने से पहले सौ बार सोचता हूँ।",
            "तेरी बेवफ़ाई ने मुझे पत्थर दिल बना दिया।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // OR IGNORE skips keys that already exist, so relaunching keeps five rows instead of
            // failing or duplicating; i+1 gives statuses[0] the key 1.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void restoreLastIndex() {
        // Null means nothing was saved yet, which onCreate uses to pick the first-launch path.
        savedIndexText = sharedPrefs.getString("Jno_Second", null);
    }

    public void refreshStatusView() {
        // With currentIndex 3 this moves to position 2, the third row; column 1 is Status, since
        // column 0 is BWNo.
        statusCursor.moveToPosition(currentIndex - 1);
        mainText.setText(statusCursor.getString(1));
    }

    public void saveCurrentIndex() {
        prefsEditor = sharedPrefs.edit();
        // Stored as a string, so onCreate parses it back with Integer.parseInt.
        prefsEditor.putString("Jno_Second", "" + currentIndex);
        prefsEditor.commit();
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_back2107){
            // Reloaded because the restore path in onCreate may have left a one-row cursor, which
            // would give a wrong count.
            loadStatusCursor();
            int count = statusCursor.getCount();
            // Wrap around to the last status when going back from the first one
            currentIndex=(currentIndex==1) ? count : currentIndex-1;
        }else if(view.getId()==R.id.btn_next2107){
            loadStatusCursor();
            int count = statusCursor.getCount();
            currentIndex++;
            // Wrap around to the first status after the last one
            if(count<currentIndex){
                // Indices are 1-based, so setting 1 lands on the first
                // status; with 10 rows, pressing next on 10 gives 1.
                currentIndex=1;
            }
        }else if(view.getId()==R.id.btn_share2107){
            // Saved before the chooser takes the user away from this activity.
            saveCurrentIndex();
            // The ad is shown only if it finished loading; otherwise the failure is logged and
            // sharing goes ahead regardless.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));
            // Returns early so refreshStatusView is skipped, since the index did not change.
            return;
        }else if(view.getId()==R.id.btn_wp2107){
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));
            return;
        }else if(view.getId()==R.id.btn_copy2107){
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies the text currently displayed, not a fresh read from the database.
            clipboardManager.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        }else{
            return;
        }
        // Reached only from the back and next branches, after currentIndex has been updated.
        refreshStatusView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView on the next lines, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Preferences must be opened before restoreLastIndex runs, since it relies on this file.
        sharedPrefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);
        //Ads
        // Create the interstitial
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
                .build();
        // Loaded once per activity creation; the share, WhatsApp and copy buttons only show it
        // when loading has finished.
        this.interstitialAd.loadAd(interstitialRequest);
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
                .build();
        adView.loadAd(bannerRequest);
        btnBack=findViewById(R.id.btn_back2107);
        // Raised above overlapping views in the layout so the button receives taps.
        btnBack.bringToFront();
        btnBack.setOnClickListener(this);

        btnNext=findViewById(R.id.btn_next2107);
        btnNext.bringToFront();
        btnNext.setOnClickListener(this);

        btnShare=findViewById(R.id.btn_share2107);
        btnShare.bringToFront();
        btnShare.setOnClickListener(this);

        btnWhatsapp=findViewById(R.id.btn_wp2107);
        btnWhatsapp.bringToFront();
        btnWhatsapp.setOnClickListener(this);

        btnCopy=findViewById(R.id.btn_copy2107);
        btnCopy.bringToFront();
        btnCopy.setOnClickListener(this);

        mainText = findViewById(R.id.main_SS2107);
        titleLabel= findViewById(R.id.title_lable2107);
        openDatabase();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        createTable();
        insertStatuses();
        restoreLastIndex();
        // On first launch the full cursor is used and currentIndex stays 1, so the first status is
        // shown.
        if(sharedPrefs.getString("Jno_Second", null)==null){
            loadStatusCursor();
        }else{
            // A stored "4" gives currentIndex 4 and a query on BWNo 4 that returns a single row.
            currentIndex=Integer.parseInt(""+savedIndexText);
            statusCursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+currentIndex+"'", null);
            statusCursor.moveToFirst();
        }
        // Reads the first row of whichever cursor was chosen above.
        mainText.setText(statusCursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_3_5_b));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check saves the index once per press rather than on each key repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
          saveCurrentIndex();
        }
        return super.onKeyDown(keyCode, event);
    }


}
