/*
 * Shows one status line at a time from a local SQLite table, lets the user step back and forward
 * with wraparound, and can copy the line or send it through a share chooser. onCreate opens the
 * database, creates the table, seeds it and reads the last saved index from shared preferences to
 * pick the first row shown. The click handlers and savePosition share the 1-based currentIndex,
 * which is stored as a string under "Jno_Second". Share, send and copy show the interstitial ad
 * first when one has loaded.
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

public class A_4_3_B extends Activity implements View.OnClickListener {

	// Name of the shared preferences file.
	String preferencesFileName = "MySharedDataFile4_3";
	
	// The shared preferences and their editor.
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	ClipboardManager clipboard;
	
	// Variables to hold the interface elements in the program.
	Button backButton, nextButton, copyButton, shareButton, whatsappButton;
	TextView statusText, titleLabel;
	
	// Variables for the database.
	SQLiteDatabase database;
	Cursor cursor;
	
	// Saved status number and the number of the status on screen.
	String bwNo;
	/**
	 * Index starts at 1 to match the BWNo numbering, so the cursor position is always one less
	 * than this value.
	 */
	int currentIndex = 1;
	
	private InterstitialAd interstitialAd;
	
	/* Loads all statuses into the cursor. */
	public void loadStatusCursor() {
		// Every back or next click replaces the cursor with a fresh query over all rows.
		// moveToFirst leaves it on a row so getString works before any other move.
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}
	
	public void createDatabase() {
		database = openOrCreateDatabase("MyDataBase4_3", MODE_PRIVATE, null);
	}
	
	public void createTable() {
		// BWNo is the primary key, which lets the INSERT OR IGNORE below skip numbers that already
		// exist.
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}
	
	// Adds this section's statuses as BWNo 1..N.
	public void insertStatuses() {
		String[] statuses = {
				"शोर भरी दुनिया में भी मन का कोना सूना है।",
				"रातें लंबी हो गई हैं जब से तुम बात नहीं करते।",
				"तन्हाई अब मेरी सबसे पुरानी दोस्त बन गई है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// Runs on every onCreate. OR IGNORE leaves rows 1 to 3 untouched after the first
			// launch, so existing rows keep their stored text even if this array changes.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}
	
	public void loadSavedPosition() {
		// Returns null until savePosition has run once.
		bwNo = preferences.getString("Jno_Second", null);
	}
	
	public void showStatus() {
		// Converts the 1-based index to a 0-based cursor position, so index 3 reads position 2.
		cursor.moveToPosition(currentIndex - 1);
		statusText.setText(cursor.getString(1));
	}
	
	public void savePosition() {
		editor = preferences.edit();
		editor.putString("Jno_Second", "" + currentIndex);
		editor.commit();
	}
	
	/* This method for handling the click events. */
	@Override
	public void onClick(View view) {
		
		if (view.getId() == R.id.btn_back2107) {
			
			loadStatusCursor();
			int numberOfItems = cursor.getCount();
			// Back wraps from the first row to the last. With 3 rows, 1 becomes 3 and 2 becomes 1.
			currentIndex = (currentIndex == 1) ? numberOfItems : (currentIndex-1);
		}
		else if(view.getId() == R.id.btn_next2107) {
			
			loadStatusCursor();
			int numberOfItems = cursor.getCount();
			currentIndex++;
			// Next wraps past the end back to 1. With 5 rows, 6 becomes 1.
			currentIndex = (numberOfItems < currentIndex) ? 1 : currentIndex;
		}
		else if (view.getId() == R.id.btn_share2107){
			
			// Only this share branch stores the index before leaving the screen; the send branch
			// below does not.
			savePosition();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
            return;
		}
		else if (view.getId() == R.id.btn_wp2107){
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			// setPackage limits the chooser to the app with this package name.
			sharingIntent.setPackage("com.whatsapp");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
            startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
            return;
		}
		else {
			if (view.getId() == R.id.btn_copy2107){
				
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
				else {
					Log.d("AdsSample", "Interstitial ad Faild");
				}
				
				clipboard.setText(statusText.getText());
				Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			}
			// Copy and unknown views return here, so only back and next reach showStatus below.
			return;
		}
		// Uses the cursor just reloaded by the back or next branch, which holds every row.
		showStatus();
	}
	
	/* Sets up the screen, the ads, the buttons and the first status to show. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Remove notification bar in full screen
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);				
		
		// Must run before loadSavedPosition and savePosition, which both use preferences.
		preferences = getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
		
		setContentView(R.layout.shayari_master);
		
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
	    AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
	    interstitialAd.loadAd(interstitialRequest);
	    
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
		titleLabel = findViewById(R.id.title_lable2107);
		
		// The database is created, prepared and filled before any query, and the saved position is
		// loaded before it is used below.
		createDatabase();
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		createTable();
		insertStatuses();
		loadSavedPosition();
		
		// With nothing saved, the cursor covers every row and sits on the first one, while
		// currentIndex stays 1.
		if (preferences.getString("Jno_Second", null) == null) {
			loadStatusCursor();
		}
		else {
			currentIndex = Integer.parseInt(""+bwNo);
			// Otherwise only the saved row is queried, so this cursor holds one row until back or
			// next reloads the full set.
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+(currentIndex)+"'", null);
			cursor.moveToFirst();
		}
		// Column 1 is Status, after BWNo in column 0.
		statusText.setText(cursor.getString(1).toString());
		titleLabel.setText(getResources().getString(R.string.a_4_3_b));
	}
	
	/* Saves the position when the back key is pressed. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 saves only on the first press of a held back key. Calling super
		// afterward keeps the normal back behaviour.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			savePosition();
		}
		return super.onKeyDown(keyCode, event);
	}
}
