package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class WebsiteRefreshClickListener extends RefreshClickListener {
	
	WebsiteRefreshClickListener(Activity activity) {
		super(activity);
	}
}
