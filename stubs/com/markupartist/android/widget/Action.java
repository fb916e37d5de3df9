/*
 * Stand-in for the action bar widget library's action item, which can't be had here: an icon
 * with a click listener or an intent.
 */
package com.markupartist.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class Action implements View.OnClickListener {

	int icon;
	private Intent intent;
	private View.OnClickListener listener;

	public Action setIcon(int icon) {
		this.icon = icon;
		return this;
	}

	public Action setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}

	public Action setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Runs the listener, else starts the intent. With neither, the activity's
	 * onOptionsItemSelected gets an item with id R.id.actionbar_item_home.
	 */
	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		if (listener != null)
			listener.onClick(view);
		else if (intent != null)
			context.startActivity(intent);
		else if (context instanceof Activity)
			((Activity) context).onOptionsItemSelected(new PopupMenu(context, view).getMenu()
					.add(Menu.NONE, R.id.actionbar_item_home, Menu.NONE, ""));
	}
}
