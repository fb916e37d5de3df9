package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7117RefreshListener extends RefreshClickListener {
	
	Custompage7117RefreshListener(Activity activity) {
		super(activity);
	}
}
