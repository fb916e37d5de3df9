/*
 * Robolectric tests of the dashboard activity: its buttons, the toast behind its Home icon, and
 * the About dialog reached from its options menu. Each test gets its own dashboard, set up to the
 * resumed state by the field initialiser.
 */
package com.mivorio.dev11919.app21872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MivorioDashboardActivityTest {

	private final MivorioDashboardActivity dashboard =
			Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();

	@Test
	public void eachButtonOpensTheActivityAtItsIndex() {
		// The two arrays are parallel: button i shows titles[i] and opens classes[i], a simple
		// class name resolved inside the app's package.
		String[] titles = dashboard.getResources().getStringArray(R.array.activity_titles);
		String[] classes = dashboard.getResources().getStringArray(R.array.activity_classes);
		ViewGroup layout = (ViewGroup) dashboard.findViewById(R.id.dashboard_layout);
		// The layout must hold exactly one child per class entry, with nothing else among them.
		assertEquals(classes.length, layout.getChildCount());
		for (int i = 0; i < classes.length; i++) {
			Button button = (Button) layout.getChildAt(i);
			assertEquals(titles[i], button.getText().toString());
			button.performClick();
			Intent started = shadowOf(dashboard).getNextStartedActivity();
			// For example, an entry Map1913 would be expected as
			// com.mivorio.dev11919.app21872.Map1913.
			assertEquals(dashboard.getPackageName() + "." + classes[i], started.getComponent().getClassName());
			assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void homeIconShowsTheToastBelowTheActionBar() {
		ViewGroup actionBar = (ViewGroup) dashboard.findViewById(R.id.actionbar);
		actionBar.getChildAt(0).performClick();
		assertEquals(dashboard.getString(R.string.dashboard_home_msg), ShadowToast.getTextOfLatestToast());
		Toast toast = ShadowToast.getLatestToast();
		int barHeight = (int) dashboard.getResources().getDimension(R.dimen.actionbar_height);
		// The toast sits five pixels below the bar: with an actionbar_height of 48 pixels the Y
		// offset would be 53.
		assertEquals(barHeight + 5, toast.getYOffset());
		assertEquals(Gravity.TOP | Gravity.LEFT, toast.getGravity());
	}

	@Test
	public void aboutItemShowsTheDialogWhoseButtonsOpenTheStoreAndTheSite() {
		// clickMenuItem returns true only when the item is handled, so the activity must consume
		// the About item.
		assertTrue(shadowOf(dashboard).clickMenuItem(R.id.about));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About " + dashboard.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertEquals("Version 1.6.4", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());

		dialog.findViewById(R.id.rate_app_button).performClick();
		Intent rate = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.mivorio.dev11919.app21872", rate.getDataString());

		dialog.findViewById(R.id.mivorio_banner).performClick();
		assertEquals(dashboard.getString(R.string.developer_site),
				shadowOf(dashboard).getNextStartedActivity().getDataString());
	}
}
