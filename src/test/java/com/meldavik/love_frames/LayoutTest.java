/*
 * Tests the editor, plus helpers used by the other test classes. openEditor starts the editor from
 * the intent the menu fires, picture finds its CustomLayout, and openDialog taps the text button
 * and idles the looper so the dialog is shown. resourceOf reports which drawable resource an
 * ImageView shows. One test follows a frame, a sticker and a text into the picture in turn; the
 * other checks that a text that cannot be saved closes the dialog and adds nothing.
 */
package com.meldavik.love_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	/** Opens the editor as the menu's Start button does. */
	static Layout openEditor() {
		MenuClass menu = Robolectric.buildActivity(MenuClass.class).setup().get();
		menu.findViewById(R.id.txt_style1).performClick();
		// Building from the menu's own intent gives the editor whatever extras the real launch
		// carries.
		return Robolectric.buildActivity(Layout.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	static CustomLayout picture(Layout editor) {
		return (CustomLayout) ((FrameLayout) editor.findViewById(R.id.picture)).getChildAt(0);
	}

	/** Opens ChoiceStickerBg from the editor's button and lays it out. */
	static ChoiceStickerBg openDialog(Layout editor) {
		editor.findViewById(R.id.text_btn).performClick();
		// The dialog is not findable until queued work on the main looper has run.
		ShadowLooper.idleMainLooper();
		return (ChoiceStickerBg) ShadowDialog.getLatestDialog();
	}

	static int resourceOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void framesStickersAndTextComeTogetherInThePicture() {
		Layout editor = openEditor();
		CustomLayout picture = picture(editor);
		assertEquals(picture.listPoint.get(0), picture.listPoint.get(picture.listPoint.size() - 1));

		GridView frames = (GridView) editor.findViewById(R.id.gridView1);
		frames.performItemClick(null, 1, 1);
		// Picking grid position 1 puts frame1 into child 0 rather than adding a view.
		assertEquals(R.drawable.frame1, resourceOf((ImageView) picture.getChildAt(0)));

		ChoiceStickerBg dialog = openDialog(editor);
		((GridView) dialog.findViewById(R.id.gridView3)).performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		// gridView3 position 1 maps to flat index 7.
		assertEquals(R.drawable.sticker7, resourceOf((ImageView) picture.getChildAt(1)));

		((EditText) dialog.findViewById(R.id.work_enter)).setText("Love");
		dialog.findViewById(R.id.done_btn).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		File saved = new File(new File(Environment.getExternalStorageDirectory(),
				"Carttoon Frame"), ".temp_to_share.png");
		Bitmap text = ((BitmapDrawable) ((ImageView) picture.getChildAt(2)).getDrawable())
				.getBitmap();
		// The text image is as wide as the dialog's textbox, so it is that view's drawing.
		assertEquals(dialog.findViewById(R.id.textbox).getWidth(), text.getWidth());
		assertTrue(saved.length() > 0);

		editor.findViewById(R.id.moreapp_btn).performClick();
		assertEquals(MoreApp.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void doneWhenTheTextCannotBeSavedClosesAndAddsNothing() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Carttoon Frame");
		folder.getParentFile().mkdirs();
		// A plain file in the folder's place leaves nowhere to save the text image.
		assertTrue(folder.createNewFile());
		Layout editor = openEditor();
		ChoiceStickerBg dialog = openDialog(editor);
		((EditText) dialog.findViewById(R.id.work_enter)).setText("Love");
		dialog.findViewById(R.id.done_btn).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// Only the frame remains, so the text handler never added a view.
		assertEquals(1, picture(editor).getChildCount());
	}
}
