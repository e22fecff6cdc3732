/*
 * Builds the editor around a square CustomLayout whose side is the smaller of the screen width and
 * half the screen height, with the frame image as its first child; a grid under it swaps that
 * frame. The text button opens ChoiceStickerBg with two main-thread handlers, through which the
 * dialog later asks for a sticker by index or for the text image it saved to storage. Each request
 * becomes a new ImageView centred on top of the picture. The more-apps button opens MoreApp.
 */
package com.meldavik.love_frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen. The picture is a CustomLayout that holds the chosen frame, and over it the
 * stickers and texts made in ChoiceStickerBg.
 */
public class Layout extends Activity implements View.OnClickListener {
	/**
	 * The display height in pixels, written in onCreate. ChoiceStickerBg places itself from it.
	 */
	public static int height;
	/**
	 * Child 0 is the frame; stickers and texts follow in the order they arrive, each drawn over
	 * the earlier ones.
	 */
	private CustomLayout picture;
	private ImageView frameView;
	/**
	 * Indexed by the frame grid's position.
	 */
	private final int[] frameIds = { R.drawable.frame0, R.drawable.frame1,
			R.drawable.frame2 };
	/**
	 * The stickers of ChoiceStickerBg's three grids, in the same order, so that the flat "KEY" it
	 * sends indexes this array.
	 */
	private final int[] stickerIds = { R.drawable.sticker0, R.drawable.sticker1,
			R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
			R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7,
			R.drawable.sticker8 };

	/** Adds the sticker whose index ChoiceStickerBg sends in the message's data. */
	private final Handler stickerHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			ImageView sticker = new ImageView(Layout.this);
			// An index outside stickerIds throws here on the main thread.
			sticker.setImageResource(stickerIds[msg.getData().getInt("KEY")]);
			addToPicture(sticker);
		}
	};

	/** Adds the text image that ChoiceStickerBg.savePhoto(false) wrote before sending this. */
	private final Handler textHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			File saved = new File(new File(Environment.getExternalStorageDirectory(),
					"Carttoon Frame"), ".temp_to_share.png");
			ImageView text = new ImageView(Layout.this);
			// decodeFile returns null when the file is missing or unreadable, and the view is then
			// added with no image.
			text.setImageBitmap(BitmapFactory.decodeFile(saved.getPath()));
			addToPicture(text);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout);

		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		// For a 1080×1920 display: height is 1920 and side is min(1080, 960) = 960.
		int side = Math.min(display.getWidth(), height / 2);

		List<Point> listPoint = new ArrayList<Point>();
		listPoint.add(new Point(0, 0));
		listPoint.add(new Point(side, 0));
		listPoint.add(new Point(side, side));
		listPoint.add(new Point(0, side));
		// The fifth point repeats the first so the square outline closes.
		listPoint.add(new Point(0, 0));
		picture = new CustomLayout(this, listPoint, Color.DKGRAY, 4);
		frameView = new ImageView(this);
		frameView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Added before any sticker so the frame is child 0 and stays behind; FIT_XY stretches it
		// to fill side×side.
		picture.addView(frameView, new FrameLayout.LayoutParams(side, side));
		((FrameLayout) findViewById(R.id.picture)).addView(picture,
				new FrameLayout.LayoutParams(side, side));

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapterStyle(this, frameIds));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Replaces the drawable of the one frame view, so only one frame ever shows.
				frameView.setImageResource(frameIds[position]);
			}
		});

		((Button) findViewById(R.id.text_btn)).setOnClickListener(this);
		((Button) findViewById(R.id.moreapp_btn)).setOnClickListener(this);
	}

	private void addToPicture(ImageView view) {
		// WRAP_CONTENT keeps the image at its natural size, and CENTER places it in the middle of
		// the square.
		picture.addView(view, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_btn:
			// A new dialog is made on each tap and is given both handlers.
			new ChoiceStickerBg(this, stickerHandler, textHandler).show();
			break;
		case R.id.moreapp_btn:
			startActivity(new Intent(this, MoreApp.class));
			break;
		default:
			break;
		}
	}
}
