/*
 * Builds one row per surahInfo. Each row has a title line that wraps the name between a fixed
 * prefix and closing character, and a count line that pairs a fixed label with wordsCount, both in
 * the hafs.otf font. Every row is freshly inflated, and each position gets its own view type.
 */
package com.beldavex.quran;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class surahListAdapter extends ArrayAdapter<surahInfo> {

    private final Activity context;
    private final ArrayList<surahInfo> beldavex;
    final int layout;

    public surahListAdapter(Activity context, ArrayList<surahInfo> beldavex, int layout) {
        super(context, layout, beldavex);
        this.layout = layout;
        this.context = context;
        this.beldavex = beldavex;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type means a row is never offered for a different position;
        // the values 0 to count-1 match getViewTypeCount.
        return position;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = context.getLayoutInflater().inflate(layout, null, true);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "hafs.otf");
        surahInfo surahName = beldavex.get(position);
        TextView txt = rowView.findViewById(R.id.surahlblsurahTxt);
        txt.setText("\ufd73 \u0633\u064f\u0648\u0631\u064e\u0629\u064f " + surahName.name + " \ufd72");
        txt.setTypeface(typeface);
        TextView countTxt = rowView.findViewById(R.id.surahlblwordTxt);
        // String.valueOf turns the count into its decimal form, so 7 shows as "7" after the label.
        countTxt.setText("عدد الكلمات الغريبة : " + String.valueOf(surahName.wordsCount));
        countTxt.setTypeface(typeface);
        return rowView;
    }


}
