/*
 * Shows one Hindi status at a time from a local SQLite table. The user can step back and forward
 * with wraparound, share the status, send it to WhatsApp or copy it. onCreate opens the database
 * and seeds the table. It then restores the last index from private preferences and shows that
 * row. Each back or next click reloads the whole table before moving. The index is saved as a
 * string under "Jno_Second" when the user shares and when the back key is pressed.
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

public class A_1_4_B extends Activity implements View.OnClickListener{
	
	Button backButton,nextButton,shareButton,whatsappButton,copyButton;
	ClipboardManager clipboard;
	Cursor cursor;
	SharedPreferences.Editor prefsEditor;
	TextView statusText,titleLabel;
	SharedPreferences prefs;
	SQLiteDatabase database;
	String bwNumber;
	private InterstitialAd interstitialAd;
	/**
	 * A 1-based index that matches BWNo. The cursor position is currentIndex - 1.
	 */
	int currentIndex=1;
	String sharedPrefsName="MySharedDataFile1_4";
	
	
	
	public void loadStatus(){
		// Replaces the cursor with the whole table. showStatus maps an index to a cursor position,
		// so it needs every row here and not the single-row cursor from onCreate.
		cursor=database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();

	}
	
	public void openDatabase(){
		database=openOrCreateDatabase("MyDataBase1_4", MODE_PRIVATE, null);
	}
	
	public void initPreferences(){
		// prefs must already be assigned. onCreate sets it before it calls this.
		prefsEditor=prefs.edit();
	}
	
	// This screen's statuses, numbered 1 to N
	public void createAndFillTable(){
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
		String[] statuses={
			"भीड़ में रहकर भी आजकल दिल अकेला रहता है।",
			"खामोश कमरे में अब बस तेरी कमी बोलती है।",
			"अकेलापन अब दोस्त बन गया है जो कभी धोखा नहीं देता।"
		};
		for (int i=0; i < statuses.length; i++){
			// BWNo is the primary key and is given as i + 1 (1 to 3), so INSERT OR IGNORE keeps
			// existing rows and adds no duplicates each time onCreate runs.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}
	
	public void restorePosition(){
		// This is null until a position has been saved.
		bwNumber=prefs.getString("Jno_Second", null);
	}
	
	public void showStatus(){
		// With currentIndex 3, the cursor moves to position 2, the third row, and column 1 is its
		// Status text.
		cursor.moveToPosition(currentIndex - 1);
		statusText.setText(cursor.getString(1));
	}
	
	public void savePosition(){
		// Stored as a string. onCreate reads it back with Integer.parseInt.
		prefsEditor.putString("Jno_Second", "" + currentIndex);
		prefsEditor.commit();
	}
	
	
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.btn_back2107) {			
			loadStatus();
			// wrap around to the last status when going back from the first one
			if (currentIndex==1) {
				// With 3 rows, pressing back at index 1 goes to index 3.
				currentIndex=cursor.getCount();
			}else{
				
				currentIndex--;
			}
			
			showStatus();
		}else if (v.getId()==R.id.btn_next2107) {			
			loadStatus();
			// wrap around to the first status after the last one
			if (cursor.getCount()<currentIndex+1) {
				// This resets the index to 1, the first status.
				currentIndex=1;
			}else{				
				currentIndex++;
			}
			showStatus();
		}else if (v.getId()==R.id.btn_share2107) {
			// Only this branch and the back key save the position. The WhatsApp and copy branches
			// do not.
			savePosition();
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent intent=new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The cast assumes the TextView holds a String.
			intent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
		}else if (v.getId()==R.id.btn_wp2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
			// Limits the send intent to the WhatsApp package instead of offering every app that
			// handles text.
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.setType("text/plain");
			whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
		}else if (v.getId()==R.id.btn_copy2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			clipboard.setText(statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
		
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	
	    	// Saves only on the first back press (repeat count 0). super then runs the default
	    	// behaviour.
	    	savePosition();
	    	
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       requestWindowFeature(Window.FEATURE_NO_TITLE);
	       this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	 	                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);

	 		// Must come before initPreferences, which calls prefs.edit().
	 		prefs = getSharedPreferences(
	 				sharedPrefsName,
	 				Context.MODE_PRIVATE);

	       setContentView(R.layout.shayari_master);
		
		   interstitialAd = new InterstitialAd(this);
	   		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
	   		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		     interstitialAd.loadAd(adRequest);
		     
		((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

	       backButton=findViewById(R.id.btn_back2107);
	       backButton.bringToFront();
	       backButton.setOnClickListener(this);
	       nextButton=findViewById(R.id.btn_next2107);
	       nextButton.bringToFront();
	       nextButton.setOnClickListener(this);
	       shareButton=findViewById(R.id.btn_share2107);
	       shareButton.bringToFront();
	       shareButton.setOnClickListener(this);
	       whatsappButton=findViewById(R.id.btn_wp2107);
	       whatsappButton.bringToFront();
	       whatsappButton.setOnClickListener(this);
	       copyButton=findViewById(R.id.btn_copy2107);
	       copyButton.bringToFront();
	       copyButton.setOnClickListener(this);
	       statusText=findViewById(R.id.main_SS2107);
	       titleLabel=findViewById(R.id.title_lable2107);
	       openDatabase();
	 		clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
	 		
	 		initPreferences();
	 		createAndFillTable();

	 		restorePosition();
	 		// No saved value means a first launch. The full table is loaded at its first row and
	 		// currentIndex stays 1.
	 		if (prefs.getString("Jno_Second",null)==null) {
	 			
	 			loadStatus();
	 		} else {
	 			currentIndex = Integer
					.parseInt("" + bwNumber);
				// A one-row cursor for the saved BWNo, already at that row after moveToFirst. The
				// first back or next click replaces it with the full table through loadStatus.
				cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"
						+ currentIndex + "'", null);
				cursor.moveToFirst();
	 			
			}

	 		        // Column 1 is Status, read from whichever cursor the branch above left on its
	 		        // first row.
	 		        statusText.setText(cursor.getString(1).toString());
	 		       titleLabel.setText(getResources().getString(R.string.a_1_4_b));
	       
	    }

}
