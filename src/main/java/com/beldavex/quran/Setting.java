/*
 * Lets the user pick how often reminders repeat and whether words are shown from a chosen surah or
 * at random, and stores both in the beldavex_settings preferences. onCreate reads the stored
 * values, ticks the matching boxes, wires listeners that keep each group to one choice, and fills
 * a surah spinner whose first selection comes from the saved reading index. save writes the
 * choices back and may move indexRead into the newly chosen surah. It then cancels the alarms of
 * the repeat count loaded at start and restarts Main.
 */
package com.beldavex.quran;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Setting extends Activity {
	TextView txtTitle, settinglblTimes, settingStartlbl;
	CheckBox chk1, chk3, chk7, chk5, chk10, chk15, chkFromstart, chkRandom;
	ImageButton saveBtn;
	Spinner sp;
	/**
	 * The check boxes never update notifyRepeat, so it keeps the count read in onCreate and save
	 * can cancel the old schedule. savedSurahPos is the spinner position derived from the stored
	 * index and is compared with surahPos to detect a change.
	 */
	int notifyRepeat, savedSurahPos;
	int surahPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		SharedPreferences pref = getSharedPreferences("beldavex_settings", Context.MODE_PRIVATE);

		txtTitle = findViewById(R.id.settingTitle);
		settinglblTimes = findViewById(R.id.settinglblTimes);
		saveBtn = findViewById(R.id.settingSaveBtn);

		chk5 = findViewById(R.id.chk5);
		chk10 = findViewById(R.id.chk10);
		chk15 = findViewById(R.id.chk15);
		chk7 = findViewById(R.id.chk7);
		chk3 = findViewById(R.id.chk3);
		chk1 = findViewById(R.id.chk1);
		chkRandom = findViewById(R.id.chkRandom);
		chkFromstart = findViewById(R.id.chkFromstart);
		settingStartlbl = findViewById(R.id.settingStartlbl);
		sp = findViewById(R.id.surahSpinner);
		
		
		// indexRead is a position in AppData.BeldavexList and is used below to index
		// quranAyatIndex. A stored -1 is treated as the first entry so that lookup stays in range.
		int index= pref.getInt("indexRead", 0);
		if(index==-1) //error 
			index=0;

	
	
		Typeface tf = Typeface.createFromAsset(this.getAssets(),
				"majalla.ttf");
		
		Typeface tf2 = Typeface.createFromAsset(this.getAssets(),
				"hafs.otf");

		
		txtTitle.setTypeface(tf);
		settinglblTimes.setTypeface(tf);
		chk1.setTypeface(tf);
		chk3.setTypeface(tf);
		chk5.setTypeface(tf);
		chk10.setTypeface(tf);
		chk15.setTypeface(tf);
		chk7.setTypeface(tf);
		chkFromstart.setTypeface(tf);
		chkRandom.setTypeface(tf);
		settingStartlbl.setTypeface(tf);
		
	
		
		
		
		// These are the defaults when nothing is stored yet: five repeats, and start-from-surah
		// mode.
		notifyRepeat = pref.getInt("notify_repeat", 5);
		boolean showAyaFromStart = pref.getBoolean("show_aya_from_start", true);

		// The six repeat boxes act like radio buttons, so checking one unchecks the other five.
		// Unchecking a box leaves the others as they are, so no box may be ticked, and save then
		// stores 10.
		chk1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chk3.setChecked(false);
					chk5.setChecked(false);
					chk7.setChecked(false);
					chk10.setChecked(false);
					chk15.setChecked(false);

				}
			}
		});

		chk7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chk3.setChecked(false);
					chk5.setChecked(false);
					chk1.setChecked(false);
					chk10.setChecked(false);
					chk15.setChecked(false);

				}
			}
		});

		chk10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chk3.setChecked(false);
					chk5.setChecked(false);
					chk7.setChecked(false);
					chk1.setChecked(false);
					chk15.setChecked(false);

				}

			}
		});

		chk3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chk5.setChecked(false);
					chk1.setChecked(false);
					chk7.setChecked(false);
					chk10.setChecked(false);
					chk15.setChecked(false);

				}

			}
		});

		chk15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chk5.setChecked(false);
					chk1.setChecked(false);
					chk7.setChecked(false);
					chk10.setChecked(false);
					chk3.setChecked(false);

				}

			}
		});

		chk5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chk3.setChecked(false);
					chk1.setChecked(false);
					chk7.setChecked(false);
					chk10.setChecked(false);
					chk15.setChecked(false);

				} else {
					// When the five box is the last one ticked it re-checks itself instead of
					// being cleared.
					if (!chk1.isChecked() && !chk3.isChecked()
							&& !chk7.isChecked() && !chk10.isChecked()
							&& !chk15.isChecked())
						chk5.setChecked(true);

				}

			}
		});

		// Start mode and random mode exclude each other, and the surah spinner is enabled only in
		// start mode. Unchecking a box directly leaves both clear, and save treats that as random.
		chkFromstart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chkRandom.setChecked(false);
					sp.setEnabled(true);
				}

			}
		});
		chkRandom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					chkFromstart.setChecked(false);
					sp.setEnabled(false);
				}

			}
		});

		saveBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});

		
		
		
		
		// A stored value other than 1, 3, 5, 7, 10 or 15 ticks no box.
		if (notifyRepeat == 1)
			chk1.setChecked(true);
		else if (notifyRepeat == 3)
			chk3.setChecked(true);
		else if (notifyRepeat == 5)
			chk5.setChecked(true);
		else if (notifyRepeat == 7)
			chk7.setChecked(true);
		else if (notifyRepeat == 10)
			chk10.setChecked(true);
		else if (notifyRepeat == 15)
			chk15.setChecked(true);

		if (showAyaFromStart) {
			chkFromstart.setChecked(true);
			sp.setEnabled(true);
		} else {
			chkRandom.setChecked(true);
			sp.setEnabled(false);
		}
		
		
		
		// init spinner
		
		final Typeface hafs=tf2;
		// Each row shows the surah name after a fixed prefix in the hafs font, and drop-down rows
		// are built with the same calls.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
		        android.R.layout.simple_spinner_item, AppData.sura) {
		    
		
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		        View v = super.getView(position, convertView, parent);
		        ((TextView) v).setTypeface(hafs);
		        ((TextView) v).setText("سُورَةُ "+AppData.sura[position]);
		        ((TextView) v).setGravity(Gravity.CENTER);
		        return v;
		    }

		    @Override
		    public View getDropDownView(int position, View convertView,
		            ViewGroup parent) {
		        View v = super.getView(position, convertView, parent);
		        ((TextView) v).setTypeface(hafs);

		        ((TextView) v).setText("سُورَةُ "+AppData.sura[position]);
		        ((TextView) v).setGravity(Gravity.CENTER);
		        return v;
		    }
		};
		
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		    	surahPos=position;
		    	
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> parentView) {
		    }

		});
	
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(dataAdapter);
		
		
		// set defaults
		int surahIndex= AppData.getSuraIndex( Integer.parseInt(AppData.quranAyatIndex[index]) );
		savedSurahPos=surahIndex;
		sp.setSelection(surahIndex);
	

	}

	/**
	 * Boxes are tested in the order 1, 3, 5, 7, 15, with 10 as the fallback. This way exactly one
	 * notify_repeat value is written.
	 */
	private void save() {
		SharedPreferences pref = getSharedPreferences("beldavex_settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// check notify repeat
		if (chk1.isChecked())
			editor.putInt("notify_repeat", 1);
		else {
			if (chk3.isChecked())
				editor.putInt("notify_repeat", 3);
			else {
				if (chk5.isChecked())
					editor.putInt("notify_repeat", 5);
				else {
					if (chk7.isChecked())
						editor.putInt("notify_repeat", 7);
					else {
						if (chk15.isChecked())
							editor.putInt("notify_repeat", 15);
						else
							editor.putInt("notify_repeat", 10);
					}
				}
			}
		}

		if (chkFromstart.isChecked()) {
			editor.putBoolean("show_aya_from_start", true);
			
			// Takes the first word whose ayaIndex is past the range's exclusive from bound; with
			// from 7, a word at aya 8 qualifies. If none qualifies, indexRead keeps its old value,
			// yet the toast is still shown.
			if(surahPos!=savedSurahPos){
				AppData.SuraRange sr= AppData.getSuraRange(surahPos);
				for(int i=0;i<AppData.BeldavexList.size();i++){
					int num=AppData.BeldavexList.get(i).ayaIndex;
					if(num > sr.from){
						//found
						editor.putInt("indexRead", i);
						break;
					}
				}
				Toast.makeText(getApplicationContext(), "سيتم عرض الكلمات بداية من سورة "+AppData.sura[surahPos], Toast.LENGTH_LONG).show();
			}

		} else {
			editor.putBoolean("show_aya_from_start", false);
		}

		
		editor.apply();

		// Passes the count loaded in onCreate, not the new choice, so the alarms of the old
		// schedule are the ones cancelled.
		disableOldAlarms(notifyRepeat);
		Intent i = new Intent(getApplicationContext(), Main.class);
		startActivity(i);
		finish();

	}

	/**
	 * Any value other than 1, 3, 5, 7 or 10 selects AppData.hour_15. Each alarm is matched by a
	 * request code of its hour plus 111 (hour 9 gives 120) and an intent to MyBroadCastReceiver.
	 * AlarmManager.cancel only removes alarms whose PendingIntent has that same code and an equal
	 * intent.
	 */
	private void disableOldAlarms(int oldRepeat) {
		int[] oldhours = null;

		if (oldRepeat == 1)
			oldhours = AppData.hour_1;
		else if (oldRepeat == 3)
			oldhours = AppData.hour_3;
		else if (oldRepeat == 5)
			oldhours = AppData.hour_5;
		else if (oldRepeat == 7)
			oldhours = AppData.hour_7;
		else if (oldRepeat == 10)
			oldhours = AppData.hour_10;
		else
			oldhours = AppData.hour_15;

		for (int e : oldhours) {

			Intent intent = new Intent(getApplicationContext(),
					MyBroadCastReceiver.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(
					getApplicationContext(), e + 111, intent,
					PendingIntent.FLAG_IMMUTABLE
							| PendingIntent.FLAG_UPDATE_CURRENT);

			AlarmManager alarmManager = (AlarmManager) getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
		}
	}

	private void setAlarms() {

	}

}
