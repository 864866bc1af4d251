/*
 * Orders Beldavex entries by word length, shortest first; equal lengths compare as zero and a null
 * word throws.
 */
package com.beldavex.quran;

import java.util.Comparator;

public class GarebComparator implements Comparator<Beldavex> {
    @Override
    public int compare(Beldavex first, Beldavex second) {
        return first.word.length() - second.word.length();
    }
}
