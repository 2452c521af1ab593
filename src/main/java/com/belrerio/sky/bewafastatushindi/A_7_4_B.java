/*
 * Shows a small set of status texts one at a time, stores them in a private SQLite table and lets
 * the user step through them in a loop, share them, send them to a fixed messaging package or copy
 * them. onCreate opens the database, creates and fills the table, reads the saved number from
 * preferences and picks the first row or the saved row to show. Later Back and Next clicks
 * re-query the whole table and index into it by position. Sharing and the hardware back key write
 * position to preferences, so the next launch reopens on that status.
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

public class A_7_4_B extends Activity implements View.OnClickListener
{
	private InterstitialAd interstitialAd;
	TextView titleText, mainText;
	Button nextButton, backButton, shareButton,whatsAppButton,copyButton;
	/**
	 * One-based number of the status on screen, matching the BWNo key, so row index is position -
	 * 1.
	 */
	int position = 1;
	
	SQLiteDatabase database;
	Cursor cursor;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String savedNumber;
	ClipboardManager clipboard;
	
	/**
	 * Preferences file that holds the last saved status number under the key Jno_Second.
	 */
	String prefsFileName="MySharedDataFile7_4";
							 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting one
		// afterwards throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// prefs must be ready before loadState reads it further down.
		prefs=getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
		
		setContentView(R.layout.shayari_master);
		
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Create ad request.
		AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(interstitialRequest);

		// Banner ad.
		AdView adView = findViewById(R.id.adView);

		// Create an ad request.
		AdRequest.Builder adRequestBuilder =
		        new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("");

		AdRequest bannerRequest = adRequestBuilder.build();

		// Load the ad.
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
		
		whatsAppButton = findViewById(R.id.btn_wp2107);
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);
		
		copyButton = findViewById(R.id.btn_copy2107);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		mainText = findViewById(R.id.main_SS2107);
		titleText = findViewById(R.id.title_lable2107);
		openDatabase();
		
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		
		// Table creation must come before the inserts, and both before any query below uses
		// cursor.
		prepareDatabase();
		insertStatuses();
		loadState();
		
		// No saved number means a first run, so the unfiltered query leaves the cursor on the
		// first row; otherwise the saved row is fetched directly.
		if(prefs.getString("Jno_Second",null)==null)
		{
			queryStatus();

		}
		else
		{
			
			// Assumes savedNumber holds a decimal number whenever the saved key exists; any other
			// text makes parseInt throw.
			position=Integer.parseInt(""+savedNumber);
			// This cursor holds only the saved row; the next Back or Next click replaces it with
			// the full table through queryStatus.
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'", null);
			cursor.moveToFirst();
			
		}
		
		// Column 1 is Status, as the table is created with BWNo then Status.
		mainText.setText(cursor.getString(1).toString());
		titleText.setText(getResources().getString(R.string.a_7_4_b));
		
	}
	
	
	
	/**
	 * Replaces cursor with every row of the table; showStatus depends on this full result to reach
	 * position - 1.
	 */
	public void queryStatus() {

		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();

	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase7_4", MODE_PRIVATE, null);
	}

	public void prepareDatabase() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// The section's statuses, numbered 1 to N
	public void insertStatuses() {
		String[] statuses = {
			"ज़िंदगी ने सिखाया कि हर अपना सचमुच अपना नहीं होता।",
			"वक़्त बदलते ही लोगों के चेहरे भी बदल जाते हैं।",
			"हर ठोकर ने मुझे पहले से ज़्यादा मज़बूत बनाया है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// The primary key makes INSERT OR IGNORE skip numbers that already exist, so running
			// this on every create adds no duplicates and leaves stored texts unchanged.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadState() {
		savedNumber = prefs.getString("Jno_Second", null);
	}

	public void showStatus() {
		// Example: with three statuses and position 2, this moves to row index 1, the second row.
		cursor.moveToPosition(position - 1);
		mainText.setText(cursor.getString(1));
	}

	/**
	 * commit writes synchronously and stores the number as text, which onCreate turns back into an
	 * int.
	 */
	public void saveState() {
		editor = prefs.edit();
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}
	
	@Override
	public void onClick(View v) {
		
		if (v.getId()==R.id.btn_back2107) {
			
			queryStatus();
			// total is taken from a fresh query, so the wrap limit follows the table's current row
			// count.
			int total=cursor.getCount();
			// Example with three rows: position 1 becomes 3, position 3 becomes 2.
			if (position != 1) {
				--position;
			} else {
				// wrap around to the last status
				position=total;
			}
			showStatus();
			
		} 
		else if (v.getId()==R.id.btn_next2107) {
			
			queryStatus();
			int total=cursor.getCount();
			// Example with three rows: position 3 steps to 4, which exceeds total, so it resets to
			// 1.
			++position;

			// wrap around to the first status
			if (total < position) {
				position=1;
			}
			showStatus();
			
		} 
		else if(v.getId() == R.id.btn_share2107)
		{
			// Saving first keeps the current status for the next launch even though the chooser
			// moves this activity to the background.
			saveState();
			
			// The interstitial is shown only when loaded; the share chooser opens in either case.
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(share, "Share With Social Media"));
		}
		else if(v.getId() == R.id.btn_wp2107)
		{
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent share = new Intent(Intent.ACTION_SEND);
			// Restricting the intent to one package limits the chooser to that app's targets.
			share.setPackage("com.whatsapp");
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(share, "Share With Social Media"));

		}
		else if(v.getId() == R.id.btn_copy2107)
		{
			
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			// Uses the older text ClipboardManager, which takes the displayed text directly.
			clipboard.setText(mainText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the back key saves; key repeats are ignored, and normal back
		// handling still runs afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			saveState();

		}
		return super.onKeyDown(keyCode, event);
	}

}
