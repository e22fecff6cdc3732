/*
 * Supplies a grid with one TextView cell per entry of three parallel arrays: the name as text with
 * the icon resource drawn above it. getItem gives the entry's address string rather than a view or
 * name. The count comes from names alone, so icons and addresses must be at least as long as
 * names, or getView and getItem throw.
 */
package com.meldavik.love_frames;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid adapter for MoreApp: one cell per app, its icon above its name.
 */
public class CustomAdapter extends BaseAdapter {
	private Context context;
	private final String[] names;
	private final int[] icons;
	private final String[] addresses;

	public CustomAdapter(Context c, String[] names, int[] icons, String[] addresses) {
		context = c;
		this.names = names;
		this.icons = icons;
		this.addresses = addresses;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused only when it is a TextView; gravity, icon and text are set on
		// every call so nothing from the cell's previous position is left showing.
		TextView cell = convertView instanceof TextView ? (TextView) convertView
				: new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
		cell.setText(names[position]);
		return cell;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	/** The store address of the app in this cell. */
	@Override
	public Object getItem(int position) {
		return addresses[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
