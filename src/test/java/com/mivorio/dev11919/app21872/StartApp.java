/*
 * The launcher activity is looked up at run time rather than named, so it follows whatever the
 * manifest marks; the printing then expects that activity's layout to hold both actionbar and
 * dashboard_layout.
 */
package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): Android's part, under Robolectric. It creates the manifest's Application,
 * opens the launcher activity from the launcher intent, prints what the screen shows and writes
 * it to target/screen.png. Surefire runs it only when the start command names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName on the launch component's name, narrowed with asSubclass, gives
		// buildActivity its class; asSubclass throws if that class is not an Activity.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		print((ViewGroup) activity.findViewById(R.id.actionbar), "Action bar: ");
		print((ViewGroup) activity.findViewById(R.id.dashboard_layout), "Button: ");

		View screen = activity.getWindow().getDecorView();
		// setup() has laid out the decor view, so its size sets the bitmap's, and native graphics
		// mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream does not create directories, so target must already exist under the
		// working directory.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	private static void print(ViewGroup group, String label) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Only TextView children print; a Button is a TextView, so the bar's title and each
			// dashboard button show, while the bar's image buttons do not.
			if (child instanceof TextView)
				System.out.println(label + ((TextView) child).getText());
		}
	}
}
