/*
 * Shows a map page bundled in the app assets in a WebView, with a bridge object exposed to its
 * JavaScript. Through the bridge the page reads the position, asks for a fresh fix and starts
 * navigation. A request from the page starts location updates, onLocationChanged stores a fix in
 * lastLocation and calls back into the page script, and the page then reads the coordinates
 * through the bridge getters. Updates stop after a handled fix and in onPause. The locationEnabled
 * flag gates every location and navigation method of the bridge, and ads appear only on screens of
 * certain heights.
 */
package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Map1913 extends Activity implements LocationListener {
	
	int themeIndex = -1;
	    
	private int savedIndex = -1;
	private boolean adsEnabled = true;
	
	private WebView mapView = null;
	
	/**
	 * Latest fix, read by the bridge getters. It is also set from getLastKnownLocation when the
	 * page asks for a refresh.
	 */
	Location lastLocation = null;
	LocationManager locationManager = null;
	/**
	 * Gate for all location work: while false, the getters return 0.0, and no updates are
	 * requested or removed.
	 */
	boolean locationEnabled = false;
	/**
	 * While true, the next fix is only stored, with no page callback; refreshCurrentLocation
	 * clears it so that fixes it asks for reach the page.
	 */
	boolean firstFix = true;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity_map1913);
        
       	if (themeIndex == -1) {
			themeIndex = ThemeHelper.getThemeIndex(this);
		}
        ThemeHelper.applyTheme(this, themeIndex, MivorioDashboardActivity.newClearTopIntent(this));
        
        mapView = (WebView)findViewById(R.id.webViewMap);
        if (mapView != null) {
        	mapView.getSettings().setJavaScriptEnabled(true);
            mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Registers the bridge under the name andromomap before loadUrl, so page scripts can
            // call it from the first load.
            mapView.addJavascriptInterface(new JavaScriptInterface(this), "andromomap");
            mapView.setWebViewClient(new PageWebViewClient(this));
        	mapView.loadUrl("file:///android_asset/Map1913/map.html");
        }
        
        if (adsEnabled) {
	       	DisplayMetrics displayMetrics = new DisplayMetrics();
	    	getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    	// Ads only on screens taller than 500px, placed automatically up to 1024px
	    	boolean showAd = (displayMetrics.heightPixels > 500);
	    	// For example, a height of 800 px shows the ad and applies the ad layout params. 1280
	    	// px shows it but keeps addView's default params, and 480 px adds no ad.
	    	boolean autoPlace = showAd && (displayMetrics.heightPixels <= 1024);
	    	if (showAd) {
		        View adContainer = AdHelper.createAdView(this.getLayoutInflater());
		        if (adContainer != null) {
		        	AdView adView = (AdView) adContainer.findViewById(R.id.adView);
		        	if (adView != null) {
		        		adView.setVisibility(View.VISIBLE);
		    	    	com.google.ads.AdRequest request = AdHelper.createAdRequest();
		    	    	if (request != null) {
		    	    		adView.loadAd(request);
		    	    	}
		        	}
		        	LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		        	if (contentLayout != null) {
		        		contentLayout.addView(adContainer);
		        		if (autoPlace) {
		        			AdHelper.applyAdLayout(adContainer, AdHelper.getAdLayoutParams());
		        		}
		           	}
		        }
	       }
        }
        
        ThemeHelper.trackScreen(this, themeIndex);
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
		// Calls the page function closeActiveInfoWindow on each configuration change delivered to
		// the activity.
		if (mapView != null)
			mapView.loadUrl("javascript:closeActiveInfoWindow()");
	}
    
	protected final void showActionBar() {
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
		if (actionBar != null)
			actionBar.setVisibility(View.VISIBLE);
	}
	
	protected final void hideActionBar() {
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
		if (actionBar != null)
			actionBar.setVisibility(View.GONE);
	}
	
	@Override
	protected void onStart() {
        super.onStart();
        ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
        if (actionBar != null) {
        	actionBar.setTheme(themeIndex);
        }
	}
	
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog result = null;
        switch (id) {
    	case 0:
    		try {
    			// A failed package lookup leaves result null, so no dialog opens.
    			result = AboutDialogBuilder.createAboutDialog(this);
    		} catch (PackageManager.NameNotFoundException e) {
    		}
    		break;
        default:
        	result = super.onCreateDialog(id);
        	break;
        }
        return result;
    }
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.default_options_menu, menu);
		return true;	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean result = true;
		
		switch (item.getItemId()) {
		case R.id.about:
			// Creates the about dialog through onCreateDialog with id 0.
			this.showDialog(0);
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		
		return result;
	}
	
	@Override
	protected void onPause() {
       super.onPause();
       invokeWebViewMethod("onPause");
       // Removes the location listener as well, so no fixes arrive while the screen is paused.
       stopLocationUpdates();
    }
		
    @Override
    protected void onResume() {
        super.onResume();
        // Location updates are not requested again here; a new fix needs another
        // refreshCurrentLocation from the page.
        invokeWebViewMethod("onResume");
    }
    
    // Calls a no-argument WebView method by name; failures are ignored
    private void invokeWebViewMethod(String name) {
    	
    	// Before onCreate has found the WebView there is nothing to call.
    	if (mapView == null)
    		return;
    	
    	try {
            // getMethod only finds public methods. Where WebView lacks the named one,
            // NoSuchMethodException is caught and the call is skipped.
            Method method = WebView.class.getMethod(name);
            if (method != null) {
                method.invoke(mapView);
            }
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        
    }
    
    final void stopLocationUpdates() {
    	// Skipped while location is disabled or before refreshCurrentLocation has obtained the
    	// manager.
    	if (locationEnabled && locationManager != null)
    		locationManager.removeUpdates(this);
    }
    
    @Override
    public void onLocationChanged(Location location) {
    	if (locationEnabled && (location != null)) {
    		// The first fix only seeds lastLocation and ends updates, without notifying the page.
    		if (firstFix) {
        		lastLocation = location;  
        		stopLocationUpdates();
    			firstFix = false;
    		}
    		else if (mapView != null) {
    			boolean updatePlacemarker = false;
    			// With no previous fix, or without accuracy on either fix, the new one is taken.
    			if (lastLocation == null || !location.hasAccuracy() || !lastLocation.hasAccuracy()) {
    				updatePlacemarker = true;
    			}
    			else {
    				// Accuracy is a radius in meters, so smaller is better, and the difference is
    				// truncated toward zero. For example, 12.7 against 20.0 gives -7 and replaces
    				// the fix, while 19.6 against 20.0 gives 0, so gains under one meter are
    				// ignored.
    				int deltaAccuracy = (int)(location.getAccuracy() - lastLocation.getAccuracy());
    				updatePlacemarker = (deltaAccuracy < 0);
    			}
    			
    			if (updatePlacemarker) {
    				lastLocation  = location;
    				// The boolean tells the page script whether lastLocation was replaced.
    				mapView.loadUrl("javascript:refreshCurrentLocationMarker(true)");
    			}
    			else {
    				mapView.loadUrl("javascript:refreshCurrentLocationMarker(false)");
    			}   			
    			// Ends updates once a fix is handled; a later fix needs another
    			// refreshCurrentLocation.
    			stopLocationUpdates();
    		}
    	}
    }
 
    /**
     * Provider and status changes are ignored; only fixes are handled.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }
 
    @Override
    public void onProviderEnabled(String provider) {
    }
 
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
	
	/**
	 * Bridge passed to addJavascriptInterface. Its public methods are called from the map page and
	 * read and change the activity's location fields directly.
	 */
	public static class JavaScriptInterface {
	
		final Map1913 activity;
	
		public JavaScriptInterface(Map1913 map) { 
			activity = map; 
		}
	
		public double getLatitude() {
			// 0.0 is returned when location is disabled or no fix is known; isLocationAvailable
			// tells that apart from a real zero coordinate.
			return (activity.locationEnabled && (activity.lastLocation != null)) ? activity.lastLocation.getLatitude() : 0.0;	
		}
	
		public double getLongitude() {
			return (activity.locationEnabled && (activity.lastLocation != null)) ? activity.lastLocation.getLongitude() : 0.0;
		}
	
		public void refreshCurrentLocation() {
			if (activity.locationEnabled) {
				// Clearing firstFix sends the fix requested below into the comparison branch of
				// onLocationChanged, which calls back into the page.
				activity.firstFix = false;
				if (activity.locationEnabled ) {
		    	
			    	activity.locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
			    	if (activity.locationManager != null) {
					    Criteria criteria = new Criteria();
					    criteria.setAccuracy(Criteria.ACCURACY_FINE);
					    // Asks for the best enabled provider with fine accuracy; with none enabled
					    // it returns null and nothing is requested.
					    String bestProvider =  activity.locationManager.getBestProvider(criteria, true);
					    if (bestProvider != null) {
				 	   
					 	   // A minimum time and distance of 0 deliver fixes as soon as they come;
					 	   // onLocationChanged stops updates after the first one it handles.
					 	   activity.locationManager.requestLocationUpdates(bestProvider, 0, 0, activity);
				 	   
					 	   // The provider's cached fix, possibly null, replaces lastLocation at
					 	   // once, so the getters can answer before a new fix arrives. The next
					 	   // fix is compared against it.
					 	   activity.lastLocation = activity.locationManager.getLastKnownLocation(bestProvider);
					    }
			    	}
			   }
			}
		}
	
		public void stopLocationRequest() {
			if (activity.locationEnabled)
				activity.stopLocationUpdates();
		}
	
		public boolean isLocationAvailable() {
			return (activity.locationEnabled && (activity.lastLocation != null));
		}
	
		/**
		 * Reports whether any installed activity handles the navigation URI for these coordinates,
		 * so the page can decide whether to offer navigation.
		 */
		public boolean isNavigationAppAvailable(double latitude, double longitude) {
			if (activity.locationEnabled) {
			
				// Navigation query with the given coordinates as destination
		    	String geoQuery = "google.navigation:q=" + Double.toString(latitude) + "," +  Double.toString(longitude);
	    	
				// Coordinates are written with Double.toString: for example, 48.1 and 11.5 give
				// q=48.1,11.5.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoQuery));
		        List<ResolveInfo> list =   activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		        // An empty list means no installed app can take the intent.
		        return (list.size() > 0);
			}
			else {
				return false;
			}
		}
	
		public void navigateToLocation(double latitude, double longitude) {
		
			if (activity.locationEnabled) {
			
				// Navigation query with the given coordinates as destination
		    	String geoQuery = "google.navigation:q=" + Double.toString(latitude) + "," +  Double.toString(longitude);
	    	
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoQuery));
				 // With no handler installed, startActivity throws ActivityNotFoundException;
				 // calling isNavigationAppAvailable first lets the page avoid that.
				 activity.startActivity(intent);
			}
		}
	}
}
