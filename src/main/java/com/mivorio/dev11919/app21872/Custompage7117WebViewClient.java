package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7117WebViewClient extends WebsiteWebViewClient {
	
	Custompage7117WebViewClient(Activity activity) {
		super(activity);
	}
}
