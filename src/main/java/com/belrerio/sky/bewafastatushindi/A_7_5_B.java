/*
 * Shows one Hindi status at a time from a private SQLite table, which is seeded from a built-in
 * array on every launch, and lets the user step through the statuses in a loop, share them, send
 * them to one app, or copy them. The fields `cursor` and `position` are shared: back and next
 * re-query the whole table, change the 1-based position, then read row position-1. The position is
 * stored as text in shared preferences when sharing or pressing the back key. It is read back in
 * onCreate, which must open, create and fill the table before querying it.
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

public class A_7_5_B extends Activity implements View.OnClickListener{
    private InterstitialAd interstitialAd;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * 1-based, matching the BWNo key; the cursor row read for it is position-1.
     */
    int position=1;
    SharedPreferences.Editor editor;
    /**
     * Stored position as text, or null when nothing has been saved yet.
     */
    String savedNumber;
    Button backButton,nextButton,shareButton,whatsAppButton,copyButton;
    TextView titleLabel,statusText;
    ClipboardManager clipboard;
    SharedPreferences prefs;
    String prefsFileName="MySharedDataFile7_5";

    public void queryStatus(){
        // Replaces the cursor with every row, so its count covers the whole table rather than the
        // single row onCreate may have loaded.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase7_5", MODE_PRIVATE, null);
    }

    public void createTable() {
        // BWNo as primary key is what lets fillTable skip rows that already exist.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // The section's statuses, numbered 1 to N
    public void fillTable() {
        String[] statuses = {
            "तेरे इश्क़ में खुद को इतना खोया कि अब खुद से मिलना नहीं होता।",
            "सच्चा प्यार किया था इसलिए सज़ा भी पूरी मिली।",
            "तेरी एक झलक के लिए आज भी ये आँखें तरसती हैं।",
            "मेरे प्यार की कदर तुझे मेरे जाने के बाद होगी।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // Keys run from 1 (i=0) to 4. On later launches, OR IGNORE leaves existing keys
            // untouched, so rows are not duplicated and stored text is not replaced.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadSavedNumber() {
        savedNumber = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Position 3 reads cursor row 2; column 1 is Status, column 0 is BWNo.
        cursor.moveToPosition(position - 1);
        statusText.setText(cursor.getString(1));
    }

    public void savePosition() {
        editor = prefs.edit();
        // Written as a string, which onCreate turns back into a number with Integer.parseInt.
        editor.putString("Jno_Second", "" + position);
        // commit writes synchronously before returning.
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        int count;

        if(v.getId()==R.id.btn_back2107){
            // With 4 rows, back from position 1 gives 4, and back from 3 gives 2.
            queryStatus();
            count = cursor.getCount();
            // wrap around to the last status when going back from the first one
            position = position == 1 ? count : position - 1;
            showStatus();
        }

        else if(v.getId()==R.id.btn_next2107){
            queryStatus();
            count = cursor.getCount();
            position++;
            // wrap around to the first status after the last one
            if(count < position) {
                // Position goes back to 1, the first row; with
                // 10 rows, pressing next on 10 gives 11, which exceeds the count and wraps back to
                // 1.
                position = 1;
            }
            showStatus();
        }

        else if(v.getId()==R.id.btn_share2107){
            // The position is saved only on share and on the back key, not on copy or the
            // single-app send.
            savePosition();
            // The share chooser opens whether or not the interstitial was ready.
            if (interstitialAd.isLoaded()) { interstitialAd.show(); }
            else{ Log.d("AdsSample", "Interstitial ad Faild"); }
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            // The cast assumes the TextView holds a plain String.
            share.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(share, "Share With Social Media"));
        }

        else if(v.getId()==R.id.btn_wp2107){
            if (interstitialAd.isLoaded()) { interstitialAd.show(); }
            else{ Log.d("AdsSample", "Interstitial ad Faild"); }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            // Restricting the intent to this package means only that app is offered.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        }

        else if(v.getId()==R.id.btn_copy2107){
            if (interstitialAd.isLoaded()) { interstitialAd.show(); }
            else{ Log.d("AdsSample", "Interstitial ad Faild"); }
            clipboard.setText(statusText.getText());
            // 2000 is passed as the Toast duration argument.
            Toast.makeText(getApplicationContext(),"कॉपी हो गए",2000).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsFileName,MODE_PRIVATE);

        setContentView(R.layout.shayari_master);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial) );
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        interstitialAd.loadAd(interstitialRequest);

        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        ((AdView) this.findViewById(R.id.adView)).loadAd(bannerRequest);

        backButton=findViewById(R.id.btn_back2107);
        backButton.bringToFront();
        backButton.setOnClickListener(this);

        nextButton=findViewById(R.id.btn_next2107);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);

        shareButton=findViewById(R.id.btn_share2107);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);

        whatsAppButton=findViewById(R.id.btn_wp2107);
        whatsAppButton.bringToFront();
        whatsAppButton.setOnClickListener(this);

        copyButton=findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this);

        statusText=findViewById(R.id.main_SS2107);

        titleLabel=findViewById(R.id.title_lable2107);

        // The database must be open before the table is created, filled and queried below.
        openDatabase();

        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        createTable();
        // Runs on every launch; existing rows are ignored.
        fillTable();
        loadSavedNumber();

        // resume at the saved status if one was stored, else start at the first
        if(prefs.getString("Jno_Second",null)==null){queryStatus();}
        else {
            // The saved text is parsed back to the 1-based position.
            position = Integer.parseInt("" + savedNumber);
            // The cursor now holds only the row whose BWNo equals position, so row 0 is that
            // status; the next back or next press re-queries the full table.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'", null);
            cursor.moveToFirst();
        }

        // Both branches leave the cursor on its first row, which is either row 1 of the table or
        // the saved row.
        statusText.setText(cursor.getString(1).toString());
        titleLabel.setText(getResources().getString(R.string.a_7_5_b));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // A repeat count of 0 saves once per press rather than for every auto-repeat; the default
        // handling then runs as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            savePosition();
        }
        return super.onKeyDown(keyCode, event);
    }


}
