/*
 * Shows one status text at a time from a local SQLite table and lets the user step backward or
 * forward with wraparound, share it, send it to WhatsApp or copy it. onCreate opens the database,
 * creates and fills the table, then restores the last 1-based position from a private preference
 * file. The fields cursor and position are shared by every handler: loadStatus refills the cursor
 * with all rows and refreshText shows the row at position. The position is written back on share
 * and on the back key.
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

public class A_4_6_B extends Activity implements View.OnClickListener {


    ClipboardManager clipboard;

    Button btnBack,btnShare,btnWhatsapp,btnNext,btnCopy;
    TextView mainText,titleLabel;

    String prefsFileName = "MySharedDataFile4_6";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * 1-based index of the shown status; refreshText subtracts one to get the cursor row, so 1
     * means the first row.
     */
    int position = 1;

    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Replaces the cursor with every row, placed on the first one; onClick calls it before each
     * move so the count and the row lookup see the full table.
     */
    public void loadStatus(){
        cursor=database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase(){
        database = openOrCreateDatabase("MyDataBase4_6", MODE_PRIVATE, null);
    }

    /**
     * IF NOT EXISTS lets onCreate run this on every launch without failing once the table exists.
     */
    public void createTable(){
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Adds this section's statuses as BWNo 1..N.
    public void insertStatuses(){
        String[] statuses = {
                "तेरी यादों के सहारे ही अब ये दिन कटते हैं।",
                "तुम्हें खोकर मैंने खुद को भी खो दिया।",
                "ख़ामोश आँखें भी बहुत कुछ कह जाती हैं।",
                "इंतज़ार अब आदत बन गया है, शिकायत नहीं।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is the primary key, so OR IGNORE skips rows already present; on a second launch
            // keys 1 to 4 exist and nothing is added or duplicated.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedNumber(){
        // Null when no position has ever been saved; onCreate checks that case before parsing.
        bwNo = prefs.getString("Jno_Second", null);
    }

    public void refreshText(){
        // Needs a cursor holding all rows, as loadStatus leaves it; position 3 reads cursor row 2.
        cursor.moveToPosition(position - 1);
        mainText.setText(cursor.getString(1));
    }

    public void savePosition(){
        editor = prefs.edit();
        // Stored as text; onCreate turns it back into a number with Integer.parseInt.
        editor.putString("Jno_Second", "" + position);
        editor.commit();
    }

    String bwNo;

    @Override
    public void onClick(View view) {
        int count=0;
        if(view.getId()== R.id.btn_back2107) {
            loadStatus();
            count=cursor.getCount();
            // Stepping back from the first status jumps to the last: with 4 rows, position 1
            // becomes 4, and 3 becomes 2.
            if(position==1)
            {
                position=count;
            }
            else
            {
                position=position-1;
            }
            refreshText();
        }
        else if(view.getId()== R.id.btn_next2107) {
            loadStatus();
            count=cursor.getCount();
            // With 4 rows, position 4 becomes 5, which exceeds the count and resets to 1 below.
            position = position+1;
            // past the last status, wrap around to the first one
            if(count<position)
            {
                position=1;
            }
            refreshText();
        }
        else if(view.getId()== R.id.btn_share2107) {
            // Share is the only button that stores the position; back-key presses also store it in
            // onKeyDown.
            savePosition();
            // The ad shows only if it has finished loading; the share goes ahead either way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
        }
        else if (view.getId() ==R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappShare = new Intent(android.content.Intent.ACTION_SEND);
            // Limits the send to the WhatsApp package instead of every app that accepts plain
            // text.
            whatsappShare.setPackage("com.whatsapp");
            whatsappShare.setType("text/plain");
            whatsappShare.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
            startActivity(Intent.createChooser(whatsappShare, "Share With Social Media"));
        }else if (view.getId() ==R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(mainText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        }
    }

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature is requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Preferences are loaded here because loadSavedNumber and savePosition both use prefs.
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


        mainText = findViewById(R.id.main_SS2107);
        titleLabel = findViewById(R.id.title_lable2107);

        // The database has to be open before the table is created, filled or queried below.
        openDatabase();

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        createTable();
        insertStatuses();
        loadSavedNumber();
        // Without a saved value the cursor holds all rows at the first one and position stays 1.
        // Otherwise the cursor holds only the saved row, and the next button click reloads the
        // full table before it moves.
        if(prefs.getString("Jno_Second",null) == null)
        {
            loadStatus();
        }
        else
        {
            // A saved "3" sets position to 3 and selects only the row whose BWNo is 3.
            position=Integer.parseInt(""+bwNo);
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'", null);
            cursor.moveToFirst();

        }

        // Column 1 is Status, read from whichever row the branch above left the cursor on.
        mainText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_4_6_b));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the position once per back press, ignoring auto-repeat, then lets the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            savePosition();
        }

        return super.onKeyDown(keyCode, event);
    }
}
