/*
 * Shows one status line at a time from a local SQLite table and lets the user step backward and
 * forward through it, wrapping at both ends, and share or copy the current text. Each launch
 * creates the table if needed and seeds it with INSERT OR IGNORE, so rows keep their keys 1..N.
 * The current position is stored in SharedPreferences under "Jno_Second" when the user shares or
 * presses back, and onCreate restores it from there. The database must be opened and seeded before
 * any query, and the cursor field must hold a result before showStatus reads it.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.Activity;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_6_3_B extends Activity implements OnClickListener {

    Button backButton, nextButton, shareButton, whatsappButton, copyButton;
    TextView mainTextView, titleTextView;
    /**
     * Each section has its own preferences file, so its saved position is kept apart from other
     * sections.
     */
    String sharedDataFileName = "MySharedDataFile6_3";
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * A 1-based index that matches the BWNo key, while the cursor position used by showStatus is
     * this value minus one.
     */
    int currentIndex = 1;
    ClipboardManager clipboard;
    /**
     * Holds the raw string read from preferences, or null when no position has been saved yet.
     */
    String savedIndex;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = getSharedPreferences(sharedDataFileName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        interstitialAd.loadAd(interstitialRequest); //loading Interstitial ads

        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        adView.loadAd(bannerRequest);//loading banner ads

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

        mainTextView = findViewById(R.id.main_SS2107);
        titleTextView = findViewById(R.id.title_lable2107);

        lockPortrait();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The order matters: the table must exist before it is seeded, and it must be seeded
        // before anything is queried, so that the first launch has rows to show.
        openDatabase();
        insertStatuses();
        loadIndex();

        // When nothing is saved, the cursor covers the whole table at its first row. Otherwise
        // only the saved row is fetched, so a saved "3" gives a single-row cursor for BWNo 3.
        if (prefs.getString("Jno_Second", null) == null) loadStatus();
        else {
            currentIndex = Integer.parseInt("" + savedIndex);

            cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"
                    + currentIndex + "'", null);

            cursor.moveToFirst();
        }

        // Column 1 is Status, because SELECT * returns BWNo first and Status second.
        mainTextView.setText((cursor.getString(1)).toString());
        titleTextView.setText(getResources().getString(R.string.a_6_3_b));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back2107) {

            // The full table is queried again first, so the row count covers every status even
            // when onCreate left a single-row cursor. With 3 rows, pressing back at index 1 wraps
            // to 3.
            loadStatus();
            int length = cursor.getCount();
            if (currentIndex == 1)
                currentIndex = length;

            else
                currentIndex--;

            showStatus();
        } else if (v.getId() == R.id.btn_next2107) {

            loadStatus();
            int length = cursor.getCount();
            // With 3 rows, index 3 becomes 4, which is greater than the count, so it resets to 1.
            currentIndex++;
            // wrap around to the first status after the last one
            if (length < currentIndex)
                currentIndex = 1;

            showStatus();
        } else if (v.getId() == R.id.btn_share2107) {
            // Only this share path saves the position; copying and the package-targeted share
            // leave the stored index unchanged.
            saveIndex();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if(interstitialAd.isLoaded()){
                // The ad is shown without blocking, so the chooser below is started right after
                // it.
                interstitialAd.show();
            }else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
            startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
        } else if (v.getId() == R.id.btn_copy2107) {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            clipboard.setText(mainTextView.getText());
            Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
        } else if (v.getId() == R.id.btn_wp2107) {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }else {
                Log.d("AdsSample", "Interstitial ad Faild");
            }
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Setting the package limits the share to activities in that one package.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        }
    }

    public void loadStatus() {
        cursor = database.rawQuery("SELECT * FROM Bnw_Status",
                null);
        cursor.moveToFirst();
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase6_3", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Fills this section's statuses, BWNo 1..N.
    public void insertStatuses() {
        String[] statuses = {
            "महफ़िल सजी है पर दिल में सन्नाटा है।",
            "जब से तुम्हारी बातें बंद हुईं, रातें और लंबी हो गईं।",
            "तन्हाई अब मेरी सबसे पक्की दोस्त बन गई है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // The primary key combined with OR IGNORE means reseeding on every launch leaves
            // existing rows unchanged, and i + 1 gives 1-based keys.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadIndex() {
        savedIndex = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        // Converts the 1-based index to a 0-based cursor row, so index 2 reads row 1.
        cursor.moveToPosition(currentIndex - 1);
        mainTextView.setText(cursor.getString(1));
    }

    public void saveIndex() {
        prefsEditor = prefs.edit();
        // The index is stored as a string, and onCreate turns it back into a number with
        // Integer.parseInt.
        prefsEditor.putString("Jno_Second", "" + currentIndex);
        prefsEditor.commit();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // A repeat count of 0 saves only on the initial press and not on auto-repeat events. The
        // superclass then handles back as usual.
        if ((key == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
            saveIndex();
        return super.onKeyDown(key, event);
    }
}
