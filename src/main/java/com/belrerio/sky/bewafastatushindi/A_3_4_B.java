/*
 * Shows Hindi status lines one at a time from a private SQLite table, with back and next buttons
 * that wrap around the ends. onCreate opens the database, creates and seeds the table, then
 * restores the last position from shared preferences before showing a line. Each back or next
 * click reloads the whole table into the shared cursor, moves the 1-based position, and redraws
 * through showCurrentStatus. Share, targeted share and copy leave the position unchanged and first
 * try to show a preloaded interstitial ad. The position is saved when sharing and when the back
 * key is pressed.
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

public class A_3_4_B extends Activity implements View.OnClickListener {

	/**
	 * Loaded once in onCreate and shown only if isLoaded reports true.
	 */
	private InterstitialAd interstitialAd;

	SQLiteDatabase database;
	TextView statusText;
	TextView titleLabel;
	Cursor statusCursor;

	SharedPreferences prefs;
	String savedId;

	SharedPreferences.Editor prefsEditor;

	Button backButton;
	Button nextButton;
	Button shareButton;
	Button whatsappButton;
	Button copyButton;

	/**
	 * Replaces the shared cursor with every row, so getCount and moveToPosition in the click
	 * handling work across the full table.
	 */
	public void loadStatusCursor() {

		statusCursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		statusCursor.moveToFirst();

	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase3_4", MODE_PRIVATE, null);
	}

	public void createTable() {
		// IF NOT EXISTS lets onCreate run this on every launch.
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// Section statuses, BWNo 1..N
	public void insertStatuses() {
		// Row numbers come from the loop as i + 1, so these three lines become BWNo 1 to 3.
		String[] statuses = {
			"ज़िंदगी ने सिखा दिया कि हर अपना, अपना नहीं होता।",
			"गिरकर उठना ही असली जीत है, बाकी सब वक़्त का खेल है।",
			"मुस्कुराना सीख लिया है, अब दर्द भी हैरान रहता है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// Because BWNo is the primary key, a relaunch skips rows that already exist. Changed
			// text for an existing number is therefore never written.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void restoreSavedPosition() {
		// Stays null until saveState has run at least once.
		savedId = prefs.getString("Jno_Second", null);
	}

	public void showCurrentStatus() {
		// Converts the 1-based position to the cursor's 0-based row. Column 1 is Status, after
		// BWNo.
		statusCursor.moveToPosition(position - 1);
		statusText.setText(statusCursor.getString(1));
	}

	public void saveState() {
		prefsEditor = prefs.edit();
		// Stored as text, and onCreate parses it back with Integer.parseInt.
		prefsEditor.putString("Jno_Second", "" + position);
		prefsEditor.commit();
	}

	/**
	 * The current 1-based status number, shared by navigation, saving and display.
	 */
	int position = 1;
	String prefsFileName = "MySharedDataFile3_4";
	ClipboardManager clipboardManager;

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back2107:
			loadStatusCursor();

			int count = statusCursor.getCount();
			// Wraps backwards: with 3 rows, position 1 becomes 3.
			if (position == 1) {
				position = count;
			} else {
				position--;
			}

			break;

		case R.id.btn_next2107:

			loadStatusCursor();

			int rowCount = statusCursor.getCount();
			// With 3 rows, position 3 becomes 4, fails the check below, and is reset to 1.
			position++;

			// Wrap around to the first status after the last one
			if (rowCount < position) {
				position = 1;
			}

			break;
		case R.id.btn_share2107:
			// Saves the position before the share chooser takes the user away.
			saveState();

			if (interstitialAd.isLoaded()) {

				interstitialAd.show();
			}

			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());

			startActivity(Intent.createChooser(intent, "Share With Social Media"));

			return;
		case R.id.btn_wp2107:

			if (interstitialAd.isLoaded()) {

				interstitialAd.show();
			}

			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			whatsappIntent.setType("text/plain");
			// Limits the send to a single app package, still offered through a chooser.
			whatsappIntent.setPackage("com.whatsapp");

			whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());

			startActivity(Intent.createChooser(whatsappIntent,
					"Share With Social Media"));

			return;

		case R.id.btn_copy2107:

			if (interstitialAd.isLoaded()) {

				interstitialAd.show();
			}

			else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			// Copies the line currently on screen, whatever the position.
			clipboardManager.setText(statusText.getText());

			Toast.makeText(getApplicationContext(),
					"कॉपी हो गए",
					2000).show();
			return;

		default:
			return;

		}//switch

		// Only back and next reach this line. Every other case returns first.
		showCurrentStatus();

	}// onclick

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must be set before restoreSavedPosition and the saved-position check below.
		prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		AdRequest interstitialRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("").build();
		interstitialAd.loadAd(interstitialRequest);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest bannerRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		adView.loadAd(bannerRequest);

		// Button initialize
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

		statusText = findViewById(R.id.main_SS2107);
		titleLabel = findViewById(R.id.title_lable2107);

		// The database must be open before createTable and insertStatuses run.
		openDatabase();

		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		createTable();
		insertStatuses();
		restoreSavedPosition();

		// Start from the first status, or from the saved one if present
		if (prefs.getString("Jno_Second", null) == null) {
			loadStatusCursor();

		} else {

			position = Integer.parseInt("" + savedId);
			// Fetches only the saved row, so moveToFirst lands on it. The next back or next click
			// reloads the full table.
			statusCursor = database.rawQuery(
					"SELECT * FROM Bnw_Status WHERE BWNo='" + position + "'",
					null);
			statusCursor.moveToFirst();
		}

		// The cursor was moved to a row in either branch above, so column 1 holds the line to
		// show.
		statusText.setText(statusCursor.getString(1).toString());

		titleLabel.setText(R.string.a_3_4_b);

	}// end on create

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 means only the first event of a held key saves. The superclass then
		// handles the key as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			saveState();

		}

		return super.onKeyDown(keyCode, event);
	}

}// end class
