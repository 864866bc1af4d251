/*
 * Tests the alarm receiver. It checks the notification posted for an alarm, how the saved reading
 * position advances or stays, and how a boot broadcast or a start of Main schedules the daily
 * alarms for the saved frequency. Alarms are fired by calling onReceive directly with position 59,
 * and the notification is read back under that same id. Preferences and alarms come from
 * SettingTest's helpers.
 */
package com.beldavex.quran;

import static com.beldavex.quran.MainTest.text;
import static com.beldavex.quran.SettingTest.alarms;
import static com.beldavex.quran.SettingTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyBroadCastReceiverTest {

    /** Robolectric's framework clock starts at 1970; the receiver's android.icu Calendar reads it, so set it to now. */
    @Before
    public void frameworkClockShowsNow() {
        // Without this, the receiver would compute its alarm times from 1970 and the time window
        // checks in assertAlarmsAt would fail.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    static Notification alarm() {
        Context app = RuntimeEnvironment.getApplication();
        // The notification is read back under the same 59 passed as position, so the extra becomes
        // the notification's id.
        new MyBroadCastReceiver().onReceive(app, new Intent(app, MyBroadCastReceiver.class).putExtra("position", 59));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(59);
    }

    static String content(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void alarmPostsTheNextEntryAndTappingItOpensMainOnIt() {
        // Position 41 is the entry the next alarm shows; the receiver then stores 42.
        prefs().edit().putInt("indexRead", 41).commit();

        Notification notification = alarm();

        assertEquals(NotificationHelper.channelID, notification.getChannelId());
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        // The title starts with entry 41's word, stripped of marks and set in parentheses.
        assertTrue(title, title.startsWith("( " + AppData.removeTashkeel(AppData.getAya(41, RuntimeEnvironment.getApplication()).word) + " )  : "));
        // Entry 41 is verse 41 + 1 = 42.
        assertTrue(content(notification).startsWith("قال الله تعالى : ") && content(notification).contains(MainTest.verse(42)));
        // Verse 42 is in the second sura, as verse 42 - 7 = 35.
        assertTrue(content(notification).endsWith(" ( سورة البقرة - 35 )"));
        assertEquals(42, prefs().getInt("indexRead", 0));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent carries the entry that was shown, 41, not the advanced position 42.
        assertEquals(41, tap.getIntExtra("fromNotification", 0));
        Main main = Robolectric.buildActivity(Main.class, tap).setup().get();
        assertEquals("\ufd73 سُورَةُ البقرة - 35 \ufd72", text(main.motionLayout, R.id.txtsura));
    }

    @Test
    public void sequentialModeWrapsAfterTheLastEntryAndRandomModeKeepsThePlace() {
        // Both 6110, the same bound getRandomAya draws below, and -1 wrap to the first entry,
        // verse 1 of the first sura. Each then stores 1 as the next position.
        for (int stored : new int[]{6110, -1}) {
            prefs().edit().putInt("indexRead", stored).commit();
            assertTrue(content(alarm()).endsWith(" ( سورة الفاتحة - 1 )"));
            assertEquals(1, prefs().getInt("indexRead", 0));
        }

        // In random mode the shown entry is drawn at random and the stored position 5 stays
        // untouched.
        prefs().edit().putBoolean("show_aya_from_start", false).putInt("indexRead", 5).commit();
        assertTrue(content(alarm()).startsWith("قال الله تعالى : "));
        assertEquals(5, prefs().getInt("indexRead", 0));
    }

    @Test
    public void rebootSchedulesTheSavedFrequencyAtQuarterPastEachHour() {
        prefs().edit().putInt("notify_repeat", 7).commit();
        // With the package set, the broadcast reaches the receiver through the manifest. Idling
        // the main looper delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage("com.beldavex.quran"));
        ShadowLooper.idleMainLooper();

        assertAlarmsAt(AppData.hour_7);
    }

    @Test
    public void anUnknownFrequencyFallsBackToFifteenADay() {
        prefs().edit().putInt("notify_repeat", 2).commit();
        // A frequency of 2 has no hour table, so fifteen a day is used.
        new MyBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertAlarmsAt(AppData.hour_15);

        Robolectric.buildActivity(Main.class).setup();
        // The count stays at fifteen, so starting Main afterwards does not add a second set of
        // alarms.
        assertAlarmsAt(AppData.hour_15);
    }

    /** One daily alarm for each hour, at its next h:15 (today while ahead, else tomorrow). */
    static void assertAlarmsAt(int[] hours) {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(hours.length, scheduled.size());
        long now = System.currentTimeMillis();
        Set<Integer> expected = new HashSet<>();
        Set<Integer> found = new HashSet<>();
        for (int i = 0; i < hours.length; i++) {
            expected.add(hours[i]);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(scheduled.get(i).getTriggerAtMs());
            found.add(at.get(Calendar.HOUR_OF_DAY));
            // Each trigger must fall within the next day, allowing one minute before now.
            assertTrue(at.getTimeInMillis() > now - 60_000 && at.getTimeInMillis() <= now + 86_400_000L);
            assertEquals(15, at.get(Calendar.MINUTE));
            assertEquals(0, at.get(Calendar.SECOND));
            // Every alarm repeats once a day.
            assertEquals(86_400_000L, scheduled.get(i).getIntervalMs());
        }
        // The hours are compared as sets, so the order the alarms were scheduled in does not
        // matter.
        assertEquals(expected, found);
    }
}
