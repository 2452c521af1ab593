/*
 * Shows one short text status at a time from a private SQLite table, with buttons to step through
 * the entries with wraparound, share the current one, send it to a single app, or copy it to the
 * clipboard. onCreate opens the database, creates the table and seeds it before any query runs,
 * then restores the last position from SharedPreferences. Each navigation click re-queries the
 * table and seeks the cursor to the 1-based position. The share button and the Back key save that
 * position; share and copy show the interstitial ad first if it has loaded.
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

public class A_2_6_B extends Activity implements View.OnClickListener
{

	TextView statusText, titleLabel;
	SQLiteDatabase database;
	Cursor cursor;
	private InterstitialAd interstitialAd;
	/**
	 * 1-based index that matches the BWNo key of the shown row; defaults to 1 when nothing was
	 * saved.
	 */
	int position = 1;

	Button btnBack,btnNext,btnShare,btnWhatsapp,btnCopy;
	ClipboardManager clipboard;

	SharedPreferences prefs;
	String prefsFileName = "MySharedDataFile2_6";
	String savedNumber;
	SharedPreferences.Editor editor;

	public void loadStatus() {
		String sql = "SELECT * FROM Bnw_Status";
		cursor = database.rawQuery(sql, null);
		// Leaves the cursor on the first row so that showStatus can seek from a fresh, full
		// result.
		cursor.moveToFirst();
	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase2_6", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	public void loadSavedNumber() {
		// Null means nothing was ever saved; onCreate uses this to choose between the first row
		// and the saved one.
		savedNumber = prefs.getString("Jno_Second", null);
	}

	// Puts this section's statuses in, numbered 1..N.
	public void insertStatuses() {
		String[] statuses = {
				"तेरी बेवफाई ने मुझे खामोश रहना सिखा दिया।",
				"अब न कोई शिकायत है, न कोई उम्मीद बाकी है।",
				"मेरे अकेलेपन की सबसे बड़ी वजह तू ही है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// BWNo is the primary key, so the OR IGNORE makes the reruns in every onCreate leave
			// existing rows alone instead of adding duplicates.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void showStatus() {
		// The cursor is 0-based and position is 1-based; column 1 is Status, column 0 is BWNo.
		cursor.moveToPosition(position - 1);
		statusText.setText(cursor.getString(1));
	}

	public void savePosition() {
		editor = prefs.edit();
		// Saved as text, and parsed back with Integer.parseInt in onCreate.
		editor.putString("Jno_Second", "" + position);
		editor.commit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back2107) {
			loadStatus();
			// From the first entry, wrap around to the last one
			int count = cursor.getCount();
			// With three rows, position 1 becomes 3, and position 3 becomes 2.
			if(position!=1)
			{count = position - 1;}
			position = count;
			showStatus();
		} else if (v.getId() == R.id.btn_next2107) {
			loadStatus();
			int count = cursor.getCount();
			// With three rows, position 3 becomes 4, which exceeds the count, so it resets to 1.
			position++;
			// Past the last entry, wrap around to the first one
			if (count < position) {
				position = 1;
			}
			showStatus();
		} else if (v.getId() == R.id.btn_share2107) {
			// Only this button saves the position before leaving; the other share button and the
			// copy button do not.
			savePosition();
			// The ad is shown only if it has finished loading; otherwise the failure is logged and
			// the share still goes ahead.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild"); 
			}
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));
		} else if (v.getId() == R.id.btn_wp2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild"); 
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			// setPackage limits the target to that single package.
			intent.setPackage("com.whatsapp");
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
		} else if (v.getId() == R.id.btn_copy2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild"); 
			}
			clipboard.setText(statusText.getText());
			Toast.makeText(getApplicationContext(), "\u0915\u0949\u092a\u0940 \u0939\u094b \u0917\u090f", 2000).show();
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// Must be set before loadSavedNumber and the restore check below read from it.
		prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());


		btnBack = this.findViewById(R.id.btn_back2107);
		btnBack.bringToFront();
		btnBack.setOnClickListener(this);

		btnNext = this.findViewById(R.id.btn_next2107);
		btnNext.bringToFront();
		btnNext.setOnClickListener(this);
		
		btnShare = this.findViewById(R.id.btn_share2107);
		btnShare.bringToFront();
		btnShare.setOnClickListener(this);
		
		btnWhatsapp = this.findViewById(R.id.btn_wp2107);
		btnWhatsapp.bringToFront();
		btnWhatsapp.setOnClickListener(this);
		
		btnCopy = this.findViewById(R.id.btn_copy2107);
		btnCopy.bringToFront();
		btnCopy.setOnClickListener(this);
		
		statusText = this.findViewById(R.id.main_SS2107);
		titleLabel = this.findViewById(R.id.title_lable2107);

		// The order matters: the table must exist and be seeded before any rawQuery, or the cursor
		// reads fail.
		openDatabase();
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		createTable();
		loadSavedNumber();
		insertStatuses();

		if(prefs.getString("Jno_Second", null)==null)
		{
				loadStatus();	
		
		}
		else
		{
			
			// Restores the position so that the next navigation click continues from the saved
			// entry.
			position = Integer.parseInt(savedNumber + "");
			
			// Selects only the saved row, so row 0 of this cursor is that status; the next
			// navigation click replaces it with a full-table cursor.
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+ position +"'",null);
		
			cursor.moveToFirst();					 
		}
		
		
		// Both branches leave the cursor on its first row, which holds the status to show.
		statusText.setText(cursor.getString(1).toString());
		titleLabel.setText(getResources().getString(R.string.a_2_6_b));

		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of a held Back key runs savePosition; the default handling still
		// runs afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			savePosition();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
