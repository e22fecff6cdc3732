/*
 * Feeds a grid one freshly inflated thumbnail cell per drawable id, sized from the screen width
 * that MenuClass stores when it is created.
 */
package com.meldavik.love_frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle extends BaseAdapter {
	private Context context;
	private final int[] mThumbIds;

	public ImageAdapterStyle(Context c, int[] mThumbIds) {
		context = c;
		this.mThumbIds = mThumbIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.item_gridview, null);

		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.img_moreapps);
		imageView.setImageResource(mThumbIds[position]);
		// Height and width are fractions of the screen width, truncated to int. With CAMERA_WIDTH
		// 1080 the image is 385 high and 317 wide. Before MenuClass.onCreate has run, CAMERA_WIDTH
		// is 0 and both sizes become 0.
		imageView.getLayoutParams().height = (int) (MenuClass.CAMERA_WIDTH / 2.8f);
		imageView.getLayoutParams().width = (int) (MenuClass.CAMERA_WIDTH / 3.4f);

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
