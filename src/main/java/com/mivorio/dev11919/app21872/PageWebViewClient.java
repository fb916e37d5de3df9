package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the page's WebView and hands any other scheme (mailto:,
 * tel:, market:, geo:) to the system.
 */
final class PageWebViewClient extends WebViewClient {
	
	private final Activity activity;
	
	PageWebViewClient(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String scheme = Uri.parse(url).getScheme();
		// Schemes are compared ignoring case; a URL without a scheme gives null, matches none and
		// goes to the system.
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme))
			return false;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		// True stops the WebView from loading the URL itself.
		return true;
	}
}
