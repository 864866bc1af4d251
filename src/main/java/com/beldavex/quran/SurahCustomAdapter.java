/*
 * Backs the surah search box: it shows strings in the hafs font and filters the surah names
 * against typed text. items is the list the base adapter displays, and publishResults clears and
 * refills it. tempItems keeps a copy of the starting names, so every search runs over the full
 * set. Matches come back with a fixed prefix, shortest first, at most five.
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

public class SurahCustomAdapter extends ArrayAdapter<String> {

	Context context;
	int resource;
	List<String> items, tempItems, suggestions;
	Typeface tf2;

	public SurahCustomAdapter(Context context, int resource, List<String> items) {
		super(context, resource, items);
		this.context = context;
		this.resource = resource;
		this.items = items;
		// clear and add edit items itself, so without this copy each search after the first would
		// only see the previous results.
		tempItems = new ArrayList<String>(items); // this makes the difference.
		suggestions = new ArrayList<String>();
	
		tf2 = Typeface.createFromAsset(context.getAssets(), "hafs.otf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		LayoutInflater inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		if (view == null) {
			view = inflater.inflate(R.layout.listadapter, parent, false);
		}
		
		String people = items.get(position);
		if (people != null) {
			TextView lblName = view.findViewById(R.id.txtWord);
			
			lblName.setTypeface(tf2);
			if (lblName != null)
				lblName.setText(people);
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
			return (String) resultValue;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			if (constraint != null) {
				try{
				// A new list each pass, so the one being published is never cleared.
				suggestions = new ArrayList<String>();
				for (int i=0;i<tempItems.size();i++) {
				 
					if (AppData
							.prepare(AppData.removeTashkeel(tempItems.get(i)))
							.contains(AppData.prepare(constraint.toString().trim()))) {
						//also concatenate سُورَةُ 
						suggestions.add("سُورَةُ "+tempItems.get(i) );
					}
					}
				// SurahComparator orders by length, so shorter names come first and survive the
				// cap of five.
				if(suggestions.size()>0)
				    Collections.sort(suggestions,new SurahComparator());
				
				if(suggestions.size()>5)
				{
					// This makes a new list instead of keeping a subList view of the matches.
					suggestions = new ArrayList<>(suggestions.subList(0, 5));
					
				}
				
				filterResults.values = suggestions;
				filterResults.count = suggestions.size();
				}catch(Exception ex){}
			}
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			List<String> filterList = (ArrayList<String>) results.values;
			// With zero matches nothing is replaced, so the previous suggestions stay.
			if (results != null && results.count > 0) {
				clear();
				for (String people : filterList) {
					add(people);
				}
				notifyDataSetChanged();
			}
		}
	};

}
