package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7125RefreshListener extends RefreshClickListener {
	
	Custompage7125RefreshListener(Activity activity) {
		super(activity);
	}
}
