/*
 * Works like ImageAdapterStyle2, but every cell's image gets the fixed width and height passed to
 * the constructor instead of a size derived from the screen.
 */
package com.meldavik.love_frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle_wh extends BaseAdapter {
	private Context context;
	private final int[] mThumbIds;
	private int width,height;
	@SuppressLint("ResourceAsColor")
	public ImageAdapterStyle_wh(Context c, int[] mThumbIds, int iwidth, int iheight) {
		context = c;
		this.mThumbIds = mThumbIds;
		this.width=iwidth;
		this.height = iheight;
		
		
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.item_gridview2, null);

		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.img_moreapps);
		// position indexes mThumbIds directly and is valid from 0 to getCount() - 1.
		imageView.setImageResource(mThumbIds[position]);
		imageView.getLayoutParams().height =height;
		imageView.getLayoutParams().width = width;

		return gridView;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
