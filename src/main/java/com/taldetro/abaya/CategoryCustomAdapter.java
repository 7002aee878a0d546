/*
 * Fills a list view's rows from SingleItem values, showing each item's title and image resource in
 * a layout the caller names, and reusing rows the list hands back.
 */
package com.taldetro.abaya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CategoryCustomAdapter extends ArrayAdapter<SingleItem> {
	/**
	 * Layout inflated for new rows; it needs a TextView with id title and an ImageView with id
	 * image.
	 */
	private final int resource;

	public CategoryCustomAdapter(Context context, int resource, List<SingleItem> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false leaves attaching the row to the list.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		SingleItem item = getItem(position);
		((TextView) row.findViewById(R.id.title)).setText(item.title);
		((ImageView) row.findViewById(R.id.image)).setImageResource(item.image);
		return row;
	}
}
