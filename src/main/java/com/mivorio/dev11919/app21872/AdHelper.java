package com.mivorio.dev11919.app21872;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;

/**
 * Builds the ad slot that the pages add below their content.
 */
final class AdHelper {
	
	/** Inflates the ad slot; its AdView (id adView) stays hidden until the page shows it. */
	static View createAdView(LayoutInflater inflater) {
		// With no parent the slot's root layout params are dropped, so callers set them afterwards
		// through applyAdLayout.
		return inflater.inflate(R.layout.ad_slot, null);
	}
	
	static AdRequest createAdRequest() {
		return new AdRequest();
	}
	
	static LinearLayout.LayoutParams getAdLayoutParams() {
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	static void applyAdLayout(View adLayout, LinearLayout.LayoutParams params) {
		adLayout.setLayoutParams(params);
	}
	
	/** Ads are placed on screens taller than 500 px and 1024 px at most, as on the map page. */
	static boolean isAdEnabled(Context context) {
		int height = context.getResources().getDisplayMetrics().heightPixels;
		// Both bounds are in pixels: 500 px gets no ad, 501 px and 1024 px get one, 1025 px none.
		return (height > 500) && (height <= 1024);
	}
}
