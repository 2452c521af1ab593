/*
 * Shows short status texts from a private SQLite table one at a time, with back and next buttons
 * that wrap around the list, plus share, single-app share and copy actions. onCreate opens the
 * database, creates and seeds the table, then restores the last viewed position from
 * SharedPreferences. The field index is the shared state: onClick moves it and updateStatus shows
 * the cursor row at index - 1. Position is persisted only on share and on the first Back key
 * press, and the interstitial ad is shown before share or copy once it has loaded.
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

@SuppressWarnings("deprecation")
public class A_2_2_B extends Activity implements View.OnClickListener{
    TextView mainTextView;
    TextView titleTextView;
    Button backButton;
    Button nextButton;
    Button shareButton;
    Button whatsAppButton;
    Button copyButton;
    SharedPreferences prefs;
    /**
     * Private preferences file whose "Jno_Second" key stores index as a string.
     */
    String prefsFileName="MySharedDataFile2_2";
    SharedPreferences.Editor prefsEditor;
    ClipboardManager clipboardManager;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * One-based position that matches BWNo, so row N of the table sits at cursor position N - 1.
     */
    int index=1;
    String savedNumber;
	private InterstitialAd interstitialAd;

    // Loads every status row and moves to the first one.
    public void loadAllStatuses(){
    	cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
    	cursor.moveToFirst();
    }

    public void openDatabase(){
        db = openOrCreateDatabase("MyDataBase2_2", MODE_PRIVATE, null);
    }

    public void loadSavedNumber(){
        savedNumber = prefs.getString("Jno_Second", null);
    }

    public void createTable(){
        db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
    }

    // Puts this section's statuses in, numbered 1..N.
    public void insertStatuses(){
        String[] statuses = {
                "भीड़ में रहकर भी आज मैं बिल्कुल अकेला हूँ।",
                "रातें लंबी हैं और तेरी यादें उनसे भी लंबी।",
                "तन्हाई अब मेरी सबसे सच्ची दोस्त बन गई है।"
        };
        for (int i = 0; i < statuses.length; i++) {
            // BWNo is the primary key, so on every launch after the first each insert hits an
            // existing id and is ignored, keeping exactly rows 1 to 3 without duplicates.
            db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
        }
    }

    public void updateStatus(){
        // Expects cursor to hold the full table in BWNo order, which is why onClick re-queries
        // before calling this; with three rows and index 3 it moves to position 2.
        cursor.moveToPosition(index - 1);
        mainTextView.setText(cursor.getString(1));
    }

    public void savePosition(){
        prefsEditor = prefs.edit();
        // Stored as text, for example "2", and turned back into an int with parseInt in onCreate.
        prefsEditor.putString("Jno_Second", "" + index);
        // commit writes synchronously, so the value is on disk before the share chooser or the
        // activity exit that follows.
        prefsEditor.commit();
    }
    
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature must be requested before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);prefs=this.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        setContentView(R.layout.shayari_master);    
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        AdRequest request = new AdRequest.Builder()
        		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
        		.addTestDevice("")
        		.build();
     // Begin loading your interstitial.
        interstitialAd.loadAd(request);
 // Add the AdView.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
    	.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	    .addTestDevice("")
		.build();
        adView.loadAd(adRequest);
        backButton=findViewById(R.id.btn_back2107);
        backButton.bringToFront();
        backButton.setOnClickListener(this);
        nextButton=findViewById(R.id.btn_next2107);
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);
        shareButton=findViewById(R.id.btn_share2107);
        shareButton.bringToFront();
        shareButton.setOnClickListener(this);
        whatsAppButton=findViewById(R.id.btn_wp2107);
        whatsAppButton.bringToFront();
        whatsAppButton.setOnClickListener(this); 
        copyButton=findViewById(R.id.btn_copy2107);
        copyButton.bringToFront();
        copyButton.setOnClickListener(this); 
        mainTextView = findViewById(R.id.main_SS2107);
        titleTextView = findViewById(R.id.title_lable2107);
        openDatabase();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        loadSavedNumber(); 
        createTable();
        insertStatuses();
        // No saved key means first use, so the default index of 1 and the first row are used.
        if(prefs.getString("Jno_Second", null)==null) {
        	cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
        	cursor.moveToFirst();
        } else {
        	// A saved "3" becomes index 3, and the query below then fetches only that row.
        	index=Integer.parseInt(""+savedNumber);
            // This cursor holds a single row, but both navigation buttons replace it with a
            // full-table query before indexing into it.
            cursor = db.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+index+"'", null);
            cursor.moveToFirst();
        }
        // Column 1 is Status; column 0 is BWNo.
        mainTextView.setText((cursor.getString(1)).toString());
        titleTextView.setText(getResources().getString(R.string.a_2_2_b));
    }
    
    @Override
    public void onClick(View v){	
    	if(v.getId()==R.id.btn_back2107){
    		cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
    		cursor.moveToFirst();
    		int recCount = cursor.getCount();
    		// Wraps backward: with three rows, index 1 becomes 3 and index 3 becomes 2.
    		index=(index!=1)? index-1 :recCount;
    		updateStatus();
        }else if(v.getId()==R.id.btn_next2107){
    		cursor = db.rawQuery("SELECT * FROM Bnw_Status", null);
    		cursor.moveToFirst();
    		int recCount = cursor.getCount();
    		// Wraps forward: with three rows, index 3 becomes 4, which exceeds the count, so it
    		// resets to 1.
    		index++;
    		if(recCount<index){
    			index=1;
    		}
    		updateStatus();
    	} else if(v.getId()==R.id.btn_share2107){
    		// Share is the only button that saves the position; the other actions leave the stored
    		// value unchanged.
    		savePosition();
    		if (interstitialAd.isLoaded()) {
    			interstitialAd.show();
	          	  } else {
	          	    Log.d("AdsSample", "Interstitial ad Faild");
	          	  }    
    		Intent sharedIntent = new Intent(Intent.ACTION_SEND);
        	sharedIntent.setType("text/plain");
        	// Sends whatever status is currently shown, not a fresh read from the database.
        	sharedIntent.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
        	startActivity(Intent.createChooser(sharedIntent, "Share With Social Media"));   		
    	} else if(v.getId()==R.id.btn_wp2107){
    		if (interstitialAd.isLoaded()) {
    			interstitialAd.show();
	          	  } else {
	          	    Log.d("AdsSample", "Interstitial ad Faild");
	          	  } 
    		Intent sharedIntent = new Intent(Intent.ACTION_SEND);
    		// Limits the send to the one package named here, and the chooser wraps it.
    		sharedIntent.setPackage("com.whatsapp"); 
        	sharedIntent.setType("text/plain");
        	sharedIntent.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
        	startActivity(Intent.createChooser(sharedIntent, "Share With Social Media"));   		
    	} else if(v.getId()==R.id.btn_copy2107){
    		if (interstitialAd.isLoaded()) {
    			interstitialAd.show();
	          	  } else {
	          	    Log.d("AdsSample", "Interstitial ad Faild");
	          	  } 
    		// Uses the android.text ClipboardManager, which the class-level deprecation
    		// suppression covers.
    		clipboardManager.setText(mainTextView.getText());
    		Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();		
    	}
    } 
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) { 
	     // Checking for repeat count 0 saves once per press rather than for every repeat of a held
	     // key; super still handles Back, so the activity then closes as usual.
	     if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
	    	 savePosition();
	     } 
	     return super.onKeyDown(keyCode, event); 
	} 
}
