/*
 * Robolectric tests of ChoiceStickerBg as opened from the editor, with a fresh editor, dialog and
 * text field for each test. They check that tab and style buttons flip to their page and leave
 * only the tapped button with its selected image. They check that tapping a cell of the colour,
 * font or bubble strip styles the text by that cell's index, and that the size bar and nine align
 * buttons set size and gravity. They also check that the sticker grids post flat indexes, which
 * the editor turns into views.
 */
package com.meldavik.love_frames;

import static com.meldavik.love_frames.LayoutTest.resourceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChoiceStickerBgTest {
	private Layout editor;
	private ChoiceStickerBg dialog;
	private EditText text;

	@Before
	public void openFromEditor() {
		editor = LayoutTest.openEditor();
		dialog = LayoutTest.openDialog(editor);
		text = (EditText) dialog.findViewById(R.id.work_enter);
	}

	/**
	 * Each strip's children are containers whose first child is the tappable image.
	 */
	private ImageView cell(int listId, int index) {
		return (ImageView) ((ViewGroup) ((ViewGroup) dialog.findViewById(listId))
				.getChildAt(index)).getChildAt(0);
	}

	/**
	 * Every button but the chosen one must show its not-selected drawable, so a button left marked
	 * from an earlier tap fails here.
	 */
	private void assertMarked(int[] buttons, int[] selected, int[] notSelected, int chosen) {
		for (int i = 0; i < buttons.length; i++)
			assertEquals(i == chosen ? selected[i] : notSelected[i],
					resourceOf((ImageButton) dialog.findViewById(buttons[i])));
	}

	@Test
	public void tabsAndStyleButtonsShowTheirPageAndMarkOnlyThemselves() {
		int[] tabs = { R.id.tab1_btn, R.id.tab2_btn, R.id.tab3_btn, R.id.tab4_btn };
		int[] tabOn = { R.drawable.tab1_selected, R.drawable.tab2_selected,
				R.drawable.tab3_selected, R.drawable.tab4_selected };
		int[] tabOff = { R.drawable.tab1_not_select, R.drawable.tab2_not_select,
				R.drawable.tab3_not_select, R.drawable.tab4_not_select };
		ViewFlipper pages = (ViewFlipper) dialog.findViewById(R.id.mViewFlipper0);
		// Out-of-order taps make each click undo the previous mark, e.g. after tab 3 then tab 1,
		// tab 3 must be back to not-selected.
		for (int t : new int[] { 3, 1, 2, 0 }) {
			dialog.findViewById(tabs[t]).performClick();
			assertEquals(t, pages.getDisplayedChild());
			assertMarked(tabs, tabOn, tabOff, t);
		}

		// In the order of mViewFlipper1's children 1 to 5.
		int[] styles = { R.id.font_btn, R.id.textcolor_btn, R.id.textsize_btn, R.id.textbg_btn,
				R.id.textalign_btn };
		int[] styleOn = { R.drawable.font_btn_selected, R.drawable.color_btn_selected,
				R.drawable.textsize_selected, R.drawable.bg_btn_selected,
				R.drawable.align_btn_selected };
		int[] styleOff = { R.drawable.font_btn_not_select, R.drawable.color_btn_not_select,
				R.drawable.textsize_not_select, R.drawable.bg_btn_not_select,
				R.drawable.align_btn_not_select };
		ViewFlipper strips = (ViewFlipper) dialog.findViewById(R.id.mViewFlipper1);
		assertEquals(0, strips.getDisplayedChild());
		// Style s shows strip s + 1 because strip 0 is the default page checked just above.
		for (int s : new int[] { 4, 0, 3, 1, 2 }) {
			dialog.findViewById(styles[s]).performClick();
			assertEquals(s + 1, strips.getDisplayedChild());
			assertMarked(styles, styleOn, styleOff, s);
		}
	}

	@Test
	public void stripsSetColourFontAndBubbleAtTheTappedIndex() throws Exception {
		cell(R.id.colorList, 13).performClick();
		assertEquals(Color.parseColor("#F4A460"), text.getCurrentTextColor());

		// fontType is private, so it is read by reflection to compare the very same Typeface
		// instance set on the text.
		Field fonts = ChoiceStickerBg.class.getDeclaredField("fontType");
		fonts.setAccessible(true);
		cell(R.id.fontList, 6).performClick();
		assertSame(((Typeface[]) fonts.get(dialog))[6], text.getTypeface());

		ImageView bubble = (ImageView) dialog.findViewById(R.id.imageview2);
		cell(R.id.bubbleList, 24).performClick();
		assertEquals(R.drawable.textbox24, resourceOf(bubble));
	}

	@Test
	public void seekBarSizesAndAlignButtonsPlaceTheText() {
		((SeekBar) dialog.findViewById(R.id.textSizeBar)).setProgress(30);
		// A progress of 30 gives a text size of exactly 30 pixels.
		assertEquals(30f, text.getTextSize(), 0f);

		int[] buttons = { R.id.alig0_btn, R.id.alig1_btn, R.id.alig2_btn, R.id.alig3_btn,
				R.id.alig4_btn, R.id.alig5_btn, R.id.alig6_btn, R.id.alig7_btn, R.id.alig8_btn };
		// The nine gravities in reading order of a 3×3 grid, from top-left to bottom-right.
		int[] gravities = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				Gravity.TOP | Gravity.RIGHT, Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.BOTTOM | Gravity.LEFT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.RIGHT };
		for (int i = 0; i < buttons.length; i++) {
			dialog.findViewById(buttons[i]).performClick();
			assertEquals(gravities[i], text.getGravity());
		}
	}

	@Test
	public void stickerGridsSendFlatIndexesIntoTheEditorsList() {
		// The expected stickers follow grid n, position p giving index (n − 1) × 3 + p: gridView2
		// position 2 is sticker5 and gridView1 position 0 is sticker0.
		CustomLayout picture = LayoutTest.picture(editor);
		((GridView) dialog.findViewById(R.id.gridView2)).performItemClick(null, 2, 2);
		((GridView) dialog.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
		// The grids only post messages; idling runs the handlers. Children start at 1 because
		// child 0 is the frame.
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.sticker5, resourceOf((ImageView) picture.getChildAt(1)));
		assertEquals(R.drawable.sticker0, resourceOf((ImageView) picture.getChildAt(2)));
	}
}
