/*
 * Start screen. On creation it sets up the StartApp ad SDK, records the screen size in static
 * fields that the grid adapters read, increments a stored counter and wires three buttons. The
 * buttons open the frame editor activity or store pages. Back, pause and resume events are
 * forwarded to the shared ad instance.
 */
package com.meldavik.love_frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MenuClass extends Activity implements View.OnClickListener {
	private Button txtStyle1, txtStyle2, txtStyle3;
	/**
	 * Filled from the default display in onCreate and 0 until then. The thumbnail adapters read it
	 * to size their cells.
	 */
	public static int CAMERA_WIDTH,CAMERA_HEIGHT;

	/**
	 * Static so that MoreApp can forward back presses to it. It stays null until this activity's
	 * onCreate runs.
	 */
	public static StartAppAd startAppAd ;
	String[] appAddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd  = new StartAppAd(this);
		StartAppSDK.init(this,"YOUR_STARTAPP_DEVELOPER_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.menu);
		
	    Display display = getWindowManager().getDefaultDisplay();
	    CAMERA_WIDTH = display.getWidth();
	    CAMERA_HEIGHT = display.getHeight();
	    
	    startAppAd.showAd();
	    startAppAd.loadAd();
	    // onResume increments the same counter, and onResume follows onCreate. A fresh start
	    // therefore adds 2 to AD_COUNT, so 0 becomes 2.
	    int count = PreferenceUtil.getValue(MenuClass.this, Var.AD_COUNT, 0);
	    PreferenceUtil.setValue(MenuClass.this, Var.AD_COUNT, count + 1);
	    
		
		txtStyle1 = (Button) findViewById(R.id.txt_style1);
		txtStyle1.setOnClickListener(this);
		txtStyle2 = (Button) findViewById(R.id.txt_style2);
		txtStyle2.setOnClickListener(this);
		txtStyle3 = (Button) findViewById(R.id.txt_style3);
		txtStyle3.setOnClickListener(this);
		}

	@Override
	public void onBackPressed() {
		 startAppAd.onBackPressed();
		super.onBackPressed();
	}
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	      int  count = PreferenceUtil.getValue(MenuClass.this, Var.AD_COUNT, 0);
		    PreferenceUtil.setValue(MenuClass.this, Var.AD_COUNT, count + 1);
		    
		startAppAd.onResume();
	}

	@Override
	public void onClick(View v) {
		// Ids other than the three buttons fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.txt_style1:
			Intent myintent = new Intent(getApplicationContext(), Layout.class);
			startActivity(myintent);
			break;
		case R.id.txt_style2:
			String url1="https://play.google.com/store/apps/details?id=com.meldavik.love_frames";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url1));
			startActivity(i);
			break;
		case R.id.txt_style3:
			String url="https://play.google.com/store/apps/developer?id=MELDAVIK";
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
