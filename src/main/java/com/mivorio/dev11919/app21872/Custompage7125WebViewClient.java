package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7125WebViewClient extends WebsiteWebViewClient {
	
	Custompage7125WebViewClient(Activity activity) {
		super(activity);
	}
}
