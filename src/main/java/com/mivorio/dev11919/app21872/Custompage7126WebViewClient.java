package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7126WebViewClient extends WebsiteWebViewClient {
	
	Custompage7126WebViewClient(Activity activity) {
		super(activity);
	}
}
