package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class CustomWebPageOneClient extends WebsiteWebViewClient {
	
	CustomWebPageOneClient(Activity activity) {
		super(activity);
	}
}
