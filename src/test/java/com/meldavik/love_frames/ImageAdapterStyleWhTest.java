/*
 * Checks that ImageAdapterStyle_wh counts one cell per resource id and gives each cell's
 * img_moreapps view the width and height passed to its constructor, here 50 by 70.
 */
package com.meldavik.love_frames;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterStyleWhTest {
	@Test
	public void cellsTakeTheSizeTheCallerGives() {
		ImageAdapterStyle_wh adapter = new ImageAdapterStyle_wh(RuntimeEnvironment.getApplication(),
				new int[] { R.drawable.frame0, R.drawable.frame1 }, 50, 70);
		assertEquals(2, adapter.getCount());
		// A null parent is enough here because only the layout params are read.
		ViewGroup.LayoutParams cell = adapter.getView(1, null, null)
				.findViewById(R.id.img_moreapps).getLayoutParams();
		assertEquals(50, cell.width);
		assertEquals(70, cell.height);
	}
}
