/*
 * Shows one Hindi status at a time from a private SQLite table. The user can step through the
 * statuses with wrap-around, share the shown text, send it to one app, or copy it. onCreate
 * creates and fills the table, then reads the last saved position from the SharedPreferences key
 * "Jno_Second". If a position was saved it queries that one row; otherwise it opens the whole
 * table at its first row. The position is saved on share and on the back key, and share, send and
 * copy clicks first show an interstitial ad if one has finished loading.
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

public class A_4_4_B  extends Activity implements View.OnClickListener {

	/**
	 * Saved position as a string, filled by loadPreferences; null when nothing has been saved yet.
	 */
	String bwNumber;
	 // file name used to store & fetch data in SharedPreferences
	String prefsFileName = "MySharedDataFile4_4";	
	
	/**
	 * One-based position equal to a BWNo value, and one more than the matching cursor position.
	 */
	int currentIndex=1;	 
	Button btnWhatsapp,btnCopy;
	SQLiteDatabase database;
	/**
	 * Replaced on every back or next click; showStatus expects it to hold every row of the table.
	 */
	Cursor cursor;
	TextView mainText;
	Button btnBack,
			btnNext,
			btnShare;
	
	@SuppressWarnings("deprecation")
	ClipboardManager clipboard;
	
	TextView 	titleLabel;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	private InterstitialAd interstitialAd;
	public void loadStatusCursor()
	{ 
		// Re-reads every row so that count and positions cover the whole table, even after
		// onCreate opened a one-row cursor.
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void lockPortrait()
	{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void createStatusTable()
	{
		database = openOrCreateDatabase("MyDataBase4_4", MODE_PRIVATE, null);
		// BWNo is the primary key, so inserting a number that already exists is skipped by the
		// insert below.
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// Adds this section's statuses as BWNo 1..N.
	public void insertStatusRows()
	{
		String[] statuses = {
				"ज़िंदगी हर दिन एक नया सबक सिखा जाती है।",
				"गिरकर फिर से उठ जाना ही असली जीत है।",
				"वक्त बदलते ही लोगों के चेहरे भी बदल जाते हैं।",
				"जो बीत गया उस पर रोना छोड़ो और आगे बढ़ो।"
		};
		for (int i = 0; i < statuses.length; i++)
		{
			// INSERT OR IGNORE means running onCreate again adds no duplicate rows, but changed
			// text for an existing BWNo is not written.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadPreferences()
	{
		bwNumber = prefs.getString("Jno_Second", null);
	}

	public void showStatus()
	{
		// Rows were inserted as BWNo 1..N, so currentIndex 3 maps to cursor position 2; column 1
		// is Status.
		cursor.moveToPosition(currentIndex - 1);
		mainText.setText(cursor.getString(1));
	}

	public void saveStatusId()
	{
		editor = prefs.edit();
		// Stored as text, e.g. 3 becomes "3", which onCreate parses back into an int.
		editor.putString("Jno_Second", "" + currentIndex);
		// commit writes synchronously before returning.
		editor.commit();
	}
	
	// Click listener for all the buttons
	@Override
	public void onClick(View v)
	{
		
		if (v.getId() == R.id.btn_back2107)
		{ loadStatusCursor();
		int count=cursor.getCount();
		// wrap around to the last status when going back from the first one
		currentIndex= currentIndex==1 ? count : currentIndex-1;
		showStatus();
		}
		
		else if (v.getId() == R.id.btn_next2107)
		{  loadStatusCursor();
		int count=cursor.getCount();
		currentIndex++;
		// wrap around to the first status after the last one
		 currentIndex= count < currentIndex ? 1 : currentIndex;
		showStatus();
		}
		//========================================Share==========================================================================					
			else if (v.getId() == R.id.btn_share2107)
			{ saveStatusId();
			// The ad was requested once in onCreate, so it is shown only if that load has
			// finished; the share goes ahead either way.
			if (interstitialAd.isLoaded()) {
		    interstitialAd.show();
		} else {
		    Log.d("AdsSample", "Interstitial ad Faild");
		}
			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The shown text is sent as EXTRA_TEXT, whichever row or cursor produced it.
			String shareBody = (String) mainText.getText();
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
			}
//==========================WhatsApp===========================================================
			else if (v.getId() == R.id.btn_wp2107)
			{ if (interstitialAd.isLoaded()) {
		    interstitialAd.show();
		} else {
		    Log.d("AdsSample", "Interstitial ad Faild");
		}
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				// Limits the send to the one package named here, so the chooser offers only that
				// app.
				sharingIntent.setPackage("com.whatsapp");//send only through WhatsApp
				sharingIntent.setType("text/plain");
				String shareBody = (String) mainText.getText();
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
			}

//==========================Copy===========================================================
			else if (v.getId() == R.id.btn_copy2107)
			{ if (interstitialAd.isLoaded()) {
			    interstitialAd.show();
			} else {
			    Log.d("AdsSample", "Interstitial ad Faild");
			}
				// Uses the older android.text.ClipboardManager, which takes plain text through
				// setText.
				clipboard.setText(mainText.getText());
				Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();	
			}
	}

	/**
	 *  Builds the full screen UI, loads the ads and shows the saved or first status.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsFileName,MODE_PRIVATE);	
		setContentView(R.layout.shayari_master);
		 
		// Built once per activity; every click handler reuses this same ad object.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources()
		    .getString(R.string.ad_interstitial));
		// Begin loading your interstitial. 
		AdRequest interstitialRequest = new AdRequest.Builder()
	    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	    .addTestDevice("")
	    .build();
		// Loading is asynchronous, so isLoaded stays false until the request finishes.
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
		
		btnCopy =findViewById(R.id.btn_copy2107);
		btnCopy.bringToFront();
		btnCopy.setOnClickListener(this);
		
		mainText = findViewById(R.id.main_SS2107);
		// taking an instance of the TextView used for adding title on the header
		titleLabel = findViewById(R.id.title_lable2107);		
		// Fixes the screen orientation to portrait.
		lockPortrait(); 
		// initializing the clipboard object to the system service to be used later on clipboard related operations
		clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);							
		// create and fill the status table, then read the saved position
		createStatusTable();
		insertStatusRows();
		loadPreferences();
		// Checks the same key that loadPreferences just read into bwNumber.
		if(prefs.getString("Jno_Second",null)==null)
		{loadStatusCursor();}
		else {
		// For example, "3" becomes 3, which selects row BWNo 3.
		currentIndex= Integer.parseInt(""+bwNumber);
			// This cursor holds a single row; the next back or next click replaces it with the
			// full table.
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+currentIndex+"'", null);
			// move to the saved status record
			cursor.moveToFirst();
		}
		// Shows column 1 of whichever row the cursor points at: the first row, or the saved one.
		mainText.setText(cursor.getString(1).toString());					
		titleLabel.setText(getResources().getString(R.string.a_4_4_b));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Checking for a repeat count of zero saves only once while the key is held; super still
		// runs the normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) { 
			   saveStatusId(); 
		} 
		return super.onKeyDown(keyCode, event);
	}
}
