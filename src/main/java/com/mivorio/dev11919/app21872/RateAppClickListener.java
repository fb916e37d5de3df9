/*
 * Handles a click by asking the system to view this app's store page, keyed by the context's
 * package name.
 */
package com.mivorio.dev11919.app21872;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the app store.
 */
final class RateAppClickListener implements View.OnClickListener {
	
	private final Context context;
	
	RateAppClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(View view) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
	}
}
