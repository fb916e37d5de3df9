package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class RefreshClickListenerTwo extends RefreshClickListener {
	
	RefreshClickListenerTwo(Activity activity) {
		super(activity);
	}
}
