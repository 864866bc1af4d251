/*
 * Tests the main screen and holds helpers that the other screen tests reuse: starting Main as a
 * launcher would, reading a view's text, reading a verse from the assets, collecting started
 * intents, and typing into and picking from the search box. The tests cover the first screen and
 * its alarms, search filtering, swipes, both share buttons and the page link.
 */
package com.beldavex.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    static Main startMain() {
        // Gives Main the action, category and class a launcher would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Main.class);
        return Robolectric.buildActivity(Main.class, launcher).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String verse(int verse) {
        // Asset a_N.txt holds verse N. Newlines are removed so the result compares equal to the
        // one-line verse the screen shows.
        return Reader.ReadAyat("a_" + verse + ".txt", true, RuntimeEnvironment.getApplication()).replace("\n", "");
    }

    /** The shown word stands between the ornate brackets and comes from the verse shown. */
    static void assertShowsEntry(View root) {
        String word = text(root, R.id.txtselecword);
        // A length above 2 means at least one character stands between the two bracket characters.
        assertTrue(word, word.startsWith("\ufd65") && word.endsWith("\ufd64") && word.length() > 2);
        // substring drops the two bracket characters, leaving the bare word to look for in the
        // verse.
        assertTrue(text(root, R.id.txtquranAya).contains(word.substring(1, word.length() - 1)));
        assertTrue(text(root, R.id.txtsura).matches("\ufd73 سُورَةُ .+ - \\d+ \ufd72"));
        assertTrue(text(root, R.id.txteexplainWord).length() > 0);
    }

    /** The last intent of that action (any action for null) that the activity started. */
    static Intent started(Activity activity, String action) {
        Intent found = null;
        // getNextStartedActivity takes each intent off the queue. One call of started therefore
        // drains every intent so far, and a later call sees only intents started after it.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action == null || action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    /** Types into a search box, waits the 400 ms of DelayAutoComplete and the filter's thread. */
    static ListAdapter type(DelayAutoComplete box, String query) throws InterruptedException {
        box.requestFocus();
        box.setText(query);
        // Advancing the main looper's clock by 400 ms lets the delayed filter request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Filtering finishes on a background thread, so the loop sleeps in real time and drains
        // the main looper, up to 100 × 10 ms or about a second. If the popup never shows, the
        // adapter is returned as it stands.
        for (int i = 0; i < 100 && !box.isPopupShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box.getAdapter();
    }

    /** Taps a suggestion. Robolectric reports the window as GONE, so the dropdown is opened here. */
    static void pick(DelayAutoComplete box, int position) {
        box.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks through the most recent popup, which is the one showDropDown just opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    @Test
    public void startShowsAnEntryAndSchedulesTheDefaultAlarms() {
        Main main = startMain();

        // One entry per verse, the same 6236 as quranAyatIndex.
        assertEquals(6236, AppData.BeldavexList.size());
        assertShowsEntry(main.motionLayout);
        assertEquals("\ufd5f قَالَ اللَّهُ تَعَالَى \ufd5e", text(main.motionLayout, R.id.txtQuranAllah));
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        // Five alarms, the length of hour_5, when no frequency has been saved.
        assertEquals(5, alarms.getScheduledAlarms().size());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Main also asks for the notification permission and starts the battery optimisation
        // request on first start.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started(main, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).getAction());
    }

    @Test
    public void searchSuggestsMatchesAndPickingOneShowsIt() throws Exception {
        Main main = startMain();

        ListAdapter suggestions = type(main.autoCompleteTxt, "إياك");
        // Two entries contain the word; the first is entry 4.
        assertEquals(2, suggestions.getCount());
        assertEquals(AppData.BeldavexList.get(4).word, ((Beldavex) suggestions.getItem(0)).word);
        pick(main.autoCompleteTxt, 0);

        assertEquals(AppData.BeldavexList.get(4).explain, text(main.motionLayout, R.id.txteexplainWord));
        // Entry 4 is verse 4 + 1 = 5, which is the fifth verse of the first sura, as the sura line
        // shows.
        assertEquals("\ufd71 " + verse(5) + "\ufd70", text(main.motionLayout, R.id.txtquranAya));
        assertEquals("\ufd73 سُورَةُ الفاتحة - 5 \ufd72", text(main.motionLayout, R.id.txtsura));
    }

    @Test
    public void searchKeepsFiveShortestMatchesAndANoMatchLeavesTheList() throws Exception {
        Main main = startMain();

        // A single letter matches many entries, but only five are kept, ordered by word length
        // from shortest up.
        ListAdapter suggestions = type(main.autoCompleteTxt, "ك");
        assertEquals(5, suggestions.getCount());
        for (int i = 1; i < 5; i++) {
            assertTrue(((Beldavex) suggestions.getItem(i - 1)).word.length() <= ((Beldavex) suggestions.getItem(i)).word.length());
        }
        Object first = suggestions.getItem(0);
        // A query that matches nothing leaves the same adapter holding its last five results, not
        // an empty list.
        type(main.autoCompleteTxt, "xyz");
        assertEquals(5, suggestions.getCount());
        assertEquals(first, suggestions.getItem(0));
    }

    @Test
    public void swipeShowsAnotherEntryAndAShortMoveDoesNot() {
        Main main = startMain();
        TextView word = main.findViewById(R.id.txtselecword);

        word.setText("-");
        // A 100 px move is too short and leaves the dash; a 200 px move shows a new entry.
        swipe(main.motionLayout, 100);
        assertEquals("-", word.getText().toString());
        swipe(main.motionLayout, 200);
        assertShowsEntry(main.motionLayout);

        word.setText("-");
        // A swipe that starts on the verse view must change the entry too.
        swipe(main.findViewById(R.id.txtquranAya), 200);
        assertShowsEntry(main.motionLayout);
    }

    static void swipe(View view, float distance) {
        // Down at x 250 and up 50 ms later at 250 - distance, so the move is leftward and mostly
        // horizontal, with y changing by only 10.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 250 - distance, 20, 0));
    }

    @Test
    public void shareScreenshotSendsTheJpegOfTheEntry() throws Exception {
        Main main = startMain();

        main.findViewById(R.id.mainShareBtn).performClick();

        Intent send = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(main.getAyaInfo(), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // 41 characters cover the scheme, the authority, the screenshots path and its slash;
        // FileProvider maps that path to ScreenshotUtils' cache folder.
        assertEquals("content://com.beldavex.quran/screenshots/", uri.toString().substring(0, 41));
        // The URI's last segment is the file's name inside that folder.
        File jpeg = new File(ScreenshotUtils.getMainDirectoryName(main), uri.getLastPathSegment());
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the shared file was written as JPEG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    @Test
    public void shareTextSendsWordExplanationVerseSuraAndSignature() {
        Main main = startMain();
        ((TextView) main.findViewById(R.id.txtselecword)).setText("ﵥإِيَّاكَﵤ");
        ((TextView) main.findViewById(R.id.txteexplainWord)).setText("It is You we worship");
        ((TextView) main.findViewById(R.id.txtquranAya)).setText("ﵱ " + verse(5) + "ﵰ");
        ((TextView) main.findViewById(R.id.txtsura)).setText("ﵳ سُورَةُ الفاتحة - 5 ﵲ");

        main.findViewById(R.id.mainShareTextBtn).performClick();

        Intent send = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared word loses its marks and brackets but keeps its hamza alef. The sura line is
        // rebuilt inside parentheses, and the signature is appended after blank lines.
        assertEquals("( إياك )  : It is You we worship\n\nقال الله تعالى :  " + verse(5)
                        + " \n\n( سورة الفاتحة - 5 )\n\nمن برنامج #غريب_القرآن\nhttp://link.example/app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageButtonOpensThePage() {
        Main main = startMain();

        main.findViewById(R.id.mainfbPagebtn).performClick();

        // The page button sends a VIEW intent whose data is the page address.
        assertEquals(Uri.parse("https://social.example/app-page"), started(main, Intent.ACTION_VIEW).getData());
    }
}
