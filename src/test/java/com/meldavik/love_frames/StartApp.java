package com.meldavik.love_frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: launches MenuClass, the app's launcher activity, in Robolectric and saves a
 * screenshot of its screen to target/menu.png. Surefire does not run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void showMenu() throws Exception {
		MenuClass menu = Robolectric.buildActivity(MenuClass.class).setup().get();
		// Pending layout must run first; with a width or height of 0 createBitmap throws.
		ShadowLooper.idleMainLooper();
		View screen = menu.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// Relative to the working directory; target must exist or FileOutputStream throws.
		File file = new File("target/menu.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot of the menu: " + file);
	}

	public static void main(String[] args) {
		// The exit code is 0 only when showMenu passed.
		Result result = JUnitCore.runClasses(StartApp.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// Robolectric leaves threads running, so the JVM is ended here.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
