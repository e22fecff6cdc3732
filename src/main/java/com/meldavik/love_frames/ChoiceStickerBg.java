/*
 * A bottom-anchored dialog lets the user pick a sticker or build a styled text caption, and
 * reports each result to its host through two handlers. Clicks on the three sticker grids send one
 * running sticker index to the sticker handler. The font, color, size, alignment and bubble
 * controls change the EditText and the bubble ImageView inside the textbox layout. Tapping done
 * renders that layout to an image file on external storage, has the media scanner index it, sends
 * an empty message to the text handler and closes the dialog. Two ViewFlippers switch the visible
 * panels, and the tab and option buttons swap their images so that one button in each group looks
 * selected.
 */
package com.meldavik.love_frames;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChoiceStickerBg extends Dialog implements
		android.view.View.OnClickListener {

	/**
	 * The layout that savePhoto renders to a bitmap, so whatever the caption and bubble views show
	 * inside it is what ends up in the saved file.
	 */
	private FrameLayout textBox; 

	private Context mContext;
	/**
	 * The sticker handler gets one Message per grid click with the index under "KEY". The text
	 * handler gets an empty message with what 0 once the caption image is saved.
	 */
	private Handler mStickerHandler, mTextHandler;
	public static String NUMBERFRAME = "numberframe";
	public static int CAMERA_WIDTH, CAMERA_HEIGHT;
	private Animation slide_in_left, slide_out_right;
	private ImageButton tab1Btn, tab2Btn, tab3Btn, tab4Btn;
	private ImageButton doneBtn, fontBtn, textColorBtn, textBgBtn, textSizeBtn, textAlignBtn;
	private ImageButton btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8;
	private EditText mEditText;
	private ImageView mImageView;
	private ViewFlipper mViewFlipper0, mViewFlipper1;
	/**
	 * Filled in the constructor in the same order as fontPics, so the tag of the font thumbnail at
	 * index i selects fontType[i]. Both arrays have 16 entries.
	 */
	private Typeface[] fontType = new Typeface[16];
	// The editor's sticker list holds these three sets in this order.
	private final int mThumbIds1[] = { R.drawable.sticker0, R.drawable.sticker1,
			R.drawable.sticker2 }, mThumbIds2[] = { R.drawable.sticker3,
			R.drawable.sticker4, R.drawable.sticker5 }, mThumbIds3[] = {
			R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8 };


	/**
	 * Parallel to colorPics: the thumbnail at index i applies the color at index i, so both arrays
	 * must keep the same length (20) and order.
	 */
	private final String[] colorCodes = { "#000000", "#FF0000", "#AA0000",
			"#FFFF00", "#CCFF00", "#00FFFF", "#00FF00", "#FFCC33", "#FF9900",
			"#0099FF", "#0033FF", "#FFFFFF", "#97FFFF", "#F4A460", "#FFF68F",
			"#FF6A6A", "#FF1493", "#CD00CD", "#696969", "#B5B5B5" };

	private final int[] colorPics = { R.drawable.color0, R.drawable.color1,
			R.drawable.color2, R.drawable.color3, R.drawable.color4,
			R.drawable.color5, R.drawable.color6, R.drawable.color7,
			R.drawable.color8, R.drawable.color9, R.drawable.color10,
			R.drawable.color11, R.drawable.color12, R.drawable.color13,
			R.drawable.color14, R.drawable.color15, R.drawable.color16,
			R.drawable.color17, R.drawable.color18, R.drawable.color19, };

	/**
	 * Thumbnails for the 16 typefaces, in the order of fontType.
	 */
	private final int[] fontPics = { R.drawable.font0, R.drawable.font1,
			R.drawable.font2, R.drawable.font5, R.drawable.font6,
			R.drawable.font7, R.drawable.font8, R.drawable.font11,
			R.drawable.font12, R.drawable.font13, R.drawable.font14,
			R.drawable.font15, R.drawable.font17, R.drawable.font18,
			R.drawable.font19, R.drawable.font20 };

	/**
	 * Small bubble thumbnails. Each position is also the index into bubblePicsHD, which supplies
	 * the full-size image.
	 */
	private final int[] bubblePics = { R.drawable.ttextbox0,
			R.drawable.ttextbox1, R.drawable.ttextbox2, R.drawable.ttextbox3,
			R.drawable.ttextbox4, R.drawable.ttextbox5, R.drawable.ttextbox6,
			R.drawable.ttextbox7, R.drawable.ttextbox8, R.drawable.ttextbox9,
			R.drawable.ttextbox10, R.drawable.ttextbox11, R.drawable.ttextbox12,
			R.drawable.ttextbox13, R.drawable.ttextbox14, R.drawable.ttextbox15,
			R.drawable.ttextbox16, R.drawable.ttextbox17, R.drawable.ttextbox18,
			R.drawable.ttextbox19, R.drawable.ttextbox20, R.drawable.ttextbox21,
			R.drawable.ttextbox22, R.drawable.ttextbox23, R.drawable.ttextbox24,

	};

	/**
	 * insertBubblePhoto indexes this array by bubblePics position. Each of the 25 bubble thumbnails
	 * needs an entry at the same index here.
	 */
	private final int[] bubblePicsHD = { 
			R.drawable.textbox0, R.drawable.textbox1, R.drawable.textbox2,
			R.drawable.textbox3, R.drawable.textbox4, R.drawable.textbox5,
			R.drawable.textbox6, R.drawable.textbox7, R.drawable.textbox8,
			R.drawable.textbox9, R.drawable.textbox10, R.drawable.textbox11,
			R.drawable.textbox12, R.drawable.textbox13, R.drawable.textbox14,
			R.drawable.textbox15, R.drawable.textbox16, R.drawable.textbox17,
			R.drawable.textbox18, R.drawable.textbox19, R.drawable.textbox20,
			R.drawable.textbox21, R.drawable.textbox22, R.drawable.textbox23,
			R.drawable.textbox24
	};

	/**
	 * Builds the whole UI at once, so the dialog is ready as soon as it is shown. The handlers are
	 * only used from click callbacks, so they must be live for as long as the dialog can be
	 * touched.
	 */
	public ChoiceStickerBg(Context context, Handler stickerHandler, Handler textHandler) {
		super(context);

		// Android requires window features to be requested before content is added, so this has to
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.choice_sticker);
		getWindow().getAttributes().windowAnimations = R.anim.goup;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final Window window = getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.BOTTOM;
		wlp.x = 0;
		// Raises the dialog above the bottom edge by a fraction of Layout.height. The division is
		// integer division and runs first, so a height of 1610 gives 1610/16 = 100, then 100 * 0.9
		// = 90 pixels.
		wlp.y = (int) (Layout.height/16 * 0.9);
		// Clears the dim flag so the content behind the dialog keeps full brightness while the
		// panel is open.
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
	
		
		textBox = (FrameLayout)findViewById(R.id.textbox);
		
		mContext = context;
		mStickerHandler = stickerHandler;
		mTextHandler = textHandler;


		this.setCanceledOnTouchOutside(true); // touching outside closes the dialog

		// Both flippers start on child 0. The tab buttons drive mViewFlipper0 (children 0 to 3),
		// and the text option buttons drive mViewFlipper1 (children 1 to 5).
		mViewFlipper0 = (ViewFlipper) findViewById(R.id.mViewFlipper0);
		mViewFlipper0.setInAnimation(slide_in_left);
		mViewFlipper0.setOutAnimation(slide_out_right);
		mViewFlipper0.setDisplayedChild(0);
		mViewFlipper1 = (ViewFlipper) findViewById(R.id.mViewFlipper1);
		mViewFlipper1.setInAnimation(slide_in_left);
		mViewFlipper1.setOutAnimation(slide_out_right);
		mViewFlipper1.setDisplayedChild(0);

		mImageView = (ImageView) findViewById(R.id.imageview2);
		tab1Btn = (ImageButton) findViewById(R.id.tab1_btn);
		tab1Btn.setOnClickListener(this);
		tab2Btn = (ImageButton) findViewById(R.id.tab2_btn);
		tab2Btn.setOnClickListener(this);
		tab3Btn = (ImageButton) findViewById(R.id.tab3_btn);
		tab3Btn.setOnClickListener(this);
		tab4Btn = (ImageButton) findViewById(R.id.tab4_btn);
		tab4Btn.setOnClickListener(this);

		btn0 = (ImageButton) findViewById(R.id.alig0_btn);
		btn0.setOnClickListener(this);
		btn1 = (ImageButton) findViewById(R.id.alig1_btn);
		btn1.setOnClickListener(this);
		btn2 = (ImageButton) findViewById(R.id.alig2_btn);
		btn2.setOnClickListener(this);
		btn3 = (ImageButton) findViewById(R.id.alig3_btn);
		btn3.setOnClickListener(this);
		btn4 = (ImageButton) findViewById(R.id.alig4_btn);
		btn4.setOnClickListener(this);
		btn5 = (ImageButton) findViewById(R.id.alig5_btn);
		btn5.setOnClickListener(this);
		btn6 = (ImageButton) findViewById(R.id.alig6_btn);
		btn6.setOnClickListener(this);
		btn7 = (ImageButton) findViewById(R.id.alig7_btn);
		btn7.setOnClickListener(this);
		btn8 = (ImageButton) findViewById(R.id.alig8_btn);
		btn8.setOnClickListener(this);

		doneBtn = (ImageButton) findViewById(R.id.done_btn);
		doneBtn.setOnClickListener(this);
		fontBtn = (ImageButton) findViewById(R.id.font_btn);
		fontBtn.setOnClickListener(this);
		textColorBtn = (ImageButton) findViewById(R.id.textcolor_btn);
		textColorBtn.setOnClickListener(this);
		textBgBtn = (ImageButton) findViewById(R.id.textbg_btn);
		textBgBtn.setOnClickListener(this);
		textAlignBtn = (ImageButton) findViewById(R.id.textalign_btn);
		textAlignBtn.setOnClickListener(this);
		textSizeBtn = (ImageButton) findViewById(R.id.textsize_btn);
		textSizeBtn.setOnClickListener(this);

		mEditText = (EditText) findViewById(R.id.work_enter);

		// Loads every typeface from assets while the dialog is built. A missing or unreadable font
		// file fails here, before the dialog is shown, not when its thumbnail is tapped.
		fontType[0] = Typeface.createFromAsset(mContext.getAssets(),
				"ahundredmiles.ttf");
		fontType[1] = Typeface.createFromAsset(mContext.getAssets(),
				"amatic_bold.ttf");
		fontType[2] = Typeface.createFromAsset(mContext.getAssets(),
				"black_jack.ttf");
		fontType[3] = Typeface.createFromAsset(mContext.getAssets(),
				"desyrel.ttf");
		fontType[4] = Typeface.createFromAsset(mContext.getAssets(),
				"FreeUniversal-Bold.ttf");
		fontType[5] = Typeface.createFromAsset(mContext.getAssets(),
				"Impact.ttf");
		fontType[6] = Typeface.createFromAsset(mContext.getAssets(),
				"Jester.ttf");
		fontType[7] = Typeface.createFromAsset(mContext.getAssets(),
				"OSP-DIN.ttf");
		fontType[8] = Typeface.createFromAsset(mContext.getAssets(),
				"ostrich_bold.ttf");
		fontType[9] = Typeface.createFromAsset(mContext.getAssets(),
				"otfpoc.otf");
		fontType[10] = Typeface.createFromAsset(mContext.getAssets(),
				"PressStart2P.ttf");
		fontType[11] = Typeface.createFromAsset(mContext.getAssets(),
				"Roboto-Thin.ttf");
		fontType[12] = Typeface.createFromAsset(mContext.getAssets(),
				"Strato-linked.ttf");
		fontType[13] = Typeface.createFromAsset(mContext.getAssets(),
				"tangerine_bold.ttf");
		fontType[14] = Typeface.createFromAsset(mContext.getAssets(),
				"walkway_bold.ttf");
		fontType[15] = Typeface.createFromAsset(mContext.getAssets(),
				"waltographUI.ttf");

		// Each grid sends a Message whose what stays at its default of 0. The handler tells
		// stickers apart only by the "KEY" int in the bundle.
		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapterStyle2(mContext, mThumbIds1));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Message msg1 = new Message();
				Bundle b = new Bundle();
				b.putInt("KEY", position);
				msg1.setData(b);
				mStickerHandler.sendMessage(msg1);
			}
		});

		GridView gridView2 = (GridView) findViewById(R.id.gridView2);
		gridView2.setAdapter(new ImageAdapterStyle2(mContext, mThumbIds2));
		gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Message msg1 = new Message();
				Bundle b = new Bundle();
				// Offsets the position by the size of the first set, so the second grid's items
				// continue the numbering. Position 1 here sends 3 + 1 = 4.
				b.putInt("KEY", mThumbIds1.length + position);
				msg1.setData(b);
				mStickerHandler.sendMessage(msg1);
			}
		});
		this.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {

			}
		});

		GridView gridView3 = (GridView) findViewById(R.id.gridView3);
		gridView3.setAdapter(new ImageAdapterStyle2(mContext, mThumbIds3));
		gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Message msg1 = new Message();
				Bundle b = new Bundle();
				// Adds both earlier set sizes, so position 2 in the third grid sends 3 + 2 + 3 =
				// 8. Resizing any of the three arrays shifts the indices the handler receives.
				b.putInt(
						"KEY",
						mThumbIds1.length + position
								+ mThumbIds2.length);
				msg1.setData(b);
				mStickerHandler.sendMessage(msg1);
			}
		});
		this.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {

			}
		});

		// Fills the three horizontal strips with one 96-pixel thumbnail per array entry. The loop
		// index becomes each thumbnail's tag, and its click listener reads that tag back.
		LinearLayout colorLayout = (LinearLayout) this
				.findViewById(R.id.colorList);
		for (int i = 0; i < colorPics.length; i++)
			colorLayout.addView(insertColorPhoto(96, i));
		LinearLayout fontLayout = (LinearLayout) this
				.findViewById(R.id.fontList);
		for (int i = 0; i < fontPics.length; i++)
			fontLayout.addView(insertFontPhoto(96, i));
		LinearLayout bubbleLayout = (LinearLayout) this
				.findViewById(R.id.bubbleList);
		for (int i = 0; i < bubblePics.length; i++)
			bubbleLayout.addView(insertBubblePhoto(96, i));

	
		// The raw progress value is used as the text size in scaled pixels, so the seek bar's
		// range sets the size range directly. Progress 0 gives size 0.
		SeekBar textSizeSeekBar = (SeekBar) findViewById(R.id.textSizeBar);
		textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar,
                            int progressValue, boolean fromUser) {
                        mEditText.setTextSize(progressValue);
                    }
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

		this.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {

			}
		});

	}

	/**
	 * Wraps a color swatch in a square container. With a photoWidth of 96 the container is 96x96
	 * and the centered image is 94x94, which leaves a 1-pixel margin on each side. The position is
	 * stored as the view's tag and parsed back on click.
	 */
	final View insertColorPhoto(int photoWidth, int position) {

		Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),
				colorPics[position]);
		LinearLayout layout0 = new LinearLayout(mContext);
		layout0.setLayoutParams(new ViewGroup.LayoutParams(photoWidth, photoWidth));
		layout0.setGravity(Gravity.CENTER);
		ImageView imageView0 = new ImageView(mContext);
		imageView0.setLayoutParams(new ViewGroup.LayoutParams(photoWidth - 2,
				photoWidth - 2));
		imageView0.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView0.setImageBitmap(bm);
		imageView0.setTag(position);
		imageView0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag was stored as a boxed Integer, so toString then parseInt gives back the
				// original array position.
				int location = Integer.parseInt(v.getTag().toString());
				mEditText.setTextColor(Color.parseColor(colorCodes[location]));
			}
		});
		layout0.addView(imageView0);
		return layout0;
	}

	/**
	 * Same square thumbnail construction as insertColorPhoto. A click applies the typeface at the
	 * same index.
	 */
	final View insertFontPhoto(int photoWidth, int position) {

		Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),
				fontPics[position]);
		LinearLayout layout0 = new LinearLayout(mContext);
		layout0.setLayoutParams(new ViewGroup.LayoutParams(photoWidth, photoWidth));
		layout0.setGravity(Gravity.CENTER);
		ImageView imageView0 = new ImageView(mContext);
		imageView0.setLayoutParams(new ViewGroup.LayoutParams(photoWidth - 2,
				photoWidth - 2));
		imageView0.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView0.setImageBitmap(bm);
		imageView0.setTag(position);
		imageView0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int location = Integer.parseInt(v.getTag().toString());
				mEditText.setTypeface(fontType[location]);
			}
		});
		layout0.addView(imageView0);
		return layout0;
	}

	/**
	 * Shows the small bubble thumbnail. A click loads the full-size bubble with the same index
	 * into mImageView, which changes the caption's background.
	 */
	final View insertBubblePhoto(int photoWidth, int position) {

		Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),
				bubblePics[position]);
		LinearLayout layout0 = new LinearLayout(mContext);
		layout0.setLayoutParams(new ViewGroup.LayoutParams(photoWidth, photoWidth));
		layout0.setGravity(Gravity.CENTER);
		ImageView imageView0 = new ImageView(mContext);
		imageView0.setLayoutParams(new ViewGroup.LayoutParams(photoWidth - 2,
				photoWidth - 2));
		imageView0.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView0.setImageBitmap(bm);
		imageView0.setTag(position);
		imageView0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int location = Integer.parseInt(v.getTag().toString());
				mImageView.setImageResource(bubblePicsHD[location]);
			}
		});
		layout0.addView(imageView0);
		return layout0;
	}

	/**
	 * Handles the four sticker tabs, the nine alignment buttons, the five text option buttons and
	 * the done button.
	 */
	@Override
	public void onClick(View v) {
		// Each tab case shows its flipper page and resets all four tab images, so exactly one tab
		// looks selected whatever was selected before.
		switch (v.getId()) {
		case R.id.tab1_btn:
			mViewFlipper0.setDisplayedChild(0);
			tab1Btn.setImageResource(R.drawable.tab1_selected);
			tab2Btn.setImageResource(R.drawable.tab2_not_select);
			tab3Btn.setImageResource(R.drawable.tab3_not_select);
			tab4Btn.setImageResource(R.drawable.tab4_not_select);
			break;
		case R.id.tab2_btn:
			mViewFlipper0.setDisplayedChild(1);
			tab1Btn.setImageResource(R.drawable.tab1_not_select);
			tab2Btn.setImageResource(R.drawable.tab2_selected);
			tab3Btn.setImageResource(R.drawable.tab3_not_select);
			tab4Btn.setImageResource(R.drawable.tab4_not_select);
			break;
		case R.id.tab3_btn:
			mViewFlipper0.setDisplayedChild(2);
			tab1Btn.setImageResource(R.drawable.tab1_not_select);
			tab2Btn.setImageResource(R.drawable.tab2_not_select);
			tab3Btn.setImageResource(R.drawable.tab3_selected);
			tab4Btn.setImageResource(R.drawable.tab4_not_select);
			break;
		case R.id.tab4_btn:
			mViewFlipper0.setDisplayedChild(3);
			tab1Btn.setImageResource(R.drawable.tab1_not_select);
			tab2Btn.setImageResource(R.drawable.tab2_not_select);
			tab3Btn.setImageResource(R.drawable.tab3_not_select);
			tab4Btn.setImageResource(R.drawable.tab4_selected);
			break;

		// The nine alignment buttons form a 3x3 grid in row order: top row 0 to 2, middle row 3 to
		// 5, bottom row 6 to 8, each running from left to right.
		case R.id.alig0_btn:
			mEditText.setGravity(Gravity.TOP | Gravity.LEFT);
			break;
		case R.id.alig1_btn:
			mEditText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			break;
		case R.id.alig2_btn:
			mEditText.setGravity(Gravity.TOP | Gravity.RIGHT);
			break;
		case R.id.alig3_btn:
			mEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case R.id.alig4_btn:
			mEditText.setGravity(Gravity.CENTER);
			break;
		case R.id.alig5_btn:
			mEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		case R.id.alig6_btn:
			mEditText.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			break;
		case R.id.alig7_btn:
			mEditText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			break;
		case R.id.alig8_btn:
			mEditText.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			break;

		// Each option case shows a text panel in mViewFlipper1 and redraws all five option buttons
		// so that only the chosen one appears selected.
		case R.id.font_btn:
			mViewFlipper1.setDisplayedChild(1);
			fontBtn.setImageResource(R.drawable.font_btn_selected);
			textColorBtn.setImageResource(R.drawable.color_btn_not_select);
			textBgBtn.setImageResource(R.drawable.bg_btn_not_select);
			textAlignBtn.setImageResource(R.drawable.align_btn_not_select);
			textSizeBtn.setImageResource(R.drawable.textsize_not_select);
			break;
		case R.id.textcolor_btn:
			mViewFlipper1.setDisplayedChild(2);
			fontBtn.setImageResource(R.drawable.font_btn_not_select);
			textColorBtn.setImageResource(R.drawable.color_btn_selected);
			textBgBtn.setImageResource(R.drawable.bg_btn_not_select);
			textAlignBtn.setImageResource(R.drawable.align_btn_not_select);
			textSizeBtn.setImageResource(R.drawable.textsize_not_select);
			break;
		case R.id.textsize_btn:
			mViewFlipper1.setDisplayedChild(3);
			fontBtn.setImageResource(R.drawable.font_btn_not_select);
			textColorBtn.setImageResource(R.drawable.color_btn_not_select);
			textBgBtn.setImageResource(R.drawable.bg_btn_not_select);
			textAlignBtn.setImageResource(R.drawable.align_btn_not_select);
			textSizeBtn.setImageResource(R.drawable.textsize_selected);
			break;
		case R.id.textbg_btn:
			mViewFlipper1.setDisplayedChild(4);
			fontBtn.setImageResource(R.drawable.font_btn_not_select);
			textColorBtn.setImageResource(R.drawable.color_btn_not_select);
			textBgBtn.setImageResource(R.drawable.bg_btn_selected);
			textAlignBtn.setImageResource(R.drawable.align_btn_not_select);
			textSizeBtn.setImageResource(R.drawable.textsize_not_select);
			break;
		case R.id.textalign_btn:
			mViewFlipper1.setDisplayedChild(5);
			fontBtn.setImageResource(R.drawable.font_btn_not_select);
			textColorBtn.setImageResource(R.drawable.color_btn_not_select);
			textBgBtn.setImageResource(R.drawable.bg_btn_not_select);
			textAlignBtn.setImageResource(R.drawable.align_btn_selected);
			textSizeBtn.setImageResource(R.drawable.textsize_not_select);
			break;

		// The cursor is hidden before the snapshot so it does not appear in the saved image. When
		// the image is saved, the handler is told it is ready; then the dialog is closed.
		case R.id.done_btn:
			mEditText.setCursorVisible(false);
			// Only what 0 is sent, with no path attached. If the file cannot be opened, no message
			// is sent, but the dialog still closes.
			if (savePhoto(false) != null)
				mTextHandler.sendEmptyMessage(0);
			dismiss();

			break;
		}
	}
	/**
	 * Renders the textbox layout to a file in the "Carttoon Frame" folder on external storage and
	 * returns its path, or null when the file cannot be opened. The same name is overwritten on
	 * every call.
	 */
	@SuppressWarnings("deprecation")
	public String savePhoto(Boolean share) {
		// Builds the folder path under the external storage root. mkdir only creates the last
		// level, and its false result, for example when the folder already exists, is ignored.
		File imageFileFolder = new File(Environment.getExternalStorageDirectory(),
		"Carttoon Frame");
		imageFileFolder.mkdir();
		FileOutputStream out = null;
		File imageFileName;
		// Only the file name depends on share. Passing a null Boolean would throw a
		// NullPointerException here when it is unboxed for the comparison.
		if (share==false) {
			imageFileName = new File(imageFileFolder, ".temp_to_share.png");
		} else {
			imageFileName = new File(imageFileFolder, ".temp_to_share.jpg");
		}
		try {
			// Opening the file is the only failure that makes this method return null. Later write
			// errors are only logged.
			out = new FileOutputStream(imageFileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		// The textbox must already be laid out with a nonzero size, because the bitmap is created
		// from its current width and height.
		Bitmap topImage = getBitmapFromView(textBox);
		// The image is always encoded as PNG. PNG is lossless, so the quality value of 100 is
		// ignored.
		topImage.compress(Bitmap.CompressFormat.PNG, 100, out);

		// Failures while flushing or closing are logged, and the path is still returned and
		// scanned, so a caller cannot tell a partial write from a complete one.
		try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Scanning runs on its own in the background. The path is returned before the media
		// scanner has finished.
		scanPhoto(imageFileName.toString());
		return imageFileName.toString();
	}

	/**
	 * Kept as a field because the anonymous client callbacks below use it to start the scan and to
	 * disconnect.
	 */
	MediaScannerConnection msConn;

	/**
	 * connect is asynchronous. The scan starts in onMediaScannerConnected, and the connection is
	 * released in onScanCompleted.
	 */
	public void scanPhoto(final String imageFileName) {
		msConn = new MediaScannerConnection(mContext,
				new MediaScannerConnection.MediaScannerConnectionClient() {
					public void onMediaScannerConnected() {
						// A null MIME type lets the scanner work out the type from the file
						// extension.
						msConn.scanFile(imageFileName, null);
						Log.i("msClient obj  in Photo Utility","connection established");
					}
					public void onScanCompleted(String path, Uri uri) {
						// Disconnects once the scan finishes, so each call to scanPhoto opens and
						// closes its own connection.
						msConn.disconnect();
						Log.i("msClient obj in Photo Utility", "scan completed");
					}
				});
		msConn.connect();
	}

	/**
	 * Copies the view's current appearance into a new ARGB_8888 bitmap of the same size. A width
	 * or height of 0, for example before layout, makes createBitmap throw.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		// Paints the background first so that it sits under the view's own drawing.
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.TRANSPARENT);
		// Draws the view and all its children onto the bitmap's canvas, so the caption text and
		// the bubble image are included in the result.
		view.draw(canvas);
		return returnedBitmap;
	}

}
