/*
 * Checks the sura arithmetic at sura boundaries and the text normalising that search relies on,
 * without Robolectric, since these AppData methods need no Context.
 */
package com.beldavex.quran;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppDataTest {

    @Test
    public void suraRangesAndVersePositionsAtTheEdgesOfSuras() {
        assertEquals(0, AppData.getSuraRange(0).from);
        assertEquals(7, AppData.getSuraRange(0).to);
        assertEquals(7, AppData.getSuraRange(1).from);
        assertEquals(293, AppData.getSuraRange(1).to);
        assertEquals(6230, AppData.getSuraRange(113).from);
        assertEquals(6236, AppData.getSuraRange(113).to);

        // Each row is {verse, sura index, verse within the sura}. Verse 8 is one past the first
        // sura's 7, so it is sura 1, verse 8 - 7 = 1. Verse 6231 is one past the 6230 verses
        // before the last sura.
        int[][] verseSuraAya = {{1, 0, 1}, {7, 0, 7}, {8, 1, 1}, {293, 1, 286}, {294, 2, 1}, {6230, 112, 5}, {6231, 113, 1}, {6236, 113, 6}};
        for (int[] expected : verseSuraAya) {
            assertEquals(expected[1], AppData.getSuraIndex(expected[0]));
            AppData.AyaInfo info = AppData.getSuraAndAya(expected[0]);
            assertEquals("\ufd73 سُورَةُ " + AppData.sura[expected[1]] + " \ufd72", info.sura);
            assertEquals(expected[2], info.ayanumber);
        }
    }

    @Test
    public void typedWordsWithoutMarksOrWithAnotherAlefMatchTheStoredForm() {
        // A word typed with no marks and a plain alef must equal the stored word once that word's
        // marks are stripped and both are prepared.
        assertEquals(AppData.prepare("اياك"), AppData.prepare(AppData.removeTashkeel("إِيَّاكَ")));
        assertEquals(AppData.prepare("أياك"), AppData.prepare("آياك"));
        assertEquals("ريب", AppData.removeTashkeel("رَيۡبَۛ"));
        assertEquals(AppData.prepare("الصلاه موسي"), AppData.prepare("الصلاة موسى"));
    }
}
