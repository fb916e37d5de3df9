/*
 * Handles a click by looking up webView1 in the stored activity at click time and reloading it.
 */
package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * Reloads the page shown in the activity's WebView (webView1).
 */
final class RefreshClickListener implements View.OnClickListener {
	
	private final Activity activity;
	
	RefreshClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		// Does nothing when the activity's layout has no webView1.
		if (webView != null)
			webView.reload();
	}
}
