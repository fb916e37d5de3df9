package com.mivorio.dev11919.app21872;

import android.app.Activity;

final class Custompage7127RefreshListener extends RefreshClickListener {
	
	Custompage7127RefreshListener(Activity activity) {
		super(activity);
	}
}
