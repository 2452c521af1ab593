/*
 * Shows Hindi status lines one at a time from a private SQLite table, which is created and filled
 * with a fixed list each time the screen is created. A 1-based position selects the row shown, and
 * back and next move it with wraparound at both ends. The share, app-specific share and copy
 * actions send or copy the text on screen, and each first tries to show an interstitial ad. The
 * position is kept as a string in SharedPreferences, written on share and on the back key and read
 * in onCreate. The database must be opened and the table created and filled before any query runs.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class A_2_5_B extends Activity implements View.OnClickListener
{
	/**
	 * Loaded once in onCreate. Each action button shows it only when loading has finished, and
	 * otherwise just logs.
	 */
	private InterstitialAd interstitialAd;
	Button backButton, nextButton, shareButton, whatsappButton, copyButton;
	Cursor cursor;
	TextView statusText, titleLabel;
	ClipboardManager clipboard;
	/**
	 * Row number of the shown status, matching BWNo because rows are inserted as 1..N. showStatus
	 * subtracts 1 to get the cursor index, so position 3 reads cursor row 2.
	 */
	int position = 1;
	SQLiteDatabase database;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String prefsFileName = "MySharedDataFile2_5";
	/**
	 * Holds the saved position as text, or null when nothing has been saved under the key yet.
	 */
	String savedNumber;
	
	/**
	 * Replaces the cursor with every row of the table. The click handlers call this before moving
	 * so that getCount gives the full row total.
	 */
	public void queryStatus()
	{
		cursor=database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void openDatabase()
	{
		database = openOrCreateDatabase("MyDataBase2_5", MODE_PRIVATE, null);
	}

	public void createTable()
	{
		// IF NOT EXISTS lets onCreate run this on every launch without failing once the table
		// exists.
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// Puts this section's statuses in, numbered 1..N.
	public void insertStatuses()
	{
		String[] statuses = {
				"तूने तो दिल तोड़ा, पर मैंने फिर भी तुझे दुआ दी।",
				"आँखों में आँसू हैं, पर होंठों पर अब भी तेरा नाम है।",
				"तेरे जाने के बाद यह दिल किसी और का न हो सका।",
				"जो टूट कर चाहता है, वही सबसे ज़्यादा टूटता है।",
				"बेवफाई तूने की और सज़ा मेरे दिल को मिली।"
		};
		for (int i = 0; i < statuses.length; i++)
		{
			// BWNo is the primary key, so OR IGNORE skips numbers already present and repeated
			// launches add no duplicates. Numbering starts at 1 because of i + 1.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadSavedNumber()
	{
		savedNumber = prefs.getString("Jno_Second", null);
	}

	public void showStatus()
	{
		// Needs a full-table cursor from queryStatus. Column 1 is Status under the table's (BWNo,
		// Status) layout.
		cursor.moveToPosition(position - 1);
		statusText.setText(cursor.getString(1));
	}

	public void savePosition()
	{
		editor = prefs.edit();
		// Stored as a string and parsed back with Integer.parseInt in onCreate.
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}

	@Override
	public void onClick(View v)
	{
		
		   if (v.getId() == R.id.btn_back2107) 
		   {
			   queryStatus();
			   int totalCount=cursor.getCount();
			   // Wraps backward: with 5 rows, position 1 becomes 5, and any other position drops
			   // by one.
			   if (position == 1) 
			   {
				   position = totalCount;
			   }
			   else
			   {
				   position = position-1;  
			   }
			   showStatus();
		   	}
		   else if(v.getId() == R.id.btn_next2107)
		   {
			   queryStatus();
			   int totalCount=cursor.getCount();
				   // With 5 rows, position 5 becomes 6, which exceeds the count, so it resets to
				   // 1.
				   position = position+1;
				   // Wrap around to the first status after the last one
				   if(totalCount<position)
				   {
					   position=1;
				   }
			   showStatus();
		   }
		   else if (v.getId() == R.id.btn_share2107) 
		   {
			   // Saves the position before the chooser takes the user away from this screen.
			   savePosition();
			   if(interstitialAd.isLoaded())
				   {
					   interstitialAd.show();
				   }
				   else
				   {
					   Log.d("AdsSample", "Interstitial ad Faild");
				   }
			
			   Intent sharingIntent = new    Intent(Intent.ACTION_SEND);
			
			   sharingIntent.setType("text/plain");

			   // Shares exactly the text now shown on screen.
			   sharingIntent.putExtra(
					   Intent.EXTRA_TEXT,(String) statusText.getText());

			   startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
		   }
		   else if(v.getId()==R.id.btn_wp2107)
		   {
			   if(interstitialAd.isLoaded())
				   {
					   interstitialAd.show();
				   }
				   else
				   {
					   Log.d("AdsSample", "Interstitial ad Faild");
				   }
			   Intent sharingIntent = new    Intent(Intent.ACTION_SEND);
			   
			   // Limits the send intent to the one app package named here, and still wraps it in a
			   // chooser.
			   sharingIntent.setPackage("com.whatsapp");
			   sharingIntent.setType("text/plain");
			   sharingIntent.putExtra(
					   Intent.EXTRA_TEXT,(String) statusText.getText());
			   startActivity(Intent.createChooser(sharingIntent, "Share With Social Media"));
		   }
		   else if (v.getId() == R.id.btn_copy2107) 
		   {
			   if (interstitialAd.isLoaded()) 
			   {
				   interstitialAd.show();
			   }
			   else
			   {
				   Log.d("AdsSample", "Interstitial ad Faild");
			   }
			   // Copies the shown text whether or not the ad was displayed.
			   clipboard.setText(statusText.getText());
			   Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		   }
	   }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // prefs must exist before loadSavedNumber and the later key check read it.
        prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        setContentView(R.layout.shayari_master);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("").build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(interstitialRequest);

        AdView adView = findViewById(R.id.adView);
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("").build();
        adView.loadAd(bannerRequest);

		backButton = findViewById(R.id.btn_back2107);
		// Brings each button in front of sibling views so it stays clickable.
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
		
		statusText=findViewById(R.id.main_SS2107);
		titleLabel=findViewById(R.id.title_lable2107);
		
		// Open, create and fill must happen in this order before the first query.
		openDatabase();
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
   		createTable();
   		insertStatuses();
   		loadSavedNumber();
   		
   		 // When nothing has been saved, the full table is queried and position stays 1, so the
   		 // first status is shown.
   		 if((prefs.getString("Jno_Second",null))==null)
   		 {
   			 queryStatus();
   		 }
   		 else
   		 {
   			 // A saved value of "3" gives position 3.
   			 position=Integer.parseInt(savedNumber+"");
   			 // The cursor here holds only the saved row. Back and next re-query the full table
   			 // before they move, so this narrower cursor never has to be stepped through.
   			 cursor=database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'", null);
			 cursor.moveToFirst();
   		 }
   		 
   		statusText.setText(cursor.getString(1).toString());
   		titleLabel.setText(getResources().getString(R.string.a_2_5_b));
	}

	@Override   
	public boolean onKeyDown(int keyCode, KeyEvent event) {   
		// Saves only on the first back-key event and not on key repeats. The super call then goes
		// on with normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK 
				&& event.getRepeatCount() == 0) {
			savePosition();
		} 
		return super.onKeyDown(keyCode, event);   
	}
}
