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
 * Paged viewer over the Bnw_Status table; currentPTN is the 1-based status number and wraps at
 * both ends.
 */
public class A_7_1_B extends Activity implements View.OnClickListener{
	
	Button btn_prev=null;
	Button btn_next=null;
	Button btn_share=null;
	Button btn_whatsapp=null;
	Button btn_copy=null;
	
	ClipboardManager myClipboard;
	
	TextView main_SS=null;
	TextView title_lable=null;

	int currentPTN=1;

	String JKCW="MySharedDataFile7_1";

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	SQLiteDatabase db=null;
	Cursor cursors=null;
	
	String Jno_Second;
	
	private InterstitialAd interstitial;
	
	
	public void load_Main_status(){
		// Re-run on every prev/next tap so the row count reflects the table as it is now; the
		// cursor is left on the first row.
		cursors=db.rawQuery("SELECT * FROM Bnw_Status", null);
		cursors.moveToFirst();
	}

	public void initViews() {
		db = openOrCreateDatabase("MyDataBase7_1", MODE_PRIVATE, null);
	}

	public void initPreferences() {
		Jno_Second = prefs.getString("Jno_Second", null);
	}

	public void initStatusHistory() {
		db.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// The section's statuses, numbered 1 to N
	public void initDatabase() {
		String[] statuses = {
			"तेरे जाने के बाद हर मौसम फीका लगता है।",
			"जिस पर सबसे ज़्यादा भरोसा था वही सबसे बड़ा धोखा निकला।",
			"दिल टूटा तो जाना कि वादे सिर्फ़ लफ़्ज़ होते हैं।",
			"अब किसी से मोहब्बत करने से भी डर लगता है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			db.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void refreshStatusText() {
		cursors.moveToPosition(currentPTN - 1);
		main_SS.setText(cursors.getString(1));
	}

	public void saveCurrentIndex() {
		prefsEditor = prefs.edit();
		prefsEditor.putString("Jno_Second", "" + currentPTN);
		prefsEditor.commit();
	}
	@Override
	public void onClick(View argv) {
		if (argv.getId()== R.id.btn_back2107) {
			load_Main_status();
			int OOP = cursors.getCount();
			// Going back from status 1 wraps to the last row, e.g. with 40 rows, 1 becomes 40.
			if (currentPTN!=1) {
				currentPTN--;
			}else{
				currentPTN=OOP;
			}
			refreshStatusText();
		}else if (argv.getId() == R.id.btn_next2107) {
			load_Main_status();
			int OOP = cursors.getCount();
			currentPTN++;
			// Going past the last row wraps to 1: reset to 0 and then step up once.
			if (OOP<currentPTN) {
				currentPTN=0;
				currentPTN++;
			}
			refreshStatusText();
		}else if (argv.getId() == R.id.btn_share2107) {

			// Interstitial ad

			saveCurrentIndex();
			// Sharing does not wait for the ad; if none has loaded yet, only a log line is
			// written.
			if (interstitial.isLoaded()) {
				interstitial.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The cast assumes the view holds a plain String, which is what setText(String) in
			// onCreate puts there.
			intent.putExtra(Intent.EXTRA_TEXT, (String) main_SS.getText());
			
			// Let the user pick the app to share with
			 startActivity(Intent.createChooser(intent, "Share With Social Media"));
			
		}else if (argv.getId() == R.id.btn_wp2107) {
			
			// Interstitial ad
			
			if (interstitial.isLoaded()) {
				interstitial.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Restricting the target package means the chooser lists WhatsApp only, so it is empty
			// when WhatsApp is missing.
			intent.setPackage("com.whatsapp");
			intent.putExtra(Intent.EXTRA_TEXT, (String) main_SS.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
		} else if (argv.getId() == R.id.btn_copy2107) {
			
			// Interstitial ad
			
			if (interstitial.isLoaded()) {
				interstitial.show();
			}else{
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			myClipboard.setText(main_SS.getText());
			// The duration argument is passed as the literal 2000 rather than a LENGTH_ constant.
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
		// Preferences must be opened before the saved position is read further down.
		prefs=this.getSharedPreferences(JKCW, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		
		// AdMob interstitial
		
		   interstitial = new InterstitialAd(this);

		    // Insert the Ad Unit ID
		   interstitial.setAdUnitId(getResources().getString(R.string.ad_interstitial));

			AdRequest adRequestI = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		    // Load the interstitial ad
		   interstitial.loadAd(adRequestI);

			// AdMob banner

		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build());
		
		// Views
		
		btn_prev=findViewById(R.id.btn_back2107);
		btn_prev.bringToFront();
		btn_prev.setOnClickListener(this);
		
		btn_next=findViewById(R.id.btn_next2107);
		btn_next.bringToFront();
		btn_next.setOnClickListener(this);
		
		btn_share=findViewById(R.id.btn_share2107);
		btn_share.bringToFront();
		btn_share.setOnClickListener(this);
		
		btn_whatsapp=findViewById(R.id.btn_wp2107);
		btn_whatsapp.bringToFront();
		btn_whatsapp.setOnClickListener(this);
		
		btn_copy=findViewById(R.id.btn_copy2107);
		btn_copy.bringToFront();
		btn_copy.setOnClickListener(this);
		
		main_SS=findViewById(R.id.main_SS2107);
		title_lable=findViewById(R.id.title_lable2107);
		
		initViews();
		
		// Copy and paste
		
		 myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		
		initPreferences();

		initStatusHistory();
		
		initDatabase();

		// Resume from the saved status number if there is one
		if (prefs.getString("Jno_Second", null)==null) {
			load_Main_status();
		}else {
			// Concatenating with "" turns a null field into the text "null", which parseInt
			// rejects.
			currentPTN=Integer.parseInt(""+Jno_Second);
			cursors=db.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+currentPTN+"'", null);
			cursors.moveToFirst();
		}

		// Column 1 holds the status text; this needs a current row, so an empty table or an
		// unmatched saved number fails here.
		main_SS.setText(cursors.getString(1).toString());
		title_lable.setText(getResources().getString(R.string.a_7_1_b));
	}
	
	// Save the current position when the back button is pressed
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Only the first back-key event saves the position, so holding the key does not write
	        // again.
	        if ((keyCode == KeyEvent.KEYCODE_BACK)
	                && (event.getRepeatCount() == 0)) {
	            saveCurrentIndex();
	        }

	        return super.onKeyDown(keyCode, event);
	    }

}
