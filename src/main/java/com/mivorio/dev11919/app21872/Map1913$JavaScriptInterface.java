package com.mivorio.dev11919.app21872;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;

import java.util.List;

/**
 * Its methods are called from the map page's script, and they read and write fields of the owning
 * activity.
 */
public class Map1913$JavaScriptInterface {
	
	final Map1913 activity;
	
	public Map1913$JavaScriptInterface(Map1913 map) { 
		activity = map; 
	}
	
	public double getLatitude() {
		// Returns 0.0 when there is no location, which is also a real coordinate, so the page
		// should check isLocationAvailable first.
		return (activity.locationEnabled && (activity.lastLocation != null)) ? activity.lastLocation.getLatitude() : 0.0;	
	}
	
	public double getLongitude() {
		return (activity.locationEnabled && (activity.lastLocation != null)) ? activity.lastLocation.getLongitude() : 0.0;
	}
	
	public void refreshCurrentLocation() {
		if (activity.locationEnabled) {
			// Clearing firstFix makes the next update take the comparison branch and notify the
			// page.
			activity.firstFix = false;
			if (activity.locationEnabled ) {
		    	
		    	activity.locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
		    	if (activity.locationManager != null) {
				    Criteria criteria = new Criteria();
				    criteria.setAccuracy(Criteria.ACCURACY_FINE);
				    // Only enabled providers are considered. When none is enabled the result is
				    // null and nothing is requested.
				    String bestProvider =  activity.locationManager.getBestProvider(criteria, true);
				    if (bestProvider != null) {
				 	   
				 	   // A minimum time and distance of 0 deliver the next fix at once;
				 	   // onLocationChanged then stops updates.
				 	   activity.locationManager.requestLocationUpdates(bestProvider, 0, 0, activity);
				 	   
				 	   // Seeds a location right away, which may be null, so the page has a value
				 	   // before a fresh fix arrives.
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
	
	public boolean isNavigationAppAvailable(double latitude, double longitude) {
		if (activity.locationEnabled) {
			
			// Navigation query with the given coordinates as destination
	    	String geoQuery = "google.navigation:q=" + Double.toString(latitude) + "," +  Double.toString(longitude);
	    	
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoQuery));
	        List<ResolveInfo> list =   activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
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
			 // With no handler installed, startActivity throws ActivityNotFoundException, so
			 // callers check isNavigationAppAvailable first.
			 activity.startActivity(intent);
		}
	}
}
