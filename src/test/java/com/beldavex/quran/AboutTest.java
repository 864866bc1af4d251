/*
 * Opens the About screen the way Main does, by clicking Main's button and replaying the intent it
 * started. It then checks the title, the start of the info text, that the text scrolls by itself,
 * and that back finishes the activity.
 */
package com.beldavex.quran;

import static com.beldavex.quran.MainTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.ScrollingMovementMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTitleAndScrollingTextAndBackCloses() {
        Main main = startMain();
        main.findViewById(R.id.aboutAppBtn).performClick();
        // started(main, null) takes whatever intent the click fired, so this fails if the button
        // starts nothing.
        About about = Robolectric.buildActivity(About.class, MainTest.started(main, null)).setup().get();

        assertEquals("عن البرنامج", about.aboutTitle.getText().toString());
        assertTrue(about.info.getText().toString().startsWith("\u00ab\u0644\u064e\u0627 \u064a\u064e\u062e\u0652\u0641\u064e\u0649"));
        assertTrue(about.info.getMovementMethod() instanceof ScrollingMovementMethod);

        about.backBtn.performClick();
        assertTrue(about.isFinishing());
    }
}
