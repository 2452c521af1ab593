/*
 * Shows one Hindi status line at a time from a local SQLite table, lets the user step forward and
 * back through it with wraparound, and share, send to WhatsApp or copy the text on screen.
 * onCreate opens the database, inserts the fixed statuses, reads the last viewed index from shared
 * preferences, and shows either the first row or the saved row. Navigation shares the cursor field
 * and currentIndex: each step re-queries the whole table and moves to position currentIndex - 1.
 * The index is written back on share and on the Back key, so the screen reopens where it was left.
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

public class A_5_2_B extends Activity implements View.OnClickListener {

    TextView shayariText, titleText;
    Button nextButton, whatsappButton, shareButton, backButton, copyButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String prefsFileName = "MySharedDataFile5_2";
    String savedIndex;
    private InterstitialAd interstitialAd;
    SQLiteDatabase database;
    
    /**
     * One-based to match BWNo, so the cursor position is always currentIndex - 1.
     */
    int currentIndex = 1;
    Cursor cursor;
    ClipboardManager clipboard;
    
    public void queryStatus() {
		// Replaces the shared cursor with a full-table query; onClick reads its count and
		// showStatus moves within it.
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void openDatabase() {
        database = openOrCreateDatabase("MyDataBase5_2", MODE_PRIVATE, null);
        // IF NOT EXISTS lets this run on every launch without failing on an existing table.
        database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // this section's statuses, BWNo 1..N
    public void populateStatuses() {
        String[] statuses = {
            "तुम्हारा नाम लिखते ही मेरी कलम भी मुस्कुरा देती है।",
            "चाय की हर चुस्की में तुम्हारी बातों की मिठास घुली है।",
            "बारिश की पहली बूँद सी है तुम्हारी हर एक बात।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // INSERT OR IGNORE skips any BWNo already present, so relaunching keeps three rows
            // instead of failing on the primary key, and existing text is not overwritten.
            database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void loadIndex() {
        // The index is kept as text; null means nothing has been saved yet.
        savedIndex = prefs.getString("Jno_Second", null);
    }

    public void showStatus() {
        cursor.moveToPosition(currentIndex - 1);
        // Column 1 is Status, the second column in the table definition.
        shayariText.setText(cursor.getString(1));
    }

    public void saveIndex() {
        editor = prefs.edit();
        // Concatenating with an empty string turns the int into text; commit writes synchronously
        // before returning.
        editor.putString("Jno_Second", "" + currentIndex);
        editor.commit();
    }
  
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back2107) {
                queryStatus();
                int count = cursor.getCount();
                // Wraps around: with three rows, going back from 1 sets the index to 3.
                if (currentIndex != 1) {
                    currentIndex = currentIndex - 1;
                } else {
                    currentIndex = count;
                }
                showStatus();
        } else if (viewId == R.id.btn_next2107) {
                queryStatus();
                int count = cursor.getCount();
                // Wraps around: from 3 with three rows the index becomes 4, exceeds the count, and
                // resets to 1.
                currentIndex = currentIndex + 1;
                if (count < currentIndex) {
                    currentIndex = 1;
                }
                showStatus();
        } else if (viewId == R.id.btn_share2107) {
            // In onClick, only the share branch persists the index.
            saveIndex();
            if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
            startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
        } else if (viewId == R.id.btn_wp2107) {
            if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            // setPackage limits the chooser to the WhatsApp app.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
            startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
        } else if (viewId == R.id.btn_copy2107) {
            if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
            // Uses the older android.text.ClipboardManager, matching the import and the cast.
            clipboard.setText(shayariText.getText());
        	Toast.makeText(getApplicationContext(),"कॉपी हो गए",2000).show();
        } else {
            return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes later here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);        
        setContentView(R.layout.shayari_master);
        
        // Interstitial Ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest interstitialRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build();
		// The interstitial loads once; the click handlers only show it if isLoaded reports true by
		// then.
		interstitialAd.loadAd(interstitialRequest);
		
		// Banner Ad
		AdView adView = this.findViewById(R.id.adView);
		AdRequest bannerRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build();
		adView.loadAd(bannerRequest);
		
		// Controls initialize and listeners
		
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
        
        shayariText = findViewById(R.id.main_SS2107);
        titleText = findViewById(R.id.title_lable2107);

        lockPortrait();
        
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        openDatabase();
        populateStatuses();
        loadIndex();
        
		// With no saved index, the full table is queried and the cursor sits on the first row,
		// matching the default currentIndex of 1.
		if (prefs.getString("Jno_Second", null) == null) {
			queryStatus();
		} else {
			currentIndex = Integer.parseInt("" + savedIndex);
			// This cursor holds only the saved row, so the first Back or Next press re-queries the
			// whole table before moving.
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+ currentIndex + "'",null);
			cursor.moveToFirst();
		}
        
        // Whichever branch ran, the cursor is on the row to display.
        shayariText.setText(cursor.getString(1).toString());
        titleText.setText(getResources().getString(R.string.a_5_2_b));
        
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saves only on the first press, not on auto-repeat; super still handles Back and closes
		// the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			saveIndex();
		}
		return super.onKeyDown(keyCode, event);
	}
   
}
