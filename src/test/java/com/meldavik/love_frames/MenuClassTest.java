/*
 * Checks MenuClass: after setup, which runs create and resume, AD_COUNT reads 2 from a default of
 * 0. Its three buttons start the editor, then the app's own store page and then the developer's
 * store page, each as a view intent.
 */
package com.meldavik.love_frames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuClassTest {
	@Test
	public void launchCountsTwiceAndButtonsOpenEditorAndStorePages() {
		MenuClass menu = Robolectric.buildActivity(MenuClass.class).setup().get();
		assertEquals(2, PreferenceUtil.getValue(menu, Var.AD_COUNT, 0));

		menu.findViewById(R.id.txt_style1).performClick();
		assertEquals(Layout.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.txt_style2).performClick();
		// getNextStartedActivity consumes intents in the order they were started, so each
		// assertion reads its own button's intent.
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.meldavik.love_frames",
				store.getDataString());

		menu.findViewById(R.id.txt_style3).performClick();
		Intent developer = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, developer.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=MELDAVIK",
				developer.getDataString());
	}
}
