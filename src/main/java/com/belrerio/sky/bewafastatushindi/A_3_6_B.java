/*
 * Keeps a fixed list of Hindi statuses in a private SQLite table and shows one at a time, selected
 * by a 1-based page index that back and next wrap around. onCreate opens the database, inserts the
 * rows, then restores the last saved page from shared preferences. The page is saved again on
 * share and on the first back-key press. Share, the package-targeted share and copy each show the
 * interstitial only if it has finished loading.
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

/*
 * Activity that shows one status at a time from the Bnw_Status table,
 * with back/next navigation, sharing, copying and an interstitial ad.
 */
public class A_3_6_B extends Activity implements View.OnClickListener {
    /**
     * Loaded once in onCreate and shown from the share and copy branches only when isLoaded() is
     * true, so a click never waits for it.
     */
    private InterstitialAd interstitialAd;
    Button shareButton, backButton, nextButton, whatsappButton, copyButton;
    TextView statusText, titleText;
    ClipboardManager clipboard;
    SQLiteDatabase database;
    SharedPreferences prefs;
    /**
     * One-based, so it equals the BWNo key and maps to cursor position pageIndex - 1.
     */
    int pageIndex = 1;
    /**
     * Holds the saved page as text, or null when nothing has been saved in this preference file.
     */
    String savedNo;
    String prefsFileName = "MySharedDataFile3_6";
    Cursor cursor;
    SharedPreferences.Editor prefsEditor;

    /**
     * Replaces the cursor with every row of the table so that getCount() and position-based moves
     * cover all statuses.
     */
    public void queryStatus() {
        /**
         * Fetches all statuses into the cursor.
         */
        cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
        cursor.moveToFirst();

    }

    public void initDatabase() {
        database = openOrCreateDatabase("MyDataBase3_6", MODE_PRIVATE, null);
    }

    public void createTable() {
        // IF NOT EXISTS lets onCreate run this on every launch without failing once the table
        // exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Section statuses, BWNo 1..N
    public void insertStatuses() {
        String[] statuses = {
            "तुम्हें भूलने की कोशिश में हर रोज़ तुम्हें याद करता हूँ।",
            "अधूरी मोहब्बत भी पूरी ज़िंदगी का सबक बन जाती है।",
            "टूटा दिल लेकर भी हम सबको हँसाते रहे।",
            "काश तुम भी उतना ही चाहते जितना हमने चाहा था।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is the primary key and INSERT OR IGNORE skips keys already present, so later
            // launches keep the existing four rows (BWNo 1 to 4) and add no duplicates.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void restoreSavedNumber() {
        savedNo = prefs.getString("Jno_Second", null);
    }

    public void showCurrentPage() {
        // Assumes the cursor holds the full table. For example, pageIndex 3 moves to position 2,
        // which is BWNo 3.
        cursor.moveToPosition(pageIndex - 1);
        statusText.setText(cursor.getString(1));
    }

    public void saveCurrentPage() {
        prefsEditor = prefs.edit();
        // Stored as a string, for example "3", and parsed back with Integer.parseInt in onCreate.
        prefsEditor.putString("Jno_Second", "" + pageIndex);
        prefsEditor.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {
            // Re-queries first because onCreate may have left a single-row cursor. Without this,
            // getCount() would be 1 and positions past 0 would not exist.
            queryStatus();
            // With four rows, back from page 1 goes to 4; otherwise it steps down by one.
            pageIndex = pageIndex == 1 ? cursor.getCount() : pageIndex - 1;
            showCurrentPage();
        } else if (v.getId() == R.id.btn_next2107) {

            queryStatus();
            // wraps around to the first status after the last one
            pageIndex = cursor.getCount() < (pageIndex + 1) ? 1 : pageIndex + 1;
            showCurrentPage();
        } else if (v.getId() == R.id.btn_share2107) {
// Saves the page before the chooser takes the user away, so returning or relaunching resumes on
// it.
saveCurrentPage();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));

        } else if (v.getId() == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            // Limits the send to the one app with this package name; the chooser then offers only
            // that target.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(whatsappIntent,
                    "Share With Social Media"));

        } else if (v.getId() == R.id.btn_copy2107) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(statusText.getText());
            // Passes 2000 directly as the duration argument instead of a LENGTH_ constant.
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before restoreSavedNumber and the saved-page check below, because both read
        // from it.
        prefs = this.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        this.setContentView(R.layout.shayari_master);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources()
                .getString(R.string.ad_interstitial));


  // Starts loading the interstitial at creation so it has time to be ready by the first share or
  // copy click.
  this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());


// Start loading the interstitial ad in the background.
        // Gather references to the graphical objects.
       AdView adView = findViewById(R.id.adView);

// Request for Ads
        AdRequest adRequest = new AdRequest.Builder()

                // Add a test device to show Test Ads
                 .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

// Load ads into Banner Ads
        adView.loadAd(adRequest);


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

        // The database must be open before createTable and insertStatuses run. The rows must exist
        // before the cursor below reads column 1.
        initDatabase();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        createTable();
        insertStatuses();

        restoreSavedNumber();



// With no saved page, the full table is queried and pageIndex stays 1. Otherwise, a saved "3" sets
// pageIndex to 3 and loads only the row whose BWNo is 3.
if(prefs.getString("Jno_Second", null) == null){
    queryStatus();
}else{
    pageIndex = Integer.parseInt(""+savedNo);
    cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+pageIndex+"'", null);
    cursor.moveToFirst();
}


        // Column 1 is Status. Either cursor branch is already on its first row here.
        statusText.setText(cursor.getString(1).toString());
        titleText.setText(this.getResources().getString(R.string.a_3_6_b));

    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Saving only when the repeat count is 0 writes once per press. The super call then
        // handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveCurrentPage();
        }
        return super.onKeyDown(keyCode, event);
    }
}
