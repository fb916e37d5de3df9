/*
 * Stand-in for the maker's dashboard widget, which can't be had here: its buttons are its direct
 * children, laid out in a grid (android:columnCount); a ScrollView around it scrolls them.
 */
package com.mivorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class ScrollableDashboardLayout extends GridLayout {

	public ScrollableDashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
