/*
 * Robolectric tests of the first content page, opened with the intent the dashboard actually
 * starts rather than built on its own. One test walks the action bar's refresh, the back key, the
 * Home action and the ad slot in turn on a single activity. The other drives the page's
 * WebViewClient with a web link and a mailto link and checks which one reaches the system as an
 * intent.
 */
package com.mivorio.dev11919.app21872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

	/** Opens the first page as the dashboard's first button does. */
	private Custompage7117 openFromDashboard() {
		// setup() brings the dashboard to the resumed, visible state, so its buttons exist and can
		// be clicked.
		MivorioDashboardActivity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
		((ViewGroup) dashboard.findViewById(R.id.dashboard_layout)).getChildAt(0).performClick();
		// Robolectric records the started intent instead of launching it, and handing that intent
		// to buildActivity gives the page the same intent it would get on a device.
		Intent intent = shadowOf(dashboard).getNextStartedActivity();
		return Robolectric.buildActivity(Custompage7117.class, intent).setup().get();
	}

	@Test
	public void pageLoadsReloadsGoesBackHomeAndShowsTheAdSlot() {
		Custompage7117 page = openFromDashboard();
		ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.webView1));
		assertEquals(page.getString(R.string.Custompage7117_webview_content), webView.getLastLoadedUrl());

		ViewGroup actionBar = (ViewGroup) page.findViewById(R.id.actionbar);
		((ViewGroup) actionBar.getChildAt(actionBar.getChildCount() - 1)).getChildAt(0).performClick();
		assertEquals(1, webView.getReloadInvocations());

		// With history marked as available, the back key is expected to go back inside the WebView
		// and be reported as handled rather than close the page.
		webView.setCanGoBack(true);
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, webView.getGoBackInvocations());
		// With no history, a full down and up back press falls through to the activity's default
		// handling, which finishes it, and goBack stays at one.
		webView.setCanGoBack(false);
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, webView.getGoBackInvocations());
		assertTrue(page.isFinishing());

		// Child 0 is the Home action, and FLAG_ACTIVITY_CLEAR_TOP means the dashboard is reused
		// and pages above it in the task are dropped.
		actionBar.getChildAt(0).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(MivorioDashboardActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		ViewGroup content = (ViewGroup) page.findViewById(R.id.contentLayout);
		// The ad slot is expected as contentLayout's last child; VISIBLE plus a recorded request
		// shows the page both revealed the AdView and asked it for an ad.
		AdView ad = (AdView) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertNotNull(ad.getRequest());
	}

	@Test
	public void clientKeepsWebLinksAndHandsOtherSchemesToTheSystem() {
		Custompage7117 page = openFromDashboard();
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		WebViewClient client = shadowOf(webView).getWebViewClient();

		assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.com/next.html"));
		assertNull(shadowOf(page).getNextStartedActivity());

		// true means the client took the mailto link itself, so it goes out as a VIEW intent with
		// the URL unchanged.
		assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:info@example.com"));
		Intent mail = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:info@example.com", mail.getDataString());
	}
}
