/*
 * Holds a sura name and the word count surahListAdapter shows for it.
 */
package com.beldavex.quran;

public class surahInfo {
    public  String name;
    public int wordsCount;
    public surahInfo(String pName, int pWordsCount){
        name=pName;
        wordsCount=pWordsCount;
    }
}
