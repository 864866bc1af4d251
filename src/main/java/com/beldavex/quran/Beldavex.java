package com.beldavex.quran;

/**
 * One word entry: the word, its explanation, its aya and that aya's index.
 */
public class Beldavex {
    public String word;
    public String expalin;
    public String aya;
    public int ayaIndex;
    public int wordsIndex;

    /**
     * wordsIndex is not set here and stays 0 until assigned elsewhere.
     */
    public Beldavex(String word , String expalin , String aya, int ayaIndex)
    {
        this.word = word;
        this.expalin = expalin;
        this.aya = aya;
        this.ayaIndex = ayaIndex;
    }

}
