/*
 * Tests the settings screen reached from Main. The frequency boxes act as a single choice, and the
 * random and from-start boxes act as a pair. Saving stores the choices, cancels the alarms and
 * reopens Main, which schedules the new count. The sura spinner decides the stored reading
 * position. prefs and alarms are shared with the receiver tests.
 */
package com.beldavex.quran;

import static com.beldavex.quran.MainTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static SharedPreferences prefs() {
        // Same name as AppData.MY_PREFS_NAME; mode 0 is private.
        return RuntimeEnvironment.getApplication().getSharedPreferences("beldavex_settings", 0);
    }

    static Setting openSetting(Main main) {
        main.findViewById(R.id.settingBtn).performClick();
        // Opening the settings finishes Main.
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(Setting.class, MainTest.started(main, null)).setup().get();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }

    @Test
    public void saveStoresTheChoicesCancelsTheOldAlarmsAndReopensMain() {
        Setting setting = openSetting(startMain());
        // Main's five default alarms are still set when the settings open.
        assertEquals(5, alarms().getScheduledAlarms().size());

        setting.chk3.performClick();
        setting.chkRandom.performClick();
        setting.findViewById(R.id.settingSaveBtn).performClick();

        assertEquals(3, prefs().getInt("notify_repeat", 0));
        assertFalse(prefs().getBoolean("show_aya_from_start", true));
        // Save cancels every alarm, and none are set again until Main runs.
        assertEquals(0, alarms().getScheduledAlarms().size());
        Intent reopen = MainTest.started(setting, null);
        assertEquals(Main.class.getName(), reopen.getComponent().getClassName());
        Robolectric.buildActivity(Main.class, reopen).setup();
        assertEquals(3, alarms().getScheduledAlarms().size());
    }

    @Test
    public void boxesExcludeEachOtherAndFiveCannotBeLeftUnchecked() {
        Setting setting = openSetting(startMain());
        CheckBox[] frequencies = {setting.chk1, setting.chk3, setting.chk5, setting.chk7, setting.chk10, setting.chk15};

        for (CheckBox box : frequencies) {
            box.performClick();
            for (CheckBox other : frequencies) {
                // After each click only the clicked box is checked.
                assertEquals(other == box, other.isChecked());
            }
        }
        setting.chk5.performClick();
        // After the loop, chk15 is checked. The first click checks five, and the second leaves it
        // checked, because clicking the checked box does not clear it.
        setting.chk5.performClick();
        assertTrue(setting.chk5.isChecked());

        setting.chkRandom.performClick();
        assertFalse(setting.chkFromstart.isChecked());
        // Random mode turns off the sura spinner, which only matters when reading from the start.
        assertFalse(setting.sp.isEnabled());
        setting.chkFromstart.performClick();
        assertFalse(setting.chkRandom.isChecked());
        assertTrue(setting.sp.isEnabled());
    }

    @Test
    public void anotherSuraStartsAtItsFirstWordAndTheSameSuraKeepsThePlace() {
        // Entry 100 lies among entries 7 to 292, the second sura's, so the spinner shows position
        // 1.
        prefs().edit().putInt("indexRead", 100).commit();
        Setting setting = openSetting(startMain());
        assertEquals(1, setting.sp.getSelectedItemPosition());
        setting.findViewById(R.id.settingSaveBtn).performClick();
        // Saving with the same sura keeps position 100.
        assertEquals(100, prefs().getInt("indexRead", 0));

        setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.sp.setSelection(2);
        // Idling lets the spinner's selection listener run before saving.
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.settingSaveBtn).performClick();
        // Choosing sura index 2 stores its first entry, 7 + 286 = 293, the number of verses before
        // it.
        assertEquals(7 + 286, prefs().getInt("indexRead", 0));
    }
}
