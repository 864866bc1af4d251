package com.beldavex.quran;

import java.util.Comparator;

public class SurahComparator implements Comparator<String>{
    // Overriding the compare method to sort the array according to length

    @Override

    public int compare(String s1, String s2) {

    	  // Shorter strings sort first. The difference cannot overflow because lengths are never
    	  // negative.
    	  return s1.length()-s2.length();
      

   }

}
