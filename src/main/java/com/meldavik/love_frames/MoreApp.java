/*
 * Shows a grid of other apps, each entry built from three parallel arrays of name, icon and store
 * address that share an index. Tapping a cell opens the address at that position with an
 * ACTION_VIEW intent. The close button and the back key both notify MenuClass's shared ad object,
 * when it exists, before leaving.
 */
package com.meldavik.love_frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import java.util.ArrayList;

public class MoreApp extends Activity implements View.OnClickListener {
	String[] appName;
	int[] appIcon;
	String[] appAddress;
	int selFlag;
	GridView gv;
	ListViewAdapter adapter;
	ArrayList<WorldPopulation> arraylist = new ArrayList<WorldPopulation>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_app);
		ImageButton closeBtn = (ImageButton) findViewById(R.id.closeBtn);
		closeBtn.setOnClickListener(this);
 		// The three arrays must keep the same length and order, because the click handler looks up
 		// appAddress by grid position alone. Adding an app means adding to all three arrays at the
 		// same index.
 		appName = new String[] { "Magazine Cover Maker", "Troll Faces",
				"Blurred Photo Collage", "Tattoo Art Design",
				"Draw and Paint", "Find Number", "Summer Photo Frame",
				"Photo Collage Maker", "Lovely Frame", "Text On Photo Design" };

		// One icon for each name, at the same index.
		appIcon = new int[] { R.drawable.icon0, R.drawable.icon1,
				R.drawable.icon2, R.drawable.icon3, R.drawable.icon4,
				R.drawable.icon5, R.drawable.icon6, R.drawable.icon7,
				R.drawable.icon8, R.drawable.icon9 };

		appAddress = new String[] {
				"https://play.google.com/store/apps/details?id=com.tnp_dev.magazine_cover_maker",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.troll_face_maker",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.blurredphotocollage",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.tattoo_maker",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.paint_for_kids",
				"https://play.google.com/store/apps/details?id=com.benstudio.numberfinding",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.summer_photo_frame",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.photo_collage_maker",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.lovelyframe",
				"https://play.google.com/store/apps/details?id=com.tnp_dev.text_on_photo"
				};

 		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(new CustomAdapter(this, appName, appIcon, appAddress));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
 			            // The grid position is used directly as the index into appAddress.
 			            // ACTION_VIEW lets the system choose an app that can open the address.
 			            Intent i = new Intent(Intent.ACTION_VIEW);
			            i.setData(Uri.parse(appAddress[position]));
			            startActivity(i);
				 
			}
		});

	}

 
 
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.closeBtn:
			// MenuClass.startAppAd is static and is null unless MenuClass has been created in this
			// process, e.g. when the process is restored straight into this screen.
			if (MenuClass.startAppAd != null)
				MenuClass.startAppAd.onBackPressed();
			// finish() closes only this activity, which returns the user to the screen that
			// launched it.
			finish();
			break;
		default:
			break;

		}
	}
	@Override
	public void onBackPressed() {
		// Same null check as the close button, then the default back behavior, which finishes the
		// activity.
		if (MenuClass.startAppAd != null)
			MenuClass.startAppAd.onBackPressed();
		super.onBackPressed();
	} 
}
