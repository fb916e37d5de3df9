package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7127WebViewClient extends WebsiteWebViewClient {
	
	Custompage7127WebViewClient(Activity activity) {
		super(activity);
	}
}
