/*
 * Lists every surah with the number of words from AppData.BeldavexList in its aya range. A pick,
 * from that list or from the search box, swaps in a list of those words. isWordDisplayed records
 * which list is showing, so the back key first returns to the surah list before leaving. Both pick
 * paths count a word for a surah when its ayaIndex is above the range's from and at most its to.
 */
package com.beldavex.quran;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class WordList extends Activity {

	ListView surahListView, wordsListView;
	TextView txtTitle, lblWordCount;
	ImageButton examBackBtn;
	DelayAutoComplete autoCompleteTxt;
	Activity activity;
	boolean isWordDisplayed=false;
	@Override
	public void onBackPressed() {
		
		// Going back only swaps the views; the word adapter and count label stay as they were.
		if ( isWordDisplayed) {
			wordsListView.setVisibility(View.GONE);
			surahListView.setVisibility(View.VISIBLE);
			isWordDisplayed = false;
		} else {

			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		 
		setContentView(R.layout.surah);
		activity = this;
		autoCompleteTxt = findViewById(R.id.surahautoCompleteTxt);
		examBackBtn = findViewById(R.id.surahexamBackBtn);
		txtTitle = findViewById(R.id.surahScreenTitle);
		wordsListView = findViewById(R.id.wordsListView);
		lblWordCount = findViewById(R.id.lblWordCount);
		surahListView = findViewById(R.id.surahListView);
		 

		examBackBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "hafs.otf");

		Typeface tf0 = Typeface
				.createFromAsset(this.getAssets(), "majalla.ttf");

		
		autoCompleteTxt.setTypeface(tf);
		txtTitle.setTypeface(tf);
		lblWordCount.setTypeface(tf);

		// The search adapter gets its own copy of the names because its filtering clears and
		// refills the list it is given.
		final SurahCustomAdapter adapter = new SurahCustomAdapter(this,
				R.layout.listview, new ArrayList<String>(
						Arrays.asList(AppData.sura)));

		ArrayList<surahInfo> surahData = new ArrayList<>();

		// Each surah is counted by a full scan of the word list; with from 7 and to 293, ayaIndex
		// 8 through 293 counts. surahData keeps AppData.sura order, so a row position is also a
		// surah index.
		for (int i = 0; i < AppData.sura.length; i++) {
			
			ArrayList<Beldavex> tmpList = new ArrayList<Beldavex>();

			AppData.SuraRange sr = AppData.getSuraRange(i);
			for (Beldavex gh : AppData.BeldavexList) {
				if (gh.ayaIndex <= sr.to && gh.ayaIndex > sr.from) {
					tmpList.add(gh);
				}

			}

			surahInfo si = new surahInfo(AppData.sura[i], tmpList.size());
			surahData.add(si);

		}

		final surahListAdapter surahMainAdapter = new surahListAdapter(this, surahData,
				R.layout.surahlist);

		surahListView.setAdapter(surahMainAdapter);
		surahListView.setVisibility(View.VISIBLE);

		autoCompleteTxt.setAdapter(adapter);
		wordsListView.setVisibility(View.GONE);

		autoCompleteTxt
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						isWordDisplayed=true;
						surahListView.setVisibility(View.GONE);
						wordsListView.setVisibility(View.VISIBLE);

						// Suggestions carry the prefix added by SurahCustomAdapter. It is removed
						// before comparing with AppData.sura to recover the surah index.
						String item = (String) parent
								.getItemAtPosition(position);
						
						AppData.SuraRange sr=null;
						
						for(int i=0;i<AppData.sura.length;i++)
						{
							if(AppData.sura[i].equals(item.replace("سُورَةُ ", ""))) {
								sr=AppData.getSuraRange( i    );
							}
						}

						
						//hide keyboard
						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
							// Hides the soft keyboard so it does not cover the word list.
							imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
						

						ArrayList<Beldavex> wordList = new ArrayList<Beldavex>();

						
						
					
							for (Beldavex gh : AppData.BeldavexList) {
								if (gh.ayaIndex <= sr.to
										&& gh.ayaIndex > sr.from) {
									wordList.add(gh);
								}

							}
						
						lblWordCount.setText("عدد الكلمات الغريبة : "+wordList.size());
						lblWordCount.setVisibility(View.VISIBLE);

						

						WordListAdapater wordAdapter = new WordListAdapater(
								activity, wordList, R.layout.wordslist);
						wordsListView.setAdapter(wordAdapter);

					}
				});

		surahListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						surahListView.setVisibility(View.GONE);
						wordsListView.setVisibility(View.VISIBLE);
						
						//fill autocompletetxt
						String name="سُورَةُ "+AppData.sura[position];
						// Shows the picked surah in the search box with the same prefix a
						// suggestion carries.
						autoCompleteTxt.setText(name);
						
						isWordDisplayed=true;

						// position indexes AppData.sura directly because surahData was built in
						// that order.
						AppData.SuraRange sr = AppData.getSuraRange(position);

						//hide keyboard
						InputMethodManager imm = (InputMethodManager)getSystemService(
							      Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
						

						ArrayList<Beldavex> wordList = new ArrayList<Beldavex>();
						for (Beldavex gh : AppData.BeldavexList) {
							if (gh.ayaIndex <= sr.to
									&& gh.ayaIndex > sr.from) {
								wordList.add(gh);
							}

						}
						
						lblWordCount.setText("عدد الكلمات الغريبة : "+wordList.size());
						lblWordCount.setVisibility(View.VISIBLE);

						// A new adapter for each pick replaces whatever word list was showing.
						WordListAdapater wordAdapter = new WordListAdapater(
								activity, wordList, R.layout.wordslist);
						wordsListView.setAdapter(wordAdapter);

					}
				});

	}

	

	

}
