package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class CustomWebPageTwoClient extends WebsiteWebViewClient {
	
	CustomWebPageTwoClient(Activity activity) {
		super(activity);
	}
}
