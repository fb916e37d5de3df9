/*
 * Stand-in for the action bar widget library, which can't be had here: a bar with the Home icon,
 * the activity's title and the action icons, under the member names the app calls.
 */
package com.markupartist.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

	/** Bar colours by theme index. */
	private static final int[] THEME_COLOURS = { 0xFF1F4E79, 0xFF2E7D32, 0xFF6A1B9A };

	private final TextView title;
	private final LinearLayout actions;
	private View home;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		title.setTextSize(18);
		title.setPadding(8, 0, 8, 0);
		if (context instanceof Activity)
			title.setText(((Activity) context).getTitle());
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		actions = new LinearLayout(context);
		addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		setTheme(0);
	}

	/** A new item for the Home action. */
	public Action newHomeAction() {
		return new Action();
	}

	/** A new item for an action. */
	public Action newAction() {
		return new Action();
	}

	/** Sets the Home action, at the start of the bar. */
	public void setHomeAction(Action item) {
		if (home != null)
			removeView(home);
		home = newActionView(item);
		addView(home, 0);
	}

	/** Adds an action at the end of the bar. */
	public void addAction(Action item) {
		actions.addView(newActionView(item));
	}

	// e(), c() and b() are called by the dashboard alone, and nothing tells more of them: each has
	// the plainest meaning that fits there.

	/** Empties the bar of its actions. */
	public void e() {
		actions.removeAllViews();
	}

	/** Shows the bar. */
	public void c() {
		setVisibility(VISIBLE);
	}

	/** Applies a theme index: the bar's colours. */
	public void setTheme(int themeIndex) {
		setBackgroundColor(THEME_COLOURS[Math.floorMod(themeIndex, THEME_COLOURS.length)]);
	}

	/** Applies the default theme. */
	public void b() {
		setTheme(0);
	}

	private View newActionView(Action item) {
		ImageButton button = new ImageButton(getContext());
		button.setImageResource(item.icon);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setOnClickListener(item);
		return button;
	}
}
