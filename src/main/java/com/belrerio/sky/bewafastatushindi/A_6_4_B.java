/*
 * Shows short Hindi status texts one at a time from a local SQLite table, lets the user step
 * forward and back with wrap-around, and lets the user share, send or copy the shown text.
 * onCreate opens the database, creates and seeds the table, then resumes at the position saved in
 * shared preferences or starts at the first row. Back and next reload the whole table into the
 * cursor before changing position, and showStatus reads the row at position - 1. The position is
 * written to preferences on share and on the back key, and the interstitial ad, if loaded, is
 * shown before share, send and copy.
 */
package com.belrerio.sky.bewafastatushindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.google.android.gms.ads.InterstitialAd;

public class A_6_4_B extends Activity implements OnClickListener {

	String bwNo;
	SQLiteDatabase database;
	Cursor cursor;
	ClipboardManager clipboardManager;
	Button backButton, nextButton, shareButton, whatsappButton, copyButton;
	TextView mainText, titleLabel;
	/**
	 * One-based index into the rows of the full-table query; showStatus reads cursor row position
	 * - 1.
	 */
	int position = 1;
	
	String prefsFileName = "MySharedDataFile6_4";
	
	SharedPreferences preferences;
	Editor prefsEditor;
	
	private InterstitialAd interstitialAd;     
	
	public void loadStatus() {

		// Replaces the cursor field, so later showStatus calls read from the full table.
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase6_4", MODE_PRIVATE, null);
	}

	public void createTable() {
		// IF NOT EXISTS lets this run on every launch without failing once the table exists.
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// Fills this section's statuses, BWNo 1..N.
	public void insertStatuses() {
		String[] statuses = {
			"ज़िंदगी ने सिखाया कि हर मुस्कुराता चेहरा सच्चा नहीं होता।",
			"वक़्त बदलता है तो अपने भी पराए हो जाते हैं।",
			"गिरकर फिर से उठना ही ज़िंदगी का असली सबक है।",
			"जो चला गया उसे जाने दो, आगे की राह अभी बाकी है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// INSERT OR IGNORE skips BWNo values already present, so seeding on each onCreate adds
			// no duplicate rows; statuses[0] gets BWNo 1.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void readSavedNumber() {
		// Stays null when nothing was saved yet.
		bwNo = preferences.getString("Jno_Second", null);
	}

	public void showStatus() {
		// Example: position 3 reads cursor row 2, the third row returned.
		cursor.moveToPosition(position - 1);
		mainText.setText(cursor.getString(1));
	}

	public void savePosition() {
		prefsEditor = preferences.edit();
		// Stored as text, so onCreate parses it back with Integer.parseInt.
		prefsEditor.putString("Jno_Second", "" + position);
		prefsEditor.commit();
	}

	@Override
	public void onClick(View v) {

		Intent intent;

		if (v.getId() == R.id.btn_back2107) {

			loadStatus();
			int count = cursor.getCount();

			// wrap around to the last status when going back from the first one
			if (position != 1)
				count = position - 1;
			// Example with 4 rows: position 1 becomes 4, position 3 becomes 2.
			position = count;

		} else if (v.getId() == R.id.btn_next2107) {

			loadStatus();
			int count = cursor.getCount();
			position++;

			// Example with 4 rows: position 4 becomes 5, which exceeds the count, so it resets to
			// 1.
			if (count < position) {
				position = 1;
			}

		} else if (v.getId() == R.id.btn_share2107) {

			// Saves before handing off to the chooser, so the current position is restored on the
			// next launch.
			savePosition();
			if (this.interstitialAd.isLoaded()) {
				this.interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));

			return;

		} else if (v.getId() == R.id.btn_wp2107) {

			if (this.interstitialAd.isLoaded()) {
				this.interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			intent = new Intent(Intent.ACTION_SEND);
			// Limits the send to the app with this package name.
			intent.setPackage("com.whatsapp");

			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, (String) mainText.getText());
			startActivity(Intent.createChooser(intent, "Share With Social Media"));
			return;
		} else if (v.getId() == R.id.btn_copy2107) {
			if (this.interstitialAd.isLoaded()) {
				this.interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			clipboardManager.setText(mainText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
			return;
		} else {
			// Views other than back and next return without redrawing.
			return;
		}

		// Reached only from back and next, after the cursor was reloaded.
		showStatus();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Must be set before readSavedNumber and savePosition run.
		preferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		
		setContentView(R.layout.shayari_master);

		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		AdRequest interstitialRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build();

		this.interstitialAd.loadAd(interstitialRequest);

		com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
		AdRequest bannerRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("")
				.build();
		adView.loadAd(bannerRequest);

		backButton = findViewById(R.id.btn_back2107);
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

		mainText = findViewById(R.id.main_SS2107);
		titleLabel = findViewById(R.id.title_lable2107);

		openDatabase();

		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		createTable();
		insertStatuses();
		readSavedNumber();

		// start from the saved status number if one was stored earlier
		if ((preferences.getString("Jno_Second", null)) == null) {

			loadStatus();
		} else {

			// Example: a saved "3" gives position 3.
			position = Integer.parseInt("" + bwNo);

			// This cursor holds only the matching row, so moveToFirst lands on it; the next back
			// or next press reloads the full table.
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"
					+ position + "'", null);
			cursor.moveToFirst();
		}

		// Index 1 is the Status column, second in the CREATE TABLE order.
		mainText.setText(cursor.getString(1).toString());
		titleLabel.setText(getResources().getString(R.string.a_6_4_b));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 saves once per press, not on auto-repeat; default back handling then
		// continues.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			savePosition();
		}
		return super.onKeyDown(keyCode, event);
	}

}
