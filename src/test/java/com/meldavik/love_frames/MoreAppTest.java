/*
 * Tests MoreApp opened from the editor. Its grid holds ten apps, each cell showing the app's name
 * and a top icon, and a tap opens that app's store page. Both the close button and back go through
 * the menu's shared ad object and then finish. openFromEditor swaps MenuClass.startAppAd for a
 * subclass that counts onBackPressed calls. The last test sets the shared ad to null, as when the
 * screen is built without the menu, and checks it still finishes.
 */
package com.meldavik.love_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
	/**
	 * JUnit makes a new instance per test, so this counts only within one test, across both
	 * screens opened there.
	 */
	private int adBackPresses;

	private MoreApp openFromEditor() {
		Layout editor = LayoutTest.openEditor();
		editor.findViewById(R.id.moreapp_btn).performClick();
		MoreApp screen = Robolectric.buildActivity(MoreApp.class,
				shadowOf(editor).getNextStartedActivity()).setup().get();
		// Replaced after setup, so only calls made later, on close or back, reach the counter.
		MenuClass.startAppAd = new StartAppAd(screen) {
			@Override
			public void onBackPressed() {
				adBackPresses++;
			}
		};
		return screen;
	}

	@Test
	public void gridListsTenAppsAndATapOpensThatAppsPage() {
		MoreApp screen = openFromEditor();
		GridView grid = (GridView) screen.findViewById(R.id.gridView1);
		ListAdapter apps = grid.getAdapter();
		assertEquals(10, apps.getCount());
		for (int i = 0; i < 10; i++) {
			TextView cell = (TextView) apps.getView(i, null, grid);
			assertEquals(screen.appName[i], cell.getText().toString());
			// Index 1 of the compound drawables is the top slot, where the adapter puts the icon.
			assertNotNull(cell.getCompoundDrawables()[1]);
		}

		// Position 3 is the fourth app, and its address becomes the intent's data.
		grid.performItemClick(null, 3, 3);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.tnp_dev.tattoo_maker",
				page.getDataString());
	}

	@Test
	public void closeAndBackGoThroughTheAdAndFinish() {
		MoreApp closed = openFromEditor();
		closed.findViewById(R.id.closeBtn).performClick();
		assertEquals(1, adBackPresses);
		assertTrue(closed.isFinishing());

		MoreApp backed = openFromEditor();
		backed.onBackPressed();
		// The same counter is shared by both screens, so the second screen brings it from 1 to 2.
		assertEquals(2, adBackPresses);
		assertTrue(backed.isFinishing());
	}

	@Test
	public void restoredStraightIntoThisScreenClosesAndGoesBackWithoutTheMenusAd() {
		MenuClass.startAppAd = null;
		MoreApp closed = Robolectric.buildActivity(MoreApp.class).setup().get();
		closed.findViewById(R.id.closeBtn).performClick();
		assertTrue(closed.isFinishing());

		MoreApp backed = Robolectric.buildActivity(MoreApp.class).setup().get();
		backed.onBackPressed();
		assertTrue(backed.isFinishing());
	}
}
