/*
 * Feeds a grid thumbnails in the same way as ImageAdapterStyle, but uses the item_gridview2 layout
 * and square cells sized for four across the screen width less a 20-pixel margin.
 */
package com.meldavik.love_frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle2 extends BaseAdapter {
	private Context context;
	private final int[] mThumbIds;

	public ImageAdapterStyle2(Context c, int[] mThumbIds) {
		context = c;
		this.mThumbIds = mThumbIds;
	}

	@SuppressLint("ResourceAsColor")
	@Override	
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.item_gridview2, null);

		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.img_moreapps);
		imageView.setImageResource(mThumbIds[position]);
		// This uses integer division. With CAMERA_WIDTH 1080 each side is (1080 - 20) / 4 = 265.
		// While CAMERA_WIDTH is still 0 the result is -5.
		imageView.getLayoutParams().height = (MenuClass.CAMERA_WIDTH - 20) / 4;
		imageView.getLayoutParams().width = (MenuClass.CAMERA_WIDTH - 20) / 4;

		return gridView;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	/**
	 * Every position reports a null item and id 0, so only the cell view carries the image.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
