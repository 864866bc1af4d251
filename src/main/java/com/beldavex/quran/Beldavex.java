/*
 * Holds one quiz entry: a word, its explanation, its verse text, and ayaIndex, which Exam uses to
 * name the verse file it reads.
 */
package com.beldavex.quran;

public class Beldavex {
    public String word;
    public String explain;
    public String aya;
    public int ayaIndex;
    public int wordsIndex;

    public Beldavex(String word , String explain , String aya, int ayaIndex)
    {
        this.word = word;
        this.explain = explain;
        this.aya = aya;
        this.ayaIndex = ayaIndex;
    }

}
