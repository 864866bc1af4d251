/*
 * Backs an autocomplete dropdown with Beldavex entries and shows each entry's word in a font
 * loaded from the app's assets. The constructor keeps a full copy of the entries in tempItems,
 * while items is the same list the ArrayAdapter base holds. The filter runs on a worker thread,
 * keeps entries whose AppData.removeTashkel string at the same index contains the prepared query,
 * sorts them and caps them at five. publishResults then refills the adapter on the UI thread, and
 * getView draws rows from that list.
 */
package com.beldavex.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomAdapter extends ArrayAdapter<Beldavex> {

    Context context;
    int resource;
    Typeface tf2;
    List<Beldavex> tempItems, suggestions, items;


    public CustomAdapter(Context context,
                         int resource, List<Beldavex> items) {
        super(context, resource, items);

        this.context = context;
        this.resource = resource;
        this.items = items;
        // A separate copy, so the full set of entries survives when publishResults clears the
        // adapter's list.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();

        // Loaded once per adapter and reused for every row, rather than being read from assets on
        // each getView call.
        tf2 = Typeface.createFromAsset(context.getAssets(), "hafs.otf");

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when no recycled row is offered; otherwise the old row is refilled in
            // place.
            view = inflater.inflate(R.layout.listadapter, parent, false);
        }

        // Reads from items, which is the list the base class clears and refills, so positions
        // follow the most recently published suggestions.
        Beldavex beldavex = items.get(position);

        if (beldavex != null) {
            TextView txtName = view.findViewById(R.id.txtWord);
            txtName.setTypeface(tf2);

            if (txtName != null) {
                txtName.setText(beldavex.word);
            }


        }

        return view;

    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((Beldavex) resultValue).word;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                try {


                    // A new list each pass, so the one being published is never cleared.
                    suggestions = new ArrayList<>();
                    for (int i = 0; i < tempItems.size(); i++) {


                        // Index i must line up between AppData.removeTashkel and tempItems. The
                        // query is trimmed and passed through AppData.prepare before the contains
                        // test.
                        if (AppData.removeTashkel[i].contains(AppData.prepare(constraint.toString().trim())))
                            suggestions.add(tempItems.get(i));

                    }

                    if (suggestions.size() > 0)
                        Collections.sort(suggestions, new GarebComparator());

                    // For example, eight matches are sorted and only the first five are kept. The
                    // new ArrayList detaches them from the longer list.
                    if (suggestions.size() > 5) {
                        suggestions = new ArrayList<>(suggestions.subList(0, 5));
                    }


                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();


                } catch (Exception e) {

                }
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<Beldavex> filterList = (ArrayList<Beldavex>) results.values;
            // When the query is null or nothing matches, the count is zero and the dropdown keeps
            // its previous entries.
            if (results != null && results.count > 0) {
                clear();
                for (Beldavex people : filterList) {
                    // This rewrites the word on the shared Beldavex object itself. The change
                    // persists in tempItems and is visible to later searches.
                    people.word = people.word.replace("\u0644\u0644\u0647", "\u0644\u0644\u0651\u064e\u0647");
                    add(people);
                }
                notifyDataSetChanged();
            }
        }
    };
}
