/*
 * Shows Hindi status lines one at a time from a private SQLite table and lets the user step
 * through them, share them, send them to WhatsApp or copy them. onCreate opens the database,
 * creates the table and seeds it, then restores the last saved position from SharedPreferences or
 * starts at the first row. The back and next buttons reload all rows and wrap around at either
 * end. The share button and the Back key save the current position under "Jno_Second". Share,
 * WhatsApp and copy first show the interstitial ad if it has loaded.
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

public class A_2_1_B extends Activity implements View.OnClickListener {

	Button nextButton, shareButton, whatsappButton, backButton,copyButton;
	TextView statusText, titleText;

	/**
	 * One-based position of the shown status, equal to its BWNo key; it is saved and restored as a
	 * string.
	 */
	int currentIndex = 1;

	String savedNumber;

	Cursor statusCursor;
	SQLiteDatabase database;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	String sharedFileName = "MySharedDataFile2_1";
	private InterstitialAd interstitialAd;

	ClipboardManager clipboardManager;

	/**
	 * Reloads every row and moves to the first, so callers can use getCount and position-based
	 * moves on the full set.
	 */
	public void loadStatus() {
		statusCursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		statusCursor.moveToFirst();
	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase2_1", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// Puts this section's statuses in, numbered 1..N.
	public void insertStatuses() {
		String[] statuses = {
				"जिसे अपना समझा था, वही सबसे बड़ा बेवफा निकला।",
				"तेरे झूठे वादों ने मेरा हर सपना तोड़ दिया।",
				"वफ़ा की उम्मीद की थी, पर बदले में सिर्फ धोखा मिला।",
				"अब किसी पर भरोसा करने से भी दिल डरता है।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// INSERT OR IGNORE skips keys already present, so each launch keeps rows 1 to 4
			// without duplicates.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadSavedNumber() {
		savedNumber = prefs.getString("Jno_Second", null);
	}

	/**
	 * Needs the full cursor from loadStatus, since index maps to position index-1; for example,
	 * index 3 reads the third row, whose column 1 is Status.
	 */
	public void updateStatusView() {
		statusCursor.moveToPosition(currentIndex - 1);
		statusText.setText(statusCursor.getString(1));
	}

	public void saveSelection() {
		// commit writes synchronously, so the value is stored before the activity goes away.
		prefsEditor = prefs.edit();
		prefsEditor.putString("Jno_Second", "" + currentIndex);
		prefsEditor.commit();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_FULLSCREEN is used as both flag and mask.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// prefs must be set here, before loadSavedNumber and saveSelection read or write it.
		prefs = getSharedPreferences(sharedFileName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("")
				.build();

		interstitialAd.loadAd(adRequest);

		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("")
				.build());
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
		titleText = findViewById(R.id.title_lable2107);

		// The database must be opened, its table created and seeded before any query below runs.
		openDatabase();

		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		createTable();

		insertStatuses();

		loadSavedNumber();

		// With no saved selection, the first row is shown and currentIndex stays 1.
		if (prefs.getString("Jno_Second", null) == null) {
			loadStatus();
		} else {
			// A saved "3" queries only the row with BWNo 3, so the cursor holds one row until the
			// first back or next press reloads all rows.
			currentIndex = Integer.parseInt("" + savedNumber); // Assuming
																// savedNumber
																// is String
																// number
			statusCursor = database
					.rawQuery(
							"SELECT * FROM Bnw_Status WHERE BWNo='"
									+ currentIndex + "'", null);
			statusCursor.moveToFirst();
		}

		// Column 1 is Status, because the table's columns are BWNo and then Status.
		statusText.setText(statusCursor.getString(1).toString());
		titleText
				.setText(getResources().getString(R.string.a_2_1_b));
	}

	
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_back2107) {
			// The cursor is reloaded first because after a restore it holds one row, which would
			// make the count 1.
			loadStatus();
			int totalStatus = statusCursor.getCount();
			if (currentIndex != 1) {
				currentIndex--;
			} else {
				// Wrap around to the last status
				currentIndex = totalStatus;
			}
			updateStatusView();
		} else if (v.getId() == R.id.btn_next2107) {
			loadStatus();
			int totalStatus = statusCursor.getCount();
			// With four statuses, next from 4 gives 5, which is above the count, so it wraps to 1;
			// back from 1 gives 4.
			currentIndex++;
			if (totalStatus < currentIndex) {
				// Wrap around to the first status
				currentIndex = 1;
			}
			updateStatusView();
		} else if (v.getId() == R.id.btn_share2107) {
			// Of the three buttons, only the general share saves the position; WhatsApp and copy
			// do not.
			saveSelection();
			// If the ad has not loaded, the miss is only logged and the share goes ahead.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(sharingIntent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_wp2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// setPackage limits the intent to the WhatsApp app.
			sharingIntent.setPackage("com.whatsapp");
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			startActivity(Intent.createChooser(sharingIntent,
					"Share With Social Media"));
		} else if (v.getId() == R.id.btn_copy2107) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d("AdsSample", "Interstitial ad Faild");
			}
			clipboardManager.setText(statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए",
					2000).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for repeat count 0 saves once per press rather than on auto-repeat; super still
		// handles the key, so normal Back behaviour continues.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			saveSelection();
		}

		return super.onKeyDown(keyCode, event);

	}

}
