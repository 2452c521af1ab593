/*
 * Shows one Hindi status at a time from a small local SQLite table. The user can step back and
 * forward through the statuses with wrap-around, and can share, send to WhatsApp or copy the
 * current text. onCreate creates and fills the table, then uses the position saved in
 * SharedPreferences to pick the first status shown. position is a 1-based row number shared by the
 * click handler, showStatus and savePosition. Each navigation click re-runs the full query before
 * moving. Share, WhatsApp and copy each show an interstitial ad first, if one has loaded.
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

public class A_2_4_B extends Activity implements View.OnClickListener{

	 private InterstitialAd interstitialAd;

	Button  backButton,nextButton,shareButton,whatsappButton,copyButton;
	 ClipboardManager clipboard;
	TextView statusText,titleLabel;
	Cursor cursor;
	/**
	 * 1-based index of the shown status. showStatus reads cursor row position - 1, so this must
	 * stay within 1 and the row count.
	 */
	int position=1;
	/**
	 * Raw saved position string, null when nothing has been saved yet. onCreate parses it to an
	 * int.
	 */
	String savedNumber;
	SQLiteDatabase database;

	String prefsName="MySharedDataFile2_4";

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;


				public void queryStatus() {
					// Replaces the cursor field with every row on each call. The click handler
					// needs this full result for getCount before it moves position.
					cursor = database.rawQuery("SELECT * FROM Bnw_Status", null);
					cursor.moveToFirst();

				}

		public void openDatabase() {
			database = openOrCreateDatabase("MyDataBase2_4", MODE_PRIVATE, null);
		}

		public void createTable() {
			database.execSQL("CREATE TABLE IF NOT EXISTS Bnw_Status(BWNo INTEGER PRIMARY KEY, Status TEXT)");
		}

		public void readSavedPosition() {
			savedNumber = prefs.getString("Jno_Second", null);
		}

		// Puts this section's statuses in, numbered 1..N.
		public void insertStatuses() {
			String[] statuses = {
					"ज़िंदगी ने सिखा दिया कि हर मुस्कुराता चेहरा सच्चा नहीं होता।",
					"टूटे दिल के साथ भी जीना पड़ता है, यही ज़िंदगी है।",
					"वक्त बदला तो अपने भी अजनबी बन गए।"
			};
			for (int i = 0; i < statuses.length; i++) {
				// INSERT OR IGNORE leaves existing BWNo rows untouched, so repeated launches still
				// leave three rows rather than failing on the primary key.
				database.execSQL("INSERT OR IGNORE INTO Bnw_Status VALUES(?, ?)", new Object[] { i + 1, statuses[i] });
			}
		}

		public void showStatus() {
			// With position 3 this reads row index 2. Column 1 is Status, since column 0 is BWNo.
			cursor.moveToPosition(position - 1);
			statusText.setText(cursor.getString(1));
		}

		public void savePosition() {
			prefsEditor = prefs.edit();
			prefsEditor.putString("Jno_Second", "" + position);
			// commit writes synchronously and returns only once the value is stored, unlike apply.
			prefsEditor.commit();
		}


	@Override
		public void onClick(View v) {

		   if (v.getId() == R.id.btn_back2107)  // wraps from the first item to the last
			{
				queryStatus();

				if (position == 1)
				{

					position= cursor.getCount();

				}
				else
				{
					position--;
				}

				showStatus();
			}

			else if (v.getId() == R.id.btn_next2107)
			{
				queryStatus();

				// Increments before comparing. With 3 rows, position 3 becomes 4, exceeds the
				// count, and wraps to 1.
				if (cursor.getCount() < ++position)
				{
					position = 1;
				}

				showStatus();
			}

           else   if (v.getId() == R.id.btn_share2107)
           {
			 savePosition();

			// The ad is shown only if it has already loaded. Sharing goes ahead either way, so a
			// missing ad never stops the action.
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			}



			else { Log.d("AdsSample","Interstitial ad Faild"); }

			   Intent sendIntent = new Intent(Intent.ACTION_SEND);
			   sendIntent.setType("text/plain");
			   sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());
			   startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));

			}

		   else   if (v.getId() == R.id.btn_wp2107)
           {
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			}



			else { Log.d("AdsSample","Interstitial ad Faild"); }

			   Intent sendIntent = new Intent(Intent.ACTION_SEND);
			   // Restricts the send to the WhatsApp package by name, while still passing it
			   // through a chooser.
			   sendIntent.setPackage("com.whatsapp");
			   sendIntent.setType("text/plain");
			   sendIntent.putExtra(Intent.EXTRA_TEXT, (String) statusText.getText());

			   startActivity(Intent.createChooser(sendIntent, "Share With Social Media"));

			}

		   else   if (v.getId() ==R.id.btn_copy2107)
           {
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			}



			else { Log.d("AdsSample","Interstitial ad Faild"); }

			clipboard.setText(statusText.getText());
			Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();

           }

			}

		@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);

			// Window features must be requested before setContentView, so this runs ahead of the
			// layout call below.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);


		    prefs = this.getSharedPreferences(prefsName, MODE_PRIVATE);


				setContentView(R.layout.shayari_master);

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
			AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
			interstitialAd.loadAd(interstitialRequest);

			AdView adView = findViewById(R.id.adView);
			AdRequest bannerRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
			adView.loadAd(bannerRequest);


		 	backButton=findViewById(R.id.btn_back2107);
			backButton.bringToFront();
			backButton.setOnClickListener(this);

		 	nextButton=findViewById(R.id.btn_next2107);
			nextButton.bringToFront();
			nextButton.setOnClickListener(this);

			shareButton=findViewById(R.id.btn_share2107);
			shareButton.bringToFront();
			shareButton.setOnClickListener(this);

			whatsappButton=findViewById(R.id.btn_wp2107);
			whatsappButton.bringToFront();
			whatsappButton.setOnClickListener(this);

		 	copyButton=findViewById(R.id.btn_copy2107);
			copyButton.bringToFront();
			copyButton.setOnClickListener(this);

            statusText=findViewById(R.id.main_SS2107);
			titleLabel = findViewById(R.id.title_lable2107);

			openDatabase();

			clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

			createTable();
			readSavedPosition();
			// Runs after createTable so the insert has a table to write to.
			insertStatuses();

			// No saved key means nothing has been stored yet. The full query is used and position
			// stays at its initial 1.
			if(prefs.getString("Jno_Second", null)== null)
			{
				queryStatus();
			}
			else
			{

				position=Integer.parseInt(""+savedNumber);          //get position
				// Fetches only the saved row, so the cursor holds a single row until the next
				// navigation click runs queryStatus again.
				cursor= database.rawQuery("SELECT * FROM Bnw_Status WHERE BWNo='"+position+"'",null);
				cursor.moveToFirst();
			}

			// Reads the first row of whichever cursor was chosen above.
			statusText.setText(cursor.getString(1).toString());
			titleLabel.setText(getResources().getString(R.string.a_2_4_b));

			}



		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {


			// Saves only on the first back press event, ignoring auto-repeats, then lets the
			// default handling proceed.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

				savePosition();

			}

			return super.onKeyDown(keyCode, event);
		}

	}
