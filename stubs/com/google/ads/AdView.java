/*
 * Stand-in for the ad service's view, which can't be had here: it keeps the request it is given
 * and serves no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes a request to load an ad. */
	public void loadAd(AdRequest request) {
		this.request = request;
	}

	/** The last request taken, or null. */
	public AdRequest getRequest() {
		return request;
	}
}
