/*
 * Shows Hindi status lines one at a time from a private SQLite table, with back and next buttons
 * that wrap around and buttons to share, share to one fixed app package, or copy the current text.
 * onCreate builds and fills the table, then restores the last viewed number from shared
 * preferences. onClick keeps a 1-based position, re-queries the whole table to learn the row
 * count, and calls showStatus to display that row. The position is written back to preferences on
 * share and on the back key.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class A_4_1_B extends Activity implements View.OnClickListener {

    SQLiteDatabase database;
    TextView statusText,header;
    Cursor cursor;
    Button btnBack,btnNext,btnShare,btnWhatsapp,btnCopy;
    private InterstitialAd interstitialAd;
    ClipboardManager clipboard;

    /**
     * 1-based index of the shown status; showStatus reads cursor row position - 1.
     */
    int position=1;

    SharedPreferences.Editor prefsEditor;
    /**
     * Preference file for this section; it holds the saved status number under the key
     * "Jno_Second".
     */
    String prefsFileName = "MySharedDataFile4_1";
    SharedPreferences prefs;
    String savedCounterText;
    public void queryStatus()
    {
        // Replaces any earlier cursor with one over the whole table, which showStatus and the row
        // count in onClick rely on.
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();
    }

    public void lockPortrait()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void createStatusTable()
    {
        database = openOrCreateDatabase("MyDataBase4_1", MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every onCreate without failing once the table exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Adds this section's statuses as BWNo 1..N.
    public void insertStatuses()
    {
        String[] statuses = {
                "तेरी यादों का बोझ अब हर साँस पर भारी है।",
                "जिस दिल में तुम्हें बसाया था उसी को तुमने तोड़ दिया।",
                "बेवफाई तुम्हारी थी और सज़ा मेरे हिस्से आई।",
                "अब किसी पर भरोसा करने से पहले सौ बार सोचता हूँ।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE skips keys already present, so reopening the screen adds no
            // duplicates and leaves existing rows unchanged.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadStatusNumber()
    {
        // Stays null until saveStatusNumber has run at least once.
        savedCounterText = prefs.getString("Jno_Second", null);
    }

    public void showStatus()
    {
        // Needs the full-table cursor from queryStatus; with 4 rows, position 4 reads row index 3.
        cursor.moveToPosition(position - 1);
        statusText.setText(cursor.getString(1));
    }

    public void saveStatusNumber()
    {
        prefsEditor = prefs.edit();
        prefsEditor.putString("Jno_Second", "" + position);
        // commit writes synchronously, so the number is stored before the share chooser or back
        // navigation takes over.
        prefsEditor.commit();
    }
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.btn_back2107) {
            // Re-query so the count reflects the current table and the cursor covers every row for
            // showStatus.
            queryStatus();
            int count = cursor.getCount();
            if (position!=1){
                position--;
            }else {
                // wrap around to the last status
                position=count;}

            }
        else if (view.getId()==R.id.btn_next2107){
            queryStatus();
            int count = cursor.getCount();
            position++;
            // With 4 rows, next from 4 gives 5, which exceeds the count, so it resets to 1.
            if (count < position) {
                position = 1;
            }
        }
        else if (view.getId()==R.id.btn_share2107) {

            // Only this share branch saves the position; the package-specific share and copy
            // branches do not.
            saveStatusNumber();
            // The ad appears only if the load started in onCreate has finished; the share intent
            // is sent either way.
            if (interstitialAd.isLoaded()) {

                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(intent, "Share With Social Media"));
            return;
        }
        else if (view.getId()==R.id.btn_wp2107) {

            if (interstitialAd.isLoaded()) {

                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) (statusText.getText()));
            // Restricting the intent to one package limits the chooser to that app's targets.
            whatsappIntent.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
            return;
        }

        else if (view.getId() == R.id.btn_copy2107)

        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            // Copies whatever is on screen, which may be the restored row from onCreate.
            clipboard.setText(statusText.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
            return;
        }
        else {
            // Clicks on other views do nothing.
            return;
        }

        // Reached only from the back and next branches; every other branch returns first.
        showStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Here we make it full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")


                .addTestDevice("").build();

        interstitialAd.loadAd(interstitialRequest);
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        adView.loadAd(bannerRequest);

        btnBack=findViewById(R.id.btn_back2107);
        // Raises each button above overlapping views in the layout so it can be seen and take
        // touches.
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

        statusText=findViewById(R.id.main_SS2107);
        header=findViewById(R.id.title_lable2107);
        lockPortrait();

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        createStatusTable();
        insertStatuses();
        loadStatusNumber();

        // No saved number means a first visit, so the full table is opened at its first row.
        if (prefs.getString("Jno_Second", null) == null) {
            queryStatus();
        }
        else
        {
            // The stored string was written as "" + position, so it parses back to that int.
            position = Integer.parseInt(""+savedCounterText);
            // This cursor holds only the row whose key equals the saved number; the next back or
            // next click replaces it with a full-table cursor.
            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'", null);
            cursor.moveToFirst();
        }
        statusText.setText(cursor.getString(1).toString());
        header.setText(getResources().getString(R.string.a_4_1_b));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Saves on the first back press only, not on key repeats, before normal back handling
            // closes the screen.
            saveStatusNumber();
        }
        return super.onKeyDown(keyCode, event);
    }
}
