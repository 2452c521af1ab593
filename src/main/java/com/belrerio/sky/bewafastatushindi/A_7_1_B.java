/*
 * Shows one Hindi status at a time from a local SQLite table, with back and next buttons that step
 * through the rows and wrap around at both ends. onCreate creates and seeds the table, then
 * restores the last status number from shared preferences, or starts at 1. The share, targeted
 * share and copy buttons act on whatever text is on screen, and each first shows an interstitial
 * ad if one has loaded. The current number is saved when sharing and when the back key is pressed.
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

/**
 * Paged viewer over the Bnw_Status table; position is the 1-based status number and wraps at
 * both ends.
 */
public class A_7_1_B extends Activity implements View.OnClickListener{
	
	Button backButton=null;
	Button nextButton=null;
	Button shareButton=null;
	Button whatsappButton=null;
	Button copyButton=null;
	
	ClipboardManager myClipboard;
	
	TextView statusText=null;
	TextView titleText=null;

	/**
	 * Same number as the BWNo key of the shown row; saveCurrentIndex stores it as a decimal string
	 * under "Jno_Second".
	 */
	int position=1;

	String prefsFileName="MySharedDataFile7_1";

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	SQLiteDatabase db=null;
	Cursor cursor=null;
	
	String savedNumber;
	
	private InterstitialAd interstitial;
	
	
	/**
	 * Reloads every row so that position - 1 can serve as a row offset, and leaves the cursor on
	 * the first row.
	 */
	public void queryStatus(){
		cursor=db.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void openDatabase() {
		db = openOrCreateDatabase("MyDataBase7_1", MODE_PRIVATE, null);
	}

	public void loadSavedNumber() {
		savedNumber = prefs.getString("Jno_Second", null);
	}

	public void createTable() {
		db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// The section's statuses, numbered 1 to N
	public void insertStatuses() {
		String[] statuses = {
			"तेरे जाने के बाद हर मौसम फीका लगता है।",
			"जिस पर सबसे ज़्यादा भरोसा था वही सबसे बड़ा धोखा निकला।",
			"दिल टूटा तो जाना कि वादे सिर्फ़ लफ़्ज़ होते हैं।",
			"अब किसी से मोहब्बत करने से भी डर लगता है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// INSERT OR IGNORE skips rows whose BWNo already exists, so running this on every
			// launch adds no duplicates.
			db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void refreshStatusText() {
		// Turns the 1-based number into a 0-based offset, e.g. position 3 reads row 2; column 1 is
		// Status.
		cursor.moveToPosition(position - 1);
		statusText.setText(cursor.getString(1));
	}

	public void saveCurrentIndex() {
		prefsEditor = prefs.edit();
		// Stored as a string; onCreate reads it back with loadSavedNumber and parses it with
		// Integer.parseInt.
		prefsEditor.putString("Jno_Second", "" + position);
		prefsEditor.commit();
	}
	@Override
	public void onClick(View view) {
		if (view.getId()== R.id.btn_back2107) {
			// Queries again before moving, since a resumed launch leaves the cursor holding only a
			// single row.
			queryStatus();
			int count = cursor.getCount();
			if (position!=1) {
				position--;
			}else{
				// Stepping back from 1 wraps to the last row, e.g. with 4 rows position 1 becomes
				// 4.
				position=count;
			}
			refreshStatusText();
		}else if (view.getId() == R.id.btn_next2107) {
			queryStatus();
			int count = cursor.getCount();
			position++;
			// Going past the last row wraps to 1.
			if (count<position) {
				position=1;
			}
			refreshStatusText();
		}else if (view.getId() == R.id.btn_share2107) {

			// Interstitial ad

			saveCurrentIndex();
			// If no ad has loaded, the click only logs and the share still goes ahead.
			if (interstitial.isLoaded()) {
				interstitial.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The cast works only while statusText holds a String, as both setText calls in this
			// class give it.
			intent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			
			// Let the user pick the app to share with
			 startActivity(Intent.createChooser(intent, "Share With Social Media"));
			
		}else if (view.getId() == R.id.btn_wp2107) {
			
			// Interstitial ad
			
			if (interstitial.isLoaded()) {
				interstitial.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Limits the chooser to apps in the named package.
			intent.setPackage("com.whatsapp");
			intent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
		} else if (view.getId() == R.id.btn_copy2107) {
			
			// Interstitial ad
			
			if (interstitial.isLoaded()) {
				interstitial.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			// Copies the text as it is on screen, so it matches what the back and next buttons
			// last showed.
			myClipboard.setText(statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full screen
		 this.getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs=this.getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		
		// AdMob interstitial
		
		   interstitial = new InterstitialAd(this);

		    // Insert the Ad Unit ID
		   interstitial.setAdUnitId(getResources().getString(R.string.ad_interstitial));

			// This request is used only for the interstitial; the banner below builds its own.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		    // Load the interstitial ad
		   interstitial.loadAd(adRequest);

			// AdMob banner

		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build());
		
		// Views
		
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
		titleText=findViewById(R.id.title_lable2107);
		
		// The database must be open before createTable and insertStatuses run, and the table must
		// exist before rows are inserted.
		openDatabase();
		
		// Copy and paste
		
		 myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		
		loadSavedNumber();

		createTable();
		
		insertStatuses();

		// Resume from the saved status number if there is one
		if (prefs.getString("Jno_Second", null)==null) {
			queryStatus();
		}else {
			// The saved string is parsed again, and the cursor then holds just the matching row,
			// which is why the click handlers query again before paging.
			position=Integer.parseInt(""+savedNumber);
			cursor=db.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'", null);
			cursor.moveToFirst();
		}

		// Relies on the query having returned a row; the cursor is already on its first row.
		statusText.setText(cursor.getString(1).toString());
		titleText.setText(getResources().getString(R.string.a_7_1_b));
	}
	
	// Save the current position when the back button is pressed
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Saves only on the first back event and not on repeats from a held key; super then
	        // handles the key as usual.
	        if ((keyCode == KeyEvent.KEYCODE_BACK)
	                && (event.getRepeatCount() == 0)) {
	            saveCurrentIndex();
	        }

	        return super.onKeyDown(keyCode, event);
	    }

}
