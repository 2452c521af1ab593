/*
 * Shows one Hindi status at a time from a local SQLite table and lets the user step through them
 * in a loop, share them, send them to WhatsApp or copy them. onCreate opens the database, creates
 * and seeds the table, then loads the full table, or only the saved row if a number exists in
 * shared preferences. Navigation re-queries the full table and moves the cursor to the 1-based
 * currentIndex. saveState writes that index back so a later launch resumes there. Interstitial and
 * banner ads load on create, and the interstitial is shown before sharing or copying when it is
 * ready.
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

public class A_1_2_B extends Activity implements View.OnClickListener {
	/**
	 * 1-based position of the shown status; updateText maps it to cursor position currentIndex -
	 * 1, and saveState stores it under the key "Jno_Second".
	 */
	int currentIndex = 1;
	private InterstitialAd interstitialAd;
	String prefsFileName = "MySharedDataFile1_2";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	TextView mainText;
	Button btnBack;
	Button btnNext;
	Button btnShare;
	Button btnWhatsapp;
	Button btnCopy;
	TextView titleLabel;
	ClipboardManager clipboard;
	SQLiteDatabase database;
	/**
	 * Holds either the full table from loadStatus or, right after a resumed onCreate, only the
	 * saved row.
	 */
	Cursor cursor;
	String bwNumber;

	@Override
	public void onClick(View view) {
		Intent intent;
		if (view.getId() == R.id.btn_back2107) {
			// Re-queries all rows first, since the cursor may hold only the single saved row,
			// where getCount would be 1 and moving to another position would fail.
			loadStatus();
			int previous = currentIndex;
			// Wraps backwards: with 3 statuses, index 1 becomes 3, and index 3 becomes 2.
			if (previous == 1) {
				previous = cursor.getCount();
			} else {
				previous--;
			}
			currentIndex = previous;
			updateText();
		} else if (view.getId() == R.id.btn_next2107) {
			loadStatus();
			int next = currentIndex;
			int maxValue = cursor.getCount();
			// Pre-increments and wraps forwards: with 3 statuses, index 3 gives 4, which exceeds
			// 3, so it resets to 1.
			if (maxValue < ++next) {
				next = 1;
			}
			currentIndex = next;
			updateText();
		} else if (view.getId() == R.id.btn_share2107) {
			// Records the shown index before the chooser takes the user away from this screen.
			saveState();
			// The ad is shown only if it has finished loading; either way the share intent still
			// starts right after.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
	         
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");

			intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
		} else if (view.getId() == R.id.btn_wp2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			
			intent = new Intent(Intent.ACTION_SEND);
			// Limits the send intent to the WhatsApp package, so the chooser offers only that app.
			intent.setPackage("com.whatsapp");
			intent.setType("text/plain");

			intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
		} else if (view.getId() == R.id.btn_copy2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			clipboard.setText(mainText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Look up the AdView as a resource and load a request.
		AdView adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());
		btnBack = findViewById(R.id.btn_back2107);
		btnBack.bringToFront();

		btnBack.setOnClickListener(this);

		btnNext = findViewById(R.id.btn_next2107);
		btnNext.bringToFront();

		btnNext.setOnClickListener(this);

		btnShare = findViewById(R.id.btn_share2107);
		btnShare.bringToFront();

		btnShare.setOnClickListener(this);

		btnWhatsapp = findViewById(R.id.btn_wp2107);
		btnWhatsapp.bringToFront();

		btnWhatsapp.setOnClickListener(this);

		btnCopy = findViewById(R.id.btn_copy2107);
		btnCopy.bringToFront();

		btnCopy.setOnClickListener(this);

		mainText = findViewById(R.id.main_SS2107);
		titleLabel = findViewById(R.id.title_lable2107);
		openDatabase();
		clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
		createTable();
		insertStatuses();

		loadSavedNumber();

		// A stored number means an earlier save, so the screen resumes at that status instead of
		// the first.
		if (prefs.getString("Jno_Second", null) == null) {

			loadStatus();

		} else {

			// Restores the index, then queries only the matching row; the next back or next click
			// reloads the whole table.
			currentIndex = Integer.parseInt("" + bwNumber);
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='" + currentIndex + "'", null);
			cursor.moveToFirst();
		}

		// Column 1 is Status, since column 0 is BWNo in the table made by createTable.
		mainText.setText(cursor.getString(1).toString());
		titleLabel.setText(getResources().getString(R.string.a_1_2_b));

	}

	public void loadStatus() {
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase1_2", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// This screen's statuses, numbered 1 to N
	public void insertStatuses() {
		String[] statuses = {
			"बेवफ़ा तुम नहीं थे, बस मेरी किस्मत में वफ़ा नहीं थी।",
			"तेरी यादों ने आज फिर रात भर जगाए रखा।",
			"जो कहते थे कभी नहीं छोड़ेंगे वही आज अजनबी बन गए।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// INSERT OR IGNORE skips rows whose BWNo already exists, so reseeding on every
			// onCreate adds no duplicates and keeps the existing numbering.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadSavedNumber() {
		bwNumber = prefs.getString("Jno_Second", null);
	}

	public void updateText() {
		// Converts the 1-based index to a 0-based cursor position; for example, index 2 reads the
		// second row.
		cursor.moveToPosition(currentIndex - 1);
		mainText.setText(cursor.getString(1));
	}

	public void saveState() {
		prefsEditor = prefs.edit();
		prefsEditor.putString("Jno_Second", "" + currentIndex);
		// commit writes synchronously, so the value is stored before the screen goes away.
		prefsEditor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handling the key code KEYCODE_BACK from android
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveState();

		}
		return super.onKeyDown(keyCode, event);
	}

}
