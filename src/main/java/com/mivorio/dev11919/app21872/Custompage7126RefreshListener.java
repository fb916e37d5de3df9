package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7126RefreshListener extends RefreshClickListener {
	
	Custompage7126RefreshListener(Activity activity) {
		super(activity);
	}
}
