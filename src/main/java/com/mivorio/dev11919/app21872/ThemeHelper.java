package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.markupartist.android.widget.ActionBar;

/**
 * Applies the app's theme index to an activity's action bar.
 */
final class ThemeHelper {
	
	static int getThemeIndex(Context context) {
		// Every screen reads the same index from resources.
		return context.getResources().getInteger(R.integer.theme_index);
	}
	
	/**
	 * Puts a Home action with the given intent on the activity's action bar, then applies the
	 * theme index.
	 */
	static void applyTheme(Activity activity, int themeIndex, Intent homeIntent) {
		// Without an actionbar view the Home action is skipped, and the themed overload below
		// skips the theme too.
		ActionBar actionBar = (ActionBar) activity.findViewById(R.id.actionbar);
		if (actionBar != null)
			actionBar.setHomeAction(actionBar.newHomeAction().setIcon(R.drawable.ic_title_home_default).setIntent(homeIntent));
		applyTheme(activity, themeIndex);
	}
	
	static void applyTheme(Activity activity, int themeIndex) {
		ActionBar actionBar = (ActionBar) activity.findViewById(R.id.actionbar);
		if (actionBar != null)
			actionBar.setTheme(themeIndex);
	}
	
	// No analytics service stands behind this build, so the screen is logged.
	static void trackScreen(Activity activity, int themeIndex) {
		// Logs, for example, "Custompage7117 shown with theme 2".
		Log.i("ThemeHelper", activity.getClass().getSimpleName() + " shown with theme " + themeIndex);
	}
}
