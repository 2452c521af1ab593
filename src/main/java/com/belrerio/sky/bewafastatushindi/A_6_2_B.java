/*
 * Shows one status text at a time from a private SQLite table, lets the user step forward and back
 * through it with wraparound, and share, send or copy the current text, showing an interstitial ad
 * first when one has loaded. onCreate opens the database, creates and seeds the table, then
 * restores the last position from shared preferences or starts at the first row. The 1-based
 * position field is shared by navigation, display and persistence. The position is saved when the
 * user shares or presses back.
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

public class A_6_2_B extends Activity implements View.OnClickListener{

	TextView shayariText,titleLabel;
	Button backButton,nextButton,whatsappButton;
	Button shareButton,copyButton;
	String bwNo;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	SQLiteDatabase database;
	Cursor cursor;
	ClipboardManager clipboard;
	/**
	 * 1-based BWNo of the status on screen; showStatus subtracts one to get the cursor row index.
	 */
	int position=1;
	
	
	/**
	 * The file holds one key, "Jno_Second", whose value is the position written as a string.
	 */
	String prefsFileName = "MySharedDataFile6_2";
	
	private InterstitialAd interstitialAd;

	public void loadStatus()
    {
		// Replaces the cursor with all rows, moved to the first; onCreate shows that row when no
		// position has been saved.
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
    	cursor.moveToFirst();
    }
	
	public void openDatabase()
	{
		// Database operations below need this to run first, or database is null.
		database = openOrCreateDatabase("MyDataBase6_2", MODE_PRIVATE, null);
	}
	
	public void createStatusTable()
	{
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}
	
	// Fills this section's statuses, BWNo 1..N.
	public void insertStatusData()
	{
		String[] statuses = {
			"तेरी एक मुस्कान के लिए सारी दुनिया छोड़ सकता हूँ।",
			"मोहब्बत ज़ुबान से नहीं, आँखों से कही जाती है।",
			"तू पास हो तो हर शाम सुहानी लगती है।",
			"दिल ने तुझे चुना है, अब यहाँ किसी और की जगह नहीं।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// BWNo is the primary key, so OR IGNORE makes reseeding on every onCreate harmless:
			// existing rows keep their text.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}
	
	public void readSavedPosition()
	{
		// Yields null until savePosition has run once.
		bwNo = prefs.getString("Jno_Second", null);
	}
	
	public void showStatus()
	{
		cursor.moveToPosition(position - 1);
		// Column 0 is BWNo and column 1 is Status.
		shayariText.setText(cursor.getString(1));
	}
	
	public void savePosition()
	{
		editor = prefs.edit();
		// Stored as a string, so onCreate parses it back with Integer.parseInt.
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}
	
	
	@Override
	public void onClick(View v) {
		 {
			if(v.getId() == R.id.btn_back2107)
			{
				loadStatus();
				// going back from the first status wraps around to the last one
		   	    int count = cursor.getCount();
		   	    // With 4 rows, position 1 becomes 4; otherwise it drops by one.
		   	    if(position == 1)
		   	    	position =count;
		   	    else
		   	    	position--;
				showStatus();
			}
			else if(v.getId()==R.id.btn_next2107)
			{
				loadStatus();
				int count = cursor.getCount();
				position++;
				// With 4 rows, position 4 becomes 5, which exceeds the count, so it resets to 1.
				if(count<position)
					{ position=1;
				      }
				showStatus();
			}
			else if(v.getId()==R.id.btn_share2107)
			{
				// Share is the only button that saves the position; the back key also saves it.
				savePosition();
				// The chooser starts whether or not the ad is ready, so a failed ad never blocks
				// sharing.
				if(interstitialAd.isLoaded())
    	       	{
    	           interstitialAd.show();
    	       	}
    	       	else
    	       	{
    	       		Log.d("AdsSample", "Interstitial ad Faild");
    	       	}
					
				Intent intent = new Intent(Intent.ACTION_SEND);
    	        intent.setType("text/plain");
    	        intent.putExtra(android.content.Intent.EXTRA_TEXT, (String) shayariText.getText());

				
				startActivity(Intent.createChooser(intent, "Share With Social Media"));
				
				
			}
			else if(v.getId() == R.id.btn_wp2107)
			{
				if(interstitialAd.isLoaded())
    	       	{
    	           interstitialAd.show();
    	       	}
    	       	else
    	       	{
    	       		Log.d("AdsSample", "Interstitial ad Faild");
    	       	}
				
				
				Intent intent = new Intent(Intent.ACTION_SEND);
    	        // Restricts the send intent to a single app package before the chooser wraps it.
    	        intent.setPackage("com.whatsapp");
    	        intent.setType("text/plain");
    	        intent.putExtra(android.content.Intent.EXTRA_TEXT, (String) shayariText.getText());
    	        startActivity(Intent.createChooser(intent, "Share With Social Media"));
		
			}
			
			else if(v.getId()== R.id.btn_copy2107)
			{
				if(interstitialAd.isLoaded())
    	       	{
    	           interstitialAd.show();
    	       	}
    	       	else
    	       	{
    	       		Log.d("AdsSample", "Interstitial ad Faild");
    	       	}
				
				// Uses the older android.text clipboard API, which takes the text directly.
				clipboard.setText(shayariText.getText());
				Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			}
		}
		
		
	}

	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		// prefs must exist before readSavedPosition and the saved-position check run.
		prefs = this.getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		
		interstitialAd = new InterstitialAd(this);
     	interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
     	
     	AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
  		// The ad is requested once here; the isLoaded checks in onClick skip showing it until the
  		// request completes.
  		interstitialAd.loadAd(adRequest);
     	
    	((AdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		
	 	backButton = findViewById(R.id.btn_back2107);
		backButton.bringToFront();
	 	backButton.setOnClickListener(this);
	 	
	 	nextButton = findViewById(R.id.btn_next2107);
		nextButton.bringToFront();
	 	nextButton.setOnClickListener(this);
	 	
	 	shareButton = findViewById(R.id.btn_share2107);
	 	shareButton.bringToFront();
	 	shareButton.setOnClickListener(this);
	 	
	 	whatsappButton =  findViewById(R.id.btn_wp2107);
	 	whatsappButton.bringToFront();
	 	whatsappButton.setOnClickListener(this);
	 	
	 	copyButton =  findViewById(R.id.btn_copy2107);
 		copyButton.bringToFront();
 	 	copyButton.setOnClickListener(this);
 	 	
		shayariText = findViewById(R.id.main_SS2107);
		titleLabel = findViewById(R.id.title_lable2107);
		
		// Open, create and seed must happen in this order before any query.
		openDatabase();
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		createStatusTable();
	 	insertStatusData();
	 	

				readSavedPosition();
				
				
				if(prefs.getString("Jno_Second", null) == null)
				   	{
				   		loadStatus();
				   	}
				   	else
				   	{
				   		// A saved value of "3" gives position 3.
				   		position = Integer.parseInt("" + bwNo);
				   		
				   		// Returns only the saved row, so cursor row 0 is that status; the next
				   		// navigation click calls loadStatus to reload the full table.
				   		cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'", null);
				   		cursor.moveToFirst();
				   	}
				   	
			
				   // Reads the Status column from whichever cursor the branch above produced.
				   shayariText.setText(cursor.getString(1).toString());
				   		
		   titleLabel.setText(getResources().getString(R.string.a_6_2_b));
	}
	        
	 
	 
	 @Override  
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
  // A repeat count of 0 saves only on the first back event, not on auto-repeats; super still
  // handles the key normally.
  if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
   {
    
	  savePosition();
  }
  return super.onKeyDown(keyCode, event);
 }	
	 
	    
}
