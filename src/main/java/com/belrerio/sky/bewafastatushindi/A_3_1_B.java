/*
 * Shows one status text at a time from a private SQLite table and lets the user step through the
 * texts in a loop, share the current one, send it to a single messaging app, or copy it. onCreate
 * opens the database, creates and seeds the table, then shows either the first row or the row
 * saved in shared preferences. The 1-based position field is shared by onClick, updateShayari and
 * savePosition. Back and next re-query the whole table before moving, so the cursor always holds
 * every row when updateShayari reads from it.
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

public class A_3_1_B extends Activity implements View.OnClickListener{
	
	TextView titleLabel,shayariText;
	Button backButton,nextButton,copyButton,shareButton,whatsappButton;
	/**
	 * 1-based index of the shown text; it equals BWNo because rows are seeded with keys 1..N.
	 */
	int position=1;
	SQLiteDatabase database;
	Cursor cursor;
	ClipboardManager clipboard;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String prefsFileName="MySharedDataFile3_1";
	/**
	 * Saved position as text read from prefs; null until savePosition has run once.
	 */
	String bwNo;
	
	private InterstitialAd interstitialAd;

	/**
	 * Replaces the cursor with all rows; back and next read their count from this cursor before
	 * changing position.
	 */
	public void queryStatus()
	{	cursor=database.rawQuery("SELECT * FROM Bnw_Status",null);
		cursor.moveToFirst();
	}

	public void openDatabase() {
		database=openOrCreateDatabase("MyDataBase3_1", MODE_PRIVATE, null);
	}

	public void loadPreferences() {
		bwNo=prefs.getString("Jno_Second", null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// Section statuses, BWNo 1..N
	public void loadStatusList() {
		String[] statuses = {
			"तुमने वादे तो बहुत किए, पर निभाया एक भी नहीं।",
			"जिसे अपनी धड़कन समझा, वही दिल तोड़कर चला गया।",
			"भरोसा टूटने की आवाज़ नहीं होती, बस आँखें नम हो जाती हैं।",
			"बेवफ़ा तुम निकले, और सज़ा मेरे दिल को मिली।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// INSERT OR IGNORE keeps seeding repeatable: on a later launch key 1 already exists,
			// so that row is skipped rather than duplicated or raising an error.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void updateShayari() {
		// Cursor rows are 0-based, so position 3 reads row 2.
		cursor.moveToPosition(position-1);
		shayariText.setText(cursor.getString(1));
	}

	public void savePosition() {
		editor=prefs.edit();
		// Stored as a string; onCreate turns it back into a number with Integer.parseInt.
		editor.putString("Jno_Second", ""+position);
		editor.commit();
	}
	
	@Override
	public void onClick(View v) {
	
		if(v.getId()==R.id.btn_back2107){
			
			// Getting all Records in Cursor
			this.queryStatus();	
			
			// Getting total no. of Records
			final int count=cursor.getCount();	
			// Wraps around: with 4 rows, back from 1 gives 4 and back from 3 gives 2.
			position= (position==1)? (count):(position-1);			
		}
		else if (v.getId()==R.id.btn_next2107){

			// Getting all Records in Cursor
			this.queryStatus();	
			
			// Getting total no. of Records
			int count=cursor.getCount(); 
			position++;
			// Next from 4 with 4 rows makes position 5, which exceeds count, so it resets to 1.
			if(count< position){
				position=1;
			}		
		} 
		else if(v.getId()==R.id.btn_share2107){
			// Position is saved here and on the Back key only; back and next alone do not save it.
			this.savePosition();
            if (interstitialAd.isLoaded())	interstitialAd.show();
            else Log.d("AdsSample", "Interstitial ad Faild");
			final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(
			      android.content.Intent.EXTRA_TEXT, (String) shayariText.getText());
			startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));			
			// Share, send and copy return early because the shown text does not change.
			return;


		} 
		else if(v.getId()==R.id.btn_wp2107){
			if (interstitialAd.isLoaded())	interstitialAd.show();
            else Log.d("AdsSample", "Interstitial ad Faild");
			final Intent whatsAppIntent = new Intent(android.content.Intent.ACTION_SEND);
			whatsAppIntent.setType("text/plain");
			// Setting the package limits the intent to that one app instead of every share target.
			whatsAppIntent.setPackage("com.whatsapp");
			whatsAppIntent.putExtra(Intent.EXTRA_TEXT, (String) shayariText.getText());
	    startActivity(Intent.createChooser(whatsAppIntent, "Share With Social Media"));			
			return;
		} 
		else if(v.getId()==R.id.btn_copy2107){
			if (interstitialAd.isLoaded())	interstitialAd.show();
            else Log.d("AdsSample", "Interstitial ad Faild");
			clipboard.setText(shayariText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			return;
		}
		else {
			return;
		}
		// Reached only after back or next, both of which refreshed the cursor and position.
		updateShayari();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// prefs must be set before loadPreferences reads from it further down.
		prefs=getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);


		// Create an Interstitial Ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		//Load the interstitial Ad.

		String deviceID = "B3EEABB8EE11C2BE770B684D95219ECB";
		AdRequest.Builder interstitialBuilder = new AdRequest.Builder().addTestDevice(deviceID).addTestDevice("");
		AdRequest adRequest = interstitialBuilder.build();
		interstitialAd.loadAd(adRequest);

		// Look up the AdView as a resource and load a request.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest.Builder bannerBuilder = new AdRequest.Builder().addTestDevice(deviceID).addTestDevice("");
		adView.loadAd(bannerBuilder.build());

		backButton = findViewById(R.id.btn_back2107); 
		backButton.bringToFront();   
		backButton.setOnClickListener(this);
		nextButton	= findViewById(R.id.btn_next2107);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);
		shareButton	= findViewById(R.id.btn_share2107);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);
		whatsappButton	= findViewById(R.id.btn_wp2107);
		whatsappButton.bringToFront();
		whatsappButton.setOnClickListener(this);
		copyButton	= findViewById(R.id.btn_copy2107);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);
		shayariText	= findViewById(R.id.main_SS2107); 
		titleLabel= findViewById(R.id.title_lable2107);

		// The database must be open before the table is created, and the table must exist before
		// it is seeded.
		openDatabase();
		clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		loadPreferences();
		createTable();
		loadStatusList();
		
		// On first launch the cursor holds all rows and position stays 1. Otherwise it holds only
		// the saved row, until back or next runs queryStatus again.
		if(prefs.getString("Jno_Second",null)==null){
			this.queryStatus();
		}
		else{
			position=Integer.parseInt(""+bwNo);
			cursor=database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'",null);
			cursor.moveToFirst();
		}	
		// Column 1 is Status, the second column in the table definition.
		shayariText.setText(cursor.getString(1).toString());

		titleLabel.setText(getResources().getString(R.string.a_3_1_b));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 saves once per press, not on auto-repeat, and super still handles
		// the key.
		if(keyCode==android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0)
	  {
          savePosition();
	  }
		return super.onKeyDown(keyCode, event);
	}


	
}
