/*
 * Shows stored status texts one at a time from a local SQLite table, with buttons to step forward
 * or back with wrap-around, share through a chooser or WhatsApp, and copy to the clipboard.
 * onCreate opens the database, creates and seeds the table, then restores the last 1-based
 * position from SharedPreferences and displays that row. The cursor and index fields are shared by
 * the handlers: navigation re-runs the full query before showStatus reads row index - 1. The
 * position is saved on share and on a back-key press.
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

public class A_5_3_B extends Activity implements View.OnClickListener {
	private InterstitialAd interstitialAd;

	Button nextButton;
	Button backButton;
	Button shareButton;
	Button whatsappButton;
	Button copyButton;
	TextView mainTextView;
	TextView titleLabel;
	String savedId;
	ClipboardManager clipboard;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	String prefsName = "MySharedDataFile5_3";
	Cursor cursor;
	/**
	 * 1-based position matching BWNo; showStatus converts it to a 0-based cursor position, so
	 * index 3 reads cursor row 2.
	 */
	int index = 1;

	SQLiteDatabase database;

	/**
	 * Replaces cursor with every row; callers rely on this full result for getCount when wrapping
	 * and for positional reads in showStatus.
	 */
	public void queryStatus() {
		cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
		cursor.moveToFirst();
	}

	public void openDatabase() {
		database = openOrCreateDatabase("MyDataBase5_3", MODE_PRIVATE, null);
	}

	public void createTable() {
		database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
	}

	// this section's statuses, BWNo 1..N
	public void fillTable() {
		String[] statuses = {
			"पतंग की तरह है ज़िंदगी, डोर ढीली छोड़ो तो ऊँची उड़ती है।",
			"कल की फ़िक्र में आज की चाय ठंडी मत होने दो।",
			"सफ़र लंबा है, जूते फटें तो भी कदम मत रोकना।",
			"हर सुबह ज़िंदगी एक कोरा पन्ना हाथ में थमा देती है।",
			"मिट्टी के घड़े सी है किस्मत, जितनी तपे उतनी ठंडक दे।"
		};
		for (int i = 0; i < statuses.length; i++) {
			// BWNo is the primary key, so INSERT OR IGNORE lets reseeding on every launch leave
			// existing rows untouched instead of failing or duplicating.
			database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
		}
	}

	public void loadSavedPosition() {
		// Stays null until savePosition has run once, which onCreate uses to choose the unfiltered
		// query.
		savedId = prefs.getString("Jno_Second", null);
	}

	public void showStatus() {
		// Assumes cursor holds the full table; column 1 is Status because the table is defined as
		// BWNo then Status.
		cursor.moveToPosition(index - 1);
		mainTextView.setText(cursor.getString(1));
	}

	public void savePosition() {
		prefsEditor = prefs.edit();
		// Stored as a string, so onCreate parses it back with Integer.parseInt.
		prefsEditor.putString("Jno_Second", "" + index);
		prefsEditor.commit();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_back2107) {
			queryStatus();

			// going back from the first entry wraps around to the last one
			// Index is 1-based, so going back from 1 wraps to the count: with 20 rows, 1 becomes
			// 20 and 5 becomes 4.
			index = (1 == index) ? cursor.getCount() : index - 1;
		} else if (view.getId() == R.id.btn_next2107) {
			queryStatus();
			// going past the last entry wraps around to the first one
			if (cursor.getCount() < ++index) {
				index = 1;
			}
		} else if (view.getId() == R.id.btn_share2107) {

			savePosition();

			// The ad appears only if already loaded; either way the share intent still starts.
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				Log.d("AdsSample", "Interstitial ad Faild");

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
			startActivity(Intent.createChooser(share, "Share With Social Media"));
			// Returns early so showStatus does not run and the displayed text is unchanged.
			return;

		} else if (view.getId() == R.id.btn_wp2107) {
			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				 Log.d("AdsSample", "Interstitial ad Faild");

			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			whatsappIntent.setType("text/plain");
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, (String) mainTextView.getText());
			startActivity(Intent.createChooser(whatsappIntent, "Share With Social Media"));
			return;

		} else if (view.getId() == R.id.btn_copy2107) {

			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else
				Log.d("AdsSample", "Interstitial ad Faild");

			clipboard.setText(mainTextView.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000)
					.show();
			return;
		} else {
			return;
		}
		// Reached only from back or next, after queryStatus refreshed the cursor.
		showStatus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Prefs must be ready before loadSavedPosition and the null check below.
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

		interstitialAd.loadAd(interstitialRequest);

		AdView adView = this.findViewById(R.id.adView);

		AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();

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

		mainTextView = findViewById(R.id.main_SS2107);
		titleLabel = findViewById(R.id.title_lable2107);

		// Must precede createTable and fillTable, which use the database field.
		openDatabase();

		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		createTable();
		fillTable();
		loadSavedPosition();
		if (prefs.getString("Jno_Second", null) == null) {
			queryStatus();

		} else {
			// With a saved position the cursor holds only the matching row, so moveToFirst lands
			// on it; the next back or next press re-runs the full query before reading by
			// position.
			index = Integer.parseInt("" + savedId);
			cursor = database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"
					+ index + "'", null);
			cursor.moveToFirst();
		}
		mainTextView.setText(cursor.getString(1).toString());

		titleLabel.setText(getResources().getString(R.string.a_5_3_b));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check saves once per press rather than on each auto-repeat event;
		// default back handling still runs afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			savePosition();
		}
		return super.onKeyDown(keyCode, event);
	}
}
