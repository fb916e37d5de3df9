/*
 * Handles a click by asking the system to view the address held in the developer_site string
 * resource, started from the stored context.
 */
package com.mivorio.dev11919.app21872;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's site.
 */
final class LogoClickListener implements View.OnClickListener {
	
	private final Context context;
	
	LogoClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(View view) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.developer_site))));
	}
}
