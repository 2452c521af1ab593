/*
 * Shows one Hindi status at a time from a private SQLite table and lets the user step through them
 * with wraparound, or share, send or copy the current text. onCreate opens the database, creates
 * and fills the table, then starts at the first row or resumes at the number saved in preferences.
 * currentIndex is the 1-based status number that every handler shares. The index is saved only on
 * share or the device back key, so that is where a later launch resumes.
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

// Activity for one status screen: moves between statuses, shares or copies the text,
// and shows ads.
public class A_1_3_B extends Activity implements View.OnClickListener {

	Cursor cursor;
	SQLiteDatabase database;
	TextView mainText;
	
	Button backButton,nextButton,shareButton,whatsAppButton,copyButton;
	
	TextView titleLabel;
	ClipboardManager clipboard;
	String savedNumber; 
 
	/**
	 * 1-based status number; the row shown is cursor position currentIndex - 1, and this is the
	 * value saved under the key Jno_Second.
	 */
	int currentIndex=1;
	 
	String preferencesFileName="MySharedDataFile1_3";
	// A shared preference object (A Kind of file)
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;

	// Loads every status and moves to the first row
	public void loadAllStatuses() {
		// Replaces the cursor with one over every row, so positions 0 to count-1 exist for
		// showCurrentStatus.
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase1_3", MODE_PRIVATE, null);
	}

	public void prepareDatabase() {
		// IF NOT EXISTS lets onCreate run this on every launch without error.
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// This screen's statuses, numbered 1 to N
	public void insertStatuses() {
		String[] statuses = {
			"प्यार किया था सौदा नहीं, फिर भी हिसाब माँगा गया।",
			"तेरे बिना भी जी लेंगे, बस हँसना भूल जाएँगे।",
			"मोहब्बत में हार कर भी हमने तुम्हें ही दुआ दी।",
			"एक तेरा नाम था जो हर धड़कन में बसता था।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// OR IGNORE skips keys that already exist, so repeated launches keep four rows instead
			// of failing on the primary key.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadSavedNumber() {
		savedNumber = preferences.getString("Jno_Second", null);
	}

	public void showCurrentStatus() {
		// Assumes the cursor covers all rows, as it does after loadAllStatuses; column 1 is Status
		// and column 0 the BWNo key.
		cursor.moveToPosition(currentIndex - 1);
		mainText.setText(cursor.getString(1));
	}

	public void saveState() {
		editor = preferences.edit();
		editor.putString("Jno_Second", "" + currentIndex);
		// commit writes synchronously, so the value is stored before the activity finishes or
		// starts another.
		editor.commit();
	}
 
	@Override
 	protected void onCreate(Bundle savedInstanceState) {
     
	super.onCreate(savedInstanceState);
	// Has to come before setContentView, which is why the title bar is dropped here first.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
     
     // Load SharedPreferenceFile
    preferences = getSharedPreferences(preferencesFileName, MODE_PRIVATE);
	setContentView(R.layout.shayari_master);
	
	// Google Ads	
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId(getResources()
			.getString(R.string.ad_interstitial)); 
	// Create ad request.
	AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

	// Begin loading your interstitial.
	interstitialAd.loadAd(adRequest);

	// Find the AdView by its ID.
	AdView adView = this.findViewById(R.id.adView);

	// Initiate a generic request to load it with an ad.
		adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
	// End Of Google Ads
	
	 
 	// Load Buttons & Utilities	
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
 	titleLabel = findViewById(R.id.title_lable2107); 	
 	openDatabase();
 
	clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
	
	// Load Database
 
  	prepareDatabase();	
  	insertStatuses();
  
  	loadSavedNumber();
  
  	// With no saved number, the cursor spans all rows and sits on the first, which matches the
  	// default currentIndex of 1.
  	if(preferences.getString("Jno_Second",null)==null){
  		loadAllStatuses();
  }
  	else{
  		// savedNumber comes from loadSavedNumber(); the "" prefix turns a null into the text
  		// "null", which makes parseInt throw rather than return a value.
  		currentIndex = Integer.parseInt(""+savedNumber);
  	// Here the cursor holds only the one matching row, which is why every navigation branch in
  	// onClick reloads all rows before moving.
  	cursor=database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + currentIndex+"'",null);
  	cursor.moveToFirst();
  }
  	
	// Reads whichever row the branch above left the cursor on.
	mainText.setText(cursor.getString(1).toString());
	titleLabel.setText(getResources().getString(R.string.a_1_3_b));
 	}

	  // Do When Button Pressed
	@Override
	public void onClick(View v) {
		
			if(v.getId()==R.id.btn_back2107){
						
						loadAllStatuses();
						// Wraps backward: with four rows, index 1 becomes 4, while 3 becomes 2.
						if(currentIndex!=1)
							currentIndex=currentIndex-1;
						else
							currentIndex= cursor.getCount();
						showCurrentStatus();
			}
			else if(v.getId()==R.id.btn_next2107){
				loadAllStatuses();
				// Wraps forward: with four rows at index 4, the test 4 < 5 resets to 0 and the
				// increment then gives 1.
				if(cursor.getCount()<(currentIndex+1))
				{currentIndex=0;}
				currentIndex=currentIndex+1; 
				showCurrentStatus();
				
				}
			else if(v.getId()==R.id.btn_share2107){
					// Saves the index before leaving for the share chooser, so a later onCreate
					// resumes at this status.
					saveState();
					// Google Ads
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {

						Log.d("AdsSample", "Interstitial ad Faild");
					}
					Intent shareIntent=new Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) mainText.getText());
					A_1_3_B.this.startActivity(Intent.createChooser(shareIntent, "Share With Social Media"));
					
					
										
				}
			else  if(v.getId()==R.id.btn_wp2107){
				
				  // Unlike the share branch, this path and the copy path do not call saveState.
				  if (interstitialAd.isLoaded()) {
					  interstitialAd.show();
				  } else {
			
				      Log.d("AdsSample", "Interstitial ad Faild");
				  }
				  Intent waIntent = new Intent(android.content.Intent.ACTION_SEND);
				  // Restricting the intent to that package means the chooser offers only its
				  // activities.
				  waIntent.setPackage("com.whatsapp");
				  waIntent.setType("text/plain");
				  waIntent.putExtra(android.content.Intent.EXTRA_TEXT, (String) mainText.getText());
				  startActivity(Intent.createChooser(waIntent, "Share With Social Media"));
	            }
			
			else if(v.getId()==R.id.btn_copy2107){
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {

					Log.d("AdsSample", "Interstitial ad Faild");
				}
				clipboard.setText(mainText.getText());
				Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000 ).show();	
				
			}
		
	}
	

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	  // Only the first event of a held back key saves, so repeats do not write again; super
    	  // then handles the key as usual.
    	  if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
		                      saveState();	                
    	  } 

	    
	    return super.onKeyDown(keyCode, event);
	    
	}
	
 }
