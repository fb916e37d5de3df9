/*
 * Parameterized Robolectric test that builds each listed page with no launch intent. It checks the
 * URL its WebView loaded, that its refresh action reloads exactly once, and that its About menu
 * item shows a dialog. Each row pairs a page class with the string resource that URL must equal.
 */
package com.mivorio.dev11919.app21872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/** Each other page's own wiring: its URL, its refresh action and its About item. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PagesTest {

	@Parameters(name = "{0}")
	public static List<Object[]> pages() {
		// Adding a page means adding a row here; the {0} pattern labels each run with its page
		// class.
		return Arrays.asList(new Object[][] {
			{ Custompage7125.class, R.string.Custompage7125_webview_content },
			{ Custompage7126.class, R.string.Custompage7126_webview_content },
			{ Custompage7127.class, R.string.Custompage7127_webview_content },
			{ Custompage7146.class, R.string.Custompage7146_webview_content },
			{ Custompage7148.class, R.string.Custompage7148_webview_content },
			{ Website13774.class, R.string.Website13774_webview_content },
		});
	}

	private final Class<? extends Activity> pageClass;
	private final int url;

	public PagesTest(Class<? extends Activity> pageClass, int url) {
		this.pageClass = pageClass;
		this.url = url;
	}

	@Test
	public void pageLoadsItsUrlReloadsAndShowsAbout() {
		Activity page = Robolectric.buildActivity(pageClass).setup().get();
		ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.webView1));
		assertEquals(page.getString(url), webView.getLastLoadedUrl());

		// The refresh button is the first view inside the action bar's last child, the actions
		// container, as on the first content page.
		ViewGroup actionBar = (ViewGroup) page.findViewById(R.id.actionbar);
		((ViewGroup) actionBar.getChildAt(actionBar.getChildCount() - 1)).getChildAt(0).performClick();
		assertEquals(1, webView.getReloadInvocations());

		assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
