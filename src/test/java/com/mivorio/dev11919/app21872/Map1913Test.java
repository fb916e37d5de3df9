/*
 * Robolectric tests of the map page: the HTML map it loads from assets, the script interface
 * registered as andromomap, whether the ad slot appears for a given screen height, and how
 * location fixes, refreshes and navigation reach the page's JavaScript. Location starts off, so
 * the tests that need it set locationEnabled by hand.
 */
package com.mivorio.dev11919.app21872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Map1913Test {

	/**
	 * JUnit makes a new test instance per test, so these initialisers give each test its own
	 * freshly set-up activity, WebView shadow and interface.
	 */
	private final ActivityController<Map1913> controller = Robolectric.buildActivity(Map1913.class).setup();
	private final Map1913 map = controller.get();
	private final ShadowWebView webView = shadowOf((WebView) map.findViewById(R.id.webViewMap));
	private final Map1913.JavaScriptInterface script =
			(Map1913.JavaScriptInterface) webView.getJavascriptInterface("andromomap");

	/**
	 * Builds a GPS fix at one fixed point with the given accuracy in metres; only the accuracy
	 * differs between fixes, so tests compare on it alone.
	 */
	private static Location fix(float accuracy) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(51.5);
		location.setLongitude(-0.12);
		location.setAccuracy(accuracy);
		return location;
	}

	@Test
	public void pageLoadsTheMapWithItsScriptInterfaceAndClosesTheInfoWindowOnAConfigurationChange() {
		assertEquals("file:///android_asset/Map1913/map.html", webView.getLastLoadedUrl());
		assertSame(map, script.activity);

		Configuration landscape = new Configuration(map.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The same activity instance surviving the rotation shows the page handles the change
		// itself, and it is expected to tell the map to close its open info window.
		controller.configurationChange(landscape);
		assertSame(map, controller.get());
		assertEquals("javascript:closeActiveInfoWindow()", webView.getLastLoadedUrl());
	}

	@Test
	@Config(qualifiers = "h800dp")
	public void adSlotIsAddedOnATallScreen() {
		// Two children means the content plus the appended ad slot; at Robolectric's default mdpi
		// density 800dp is 800 pixels, inside the band above 500 and up to 1024 that
		// AdHelper.isAdEnabled checks.
		assertEquals(2, ((ViewGroup) map.findViewById(R.id.contentLayout)).getChildCount());
	}

	@Test
	@Config(qualifiers = "h480dp")
	public void adSlotIsLeftOutOnAShortScreen() {
		assertEquals(1, ((ViewGroup) map.findViewById(R.id.contentLayout)).getChildCount());
	}

	@Test
	public void locationIsOffInThisBuildSoTheInterfaceGivesItsDefaults() {
		// With location off, a better fix is ignored: the seeded 5 m fix stays, and the interface
		// reports no location, latitude 0 and no navigation app.
		map.lastLocation = fix(5);
		map.onLocationChanged(fix(1));
		assertEquals(5, map.lastLocation.getAccuracy(), 0);
		assertFalse(script.isLocationAvailable());
		assertEquals(0.0, script.getLatitude(), 0);
		assertFalse(script.isNavigationAppAvailable(51.5, -0.12));
	}

	@Test
	public void aLaterFixReplacesTheLocationOnlyWhenItIsAtLeastAMetreMoreAccurate() {
		map.locationEnabled = true;
		assertFalse(script.isLocationAvailable());
		assertEquals(0.0, script.getLongitude(), 0);

		Location first = fix(10);
		map.onLocationChanged(first);
		assertSame(first, map.lastLocation);
		assertEquals("file:///android_asset/Map1913/map.html", webView.getLastLoadedUrl());
		assertTrue(script.isLocationAvailable());
		assertEquals(51.5, script.getLatitude(), 0);

		Location better = fix(5);
		// 10 m to 5 m is at least a metre better, so the new fix replaces the old one and the
		// marker refresh is sent with true.
		map.onLocationChanged(better);
		assertSame(better, map.lastLocation);
		assertEquals("javascript:refreshCurrentLocationMarker(true)", webView.getLastLoadedUrl());

		map.onLocationChanged(fix(8));
		assertEquals("javascript:refreshCurrentLocationMarker(false)", webView.getLastLoadedUrl());
		// 8 m was worse than the kept 5 m, and 4.5 m beats it by only half a metre, under the
		// one-metre step, so the 5 m fix stays and each refresh carries false.
		map.onLocationChanged(fix(4.5f));
		assertSame(better, map.lastLocation);
		assertEquals("javascript:refreshCurrentLocationMarker(false)", webView.getLastLoadedUrl());
	}

	@Test
	public void refreshRequestsAOneShotUpdateSeededWithTheLastKnownLocation() {
		map.locationEnabled = true;
		LocationManager locations = (LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location known = fix(20);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, known);

		script.refreshCurrentLocation();
		assertSame(known, map.lastLocation);
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());

		// 10 m is ten metres better than the seeded 20 m fix, so the refresh carries true, and the
		// one-shot listener is gone after that single update.
		map.onLocationChanged(fix(10));
		assertEquals("javascript:refreshCurrentLocationMarker(true)", webView.getLastLoadedUrl());
		assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void navigationNeedsAnAppThatHandlesIt() {
		map.locationEnabled = true;
		assertFalse(script.isNavigationAppAvailable(51.5, -0.12));

		script.navigateToLocation(51.5, -0.12);
		Intent navigation = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navigation.getAction());
		// The intent is a VIEW of google.navigation:q=lat,lng, and it starts even though no app
		// handles it; registering a ResolveInfo for exactly this intent makes availability true.
		assertEquals(Uri.parse("google.navigation:q=51.5,-0.12"), navigation.getData());

		shadowOf(map.getPackageManager()).addResolveInfoForIntent(navigation, new ResolveInfo());
		assertTrue(script.isNavigationAppAvailable(51.5, -0.12));
	}
}
