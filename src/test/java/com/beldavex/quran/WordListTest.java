/*
 * Robolectric tests that drive the WordList screen: it is opened through Main's surah-page button,
 * and the tests then check the surah list, one surah's word list, back navigation, surah search
 * suggestions, and sharing a row as text and as a picture. Shared steps come from MainTest
 * (startMain, started, text, verse, type, pick). Expected values are read from the static
 * AppData.BeldavexList, which one test trims before it clicks.
 */
package com.beldavex.quran;

import static com.beldavex.quran.MainTest.startMain;
import static com.beldavex.quran.MainTest.text;
import static com.beldavex.quran.MainTest.verse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    /**
     * Builds WordList from the intent that Main launched when its button was clicked, so the
     * screen starts with the same extras it gets in the app; setup() runs create, start and
     * resume.
     */
    static WordList openWordList() {
        Main main = startMain();
        main.findViewById(R.id.mainSurahPagebtn).performClick();
        return Robolectric.buildActivity(WordList.class, MainTest.started(main, null)).setup().get();
    }

    /**
     * Idling the main looper first lets pending layout and adapter work finish. getChildAt counts
     * only the children on screen, so the first visible position is subtracted to turn an adapter
     * position into a child index; a row off screen gives null.
     */
    static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void surasListTheirWordsAndBackReturnsThenCloses() {
        WordList wordList = openWordList();
        assertEquals(114, wordList.surahListView.getCount());
        // Position 1 is the second surah, whose label shows the same 286 that the search test
        // later finds for its word list.
        assertEquals("عدد الكلمات الغريبة : 286", text(row(wordList.surahListView, 1), R.id.surahlblwordTxt));

        // Clicking position 0 opens the first surah's words and hides nothing else yet; the surah
        // list stays behind for the back press.
        wordList.surahListView.performItemClick(row(wordList.surahListView, 0), 0, 0);

        assertEquals(View.VISIBLE, wordList.wordsListView.getVisibility());
        assertEquals(7, wordList.wordsListView.getCount());
        assertEquals("عدد الكلمات الغريبة : 7", wordList.lblWordCount.getText().toString());
        View first = row(wordList.wordsListView, 0);
        // The first row is expected to hold BeldavexList's first entry, so the first surah's rows
        // follow the list's order, with the word wrapped in the two marker characters.
        assertEquals("\ufd65" + AppData.BeldavexList.get(0).word + "\ufd64", text(first, R.id.lblwordTxt));
        assertEquals(AppData.BeldavexList.get(0).explain, text(first, R.id.lblExplainTxt));
        assertTrue(text(first, R.id.lblAyaTxt).contains(verse(1)));
        assertEquals("\ufd73 سُورَةُ الفاتحة - 1 \ufd72", text(first, R.id.suralblsuraTxt));

        // The first back press only swaps the word list for the surah list; only the second
        // finishes the activity.
        wordList.onBackPressed();
        assertEquals(View.VISIBLE, wordList.surahListView.getVisibility());
        assertEquals(View.GONE, wordList.wordsListView.getVisibility());
        wordList.onBackPressed();
        assertTrue(wordList.isFinishing());
    }

    @Test
    public void aSuraWithoutWordsShowsAnEmptyList() {
        WordList wordList = openWordList();
        // Drops every word whose ayaIndex is at or below the first surah's last verse index. The
        // list was already open, so a count of 0 shows the words are looked up when the surah is
        // clicked.
        AppData.BeldavexList.removeIf(gh -> gh.ayaIndex <= AppData.getSuraRange(0).to);

        wordList.surahListView.performItemClick(row(wordList.surahListView, 0), 0, 0);

        assertEquals(0, wordList.wordsListView.getCount());
        assertEquals("عدد الكلمات الغريبة : 0", wordList.lblWordCount.getText().toString());
    }

    @Test
    public void suraSearchFindsANameWrittenWithoutMarksAndListsItsWords() throws Exception {
        WordList wordList = openWordList();

        // The query has no diacritic marks, yet exactly one suggestion matches, and picking it
        // opens that surah's 286 words with no further click.
        ListAdapter suggestions = MainTest.type(wordList.autoCompleteTxt, "البقره");
        assertEquals(1, suggestions.getCount());
        MainTest.pick(wordList.autoCompleteTxt, 0);

        assertEquals(286, wordList.wordsListView.getCount());
        assertEquals("عدد الكلمات الغريبة : 286", wordList.lblWordCount.getText().toString());
    }

    @Test
    public void suraSearchKeepsFiveShortestNamesAndANoMatchLeavesTheList() throws Exception {
        WordList wordList = openWordList();

        // This two-letter prefix matches many names, but only five are kept; the loop checks they
        // come in non-decreasing length.
        ListAdapter suggestions = MainTest.type(wordList.autoCompleteTxt, "ال");
        assertEquals(5, suggestions.getCount());
        for (int i = 1; i < 5; i++) {
            assertTrue(((String) suggestions.getItem(i - 1)).length() <= ((String) suggestions.getItem(i)).length());
        }
        Object first = suggestions.getItem(0);
        // A query that matches nothing leaves the earlier suggestions in the adapter instead of
        // clearing them.
        MainTest.type(wordList.autoCompleteTxt, "xyz");
        assertEquals(first, suggestions.getItem(0));
    }

    @Test
    public void aRowSharesItsTextAndItsPicture() throws Exception {
        WordList wordList = openWordList();
        wordList.surahListView.performItemClick(row(wordList.surahListView, 0), 0, 0);
        View first = row(wordList.wordsListView, 0);

        first.findViewById(R.id.surahShareTextBtn).performClick();
        // The share goes out as a chooser; the real share intent is the one wrapped in
        // EXTRA_INTENT.
        Intent text = MainTest.started(wordList, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        // Expected text: the word with its tashkeel removed, its explanation, the verse, then the
        // surah name and verse number, followed by the app's tag and link.
        assertEquals("( " + AppData.removeTashkeel(AppData.BeldavexList.get(0).word) + " )  : " + AppData.BeldavexList.get(0).explain
                        + "\n\nقال الله تعالى : " + verse(1) + "\n\n(  سورة الفاتحة  - 1 )\n\nمن برنامج #غريب_القرآن\nhttp://link.example/app",
                text.getStringExtra(Intent.EXTRA_TEXT));

        first.findViewById(R.id.surahShareBtn).performClick();
        Intent picture = MainTest.started(wordList, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text.getStringExtra(Intent.EXTRA_TEXT), picture.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = picture.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri's last segment must name a non-empty file in the screenshot directory, so
        // the picture was written before it was shared.
        assertTrue(new File(ScreenshotUtils.getMainDirectoryName(wordList), uri.getLastPathSegment()).length() > 0);
    }
}
