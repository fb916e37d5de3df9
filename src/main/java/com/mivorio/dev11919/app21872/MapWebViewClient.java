package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class MapWebViewClient extends WebsiteWebViewClient {
	
	MapWebViewClient(Activity activity) {
		super(activity);
	}
}
