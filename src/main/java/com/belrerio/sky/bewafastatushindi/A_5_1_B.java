/*
 * Shows one stored status at a time from a local SQLite table and lets the user step forward and
 * back through them with wraparound, share the shown text, send it through WhatsApp or copy it.
 * onCreate opens the database, creates and seeds the table, then restores the last shown number
 * from shared preferences or starts at the first row. Each Back or Next click re-queries the whole
 * table into the shared cursor and then shows the row at position - 1. The current number is saved
 * under "Jno_Second" on share and on the back key, and is read back on the next launch.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_5_1_B extends Activity  implements OnClickListener {

	/**
	 * Loaded once in onCreate; the share, WhatsApp and copy clicks show it only if loading has
	 * finished, and otherwise just log.
	 */
	private InterstitialAd interstitialAd;
	Button btnBack, btnWhatsapp;
	ClipboardManager clipboard;
	Button btnNext, btnCopy;
	Button btnShare;
	TextView statusText,titleText;
	SQLiteDatabase db;
	/**
	 * Shared by queryStatus, showStatus and onCreate; whichever query ran last decides which rows
	 * showStatus can read.
	 */
	Cursor cursor;
	// number of the status currently shown, starting at 1
	int position = 1;
	String Jno;
	String prefsFileName = "MySharedDataFile5_1";
	SharedPreferences prefs;
	SharedPreferences.Editor editor;


	@Override
	public void onClick(View v) {
		

	    // Back wraps around: with 4 rows, position 1 becomes 4, and position 3 becomes 2.
	    if (v.getId() == R.id.btn_back2107) {
            queryStatus();
	    	int count = cursor.getCount();
			if (position != 1) {
				count = position - 1;
			} 	    	
	    	position = count;
            showStatus();
	    }
	    if (v.getId() == R.id.btn_next2107) {
            // Re-query so the cursor holds every row, because onCreate may have left it holding
            // only the saved row.
            queryStatus();
	    	int count = cursor.getCount();
			position= position+1;
			// Past the last row it wraps to 1: with 4 rows, 4 + 1 = 5 exceeds 4, so position
			// becomes 1.
			if (count < position) {
				position = 1;
			} 
            showStatus();
	    }
	    if (v.getId() == R.id.btn_share2107) {
			// Saved before the chooser opens, so the same status comes back on the next launch.
			saveCurrentNumber();
			if (interstitialAd.isLoaded()) {
			  interstitialAd.show();
			  } else {
			  Log.d("AdsSample", "Interstitial ad Faild");
			  }
	        
	    	Intent sendIntent = new Intent(Intent.ACTION_SEND);
	        sendIntent.setType("text/plain");
	        sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
	        startActivity(Intent.createChooser(sendIntent,"Share With Social Media"));
	    }
	    
	    if (v.getId() == R.id.btn_wp2107) {//Whatsup
			if (interstitialAd.isLoaded()) {
			  interstitialAd.show();
			  } else {
			  Log.d("AdsSample", "Interstitial ad Faild");
			  }
	    	Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    	// setPackage limits the send to the WhatsApp app.
	    	sendIntent.setPackage("com.whatsapp");
	        sendIntent.setType("text/plain");
	        sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
	        startActivity(Intent.createChooser(sendIntent,"Share With Social Media"));
	    }
	    if (v.getId() == R.id.btn_copy2107) {
			if (interstitialAd.isLoaded()) {
			  interstitialAd.show();
			  } else {
			  Log.d("AdsSample", "Interstitial ad Faild");
			  }
			clipboard.setText(statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
	    }

	}
	public void queryStatus(){
		String tableName = "Bnw_Status";
		// showStatus treats row position - 1 as the status numbered position, which matches the
		// 1..N keys that fillDatabase inserts.
		cursor = db.rawQuery("SELECT * FROM "+ tableName, null);
		cursor.moveToFirst();
	}

	public void openDatabase(){
		db = openOrCreateDatabase("MyDataBase5_1", MODE_PRIVATE, null);
	}

	public void createTable(){
		// BWNo is the integer primary key, so duplicate numbers are rejected; column 1 is Status,
		// which every getString(1) call reads.
		db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// this section's statuses, BWNo 1..N
	public void fillDatabase(){
		String[] statuses = {
			"मेरे हिस्से की धूप भी तुमने किसी और के आँगन में बाँट दी।",
			"तुम्हारी चिट्ठियाँ आज भी दराज़ में हैं, बस उनके लफ़्ज़ अब झूठे लगते हैं।",
			"जिस कंधे पर सिर रखकर रोया था, उसी ने पीठ फेर ली।",
			"बेवफ़ाई का हुनर तुमसे बेहतर कोई नहीं जानता।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// INSERT OR IGNORE skips numbers that already exist, so running this on every launch
			// keeps the existing rows and adds nothing new.
			db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadSavedNumber(){
		// Null until a number has first been saved, which sends onCreate to the full-table query.
		Jno = prefs.getString("Jno_Second", null);
	}

	public void showStatus(){
		// position is 1-based and cursor rows are 0-based, so status 3 is row 2.
		cursor.moveToPosition(position - 1);
		statusText.setText(cursor.getString(1));
	}

	public void saveCurrentNumber(){
		editor = prefs.edit();
		// Stored as text, so position 3 becomes "3"; onCreate parses it back with
		// Integer.parseInt.
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		prefs = getSharedPreferences(prefsFileName, Activity.MODE_PRIVATE);
	    setContentView(R.layout.shayari_master);

	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
	    interstitialAd.loadAd(adRequest);
	    //the main adView
	    AdView adView = findViewById(R.id.adView);
	    AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
	    .build();
	    adView.loadAd(request);

	    btnBack =  findViewById(R.id.btn_back2107);
	    btnBack.bringToFront();
	    btnBack.setOnClickListener(this);
	    
	    btnNext = findViewById(R.id.btn_next2107);
	    btnNext.bringToFront();
	    btnNext.setOnClickListener(this);
	    
	    btnShare = findViewById(R.id.btn_share2107);
	    btnShare.bringToFront();
	    btnShare.setOnClickListener(this);
	    
	    btnWhatsapp  = findViewById(R.id.btn_wp2107);
	    btnWhatsapp.bringToFront();
	    btnWhatsapp.setOnClickListener(this);
	    
	    btnCopy = findViewById(R.id.btn_copy2107);
	    btnCopy.bringToFront();
	    btnCopy.setOnClickListener(this);
	    
	    statusText = findViewById(R.id.main_SS2107);
	    titleText = findViewById(R.id.title_lable2107);
		openDatabase();
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		createTable();
		
		fillDatabase();
		loadSavedNumber();
		
		// With a saved number, the cursor holds only that one row at index 0, and the next Back or
		// Next click re-queries all rows.
		if (prefs.getString("Jno_Second",null) != null) {
			position = Integer.parseInt("" + Jno);
			String tableName = "Bnw_Status";
			String selectQuery = "SELECT * FROM " + tableName + " WHERE "
					+ "BWNo" + "='" + position + "'";
			cursor = db.rawQuery(selectQuery, null);
			cursor.moveToFirst();
		} else {
			queryStatus();

		}	    
	    // Both branches leave the cursor on its first row, so column 1 here is the text to show.
	    statusText.setText(cursor.getString(1).toString());
	    titleText.setText(getResources().getString(R.string.a_5_1_b));
	
	}



@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back-key event saves, not its key repeats; super then handles the key as
    // usual.
    if (keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {

    	saveCurrentNumber();

    }
    return super.onKeyDown(keyCode, event);
}



}
