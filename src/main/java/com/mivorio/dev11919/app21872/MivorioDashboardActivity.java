/*
 * Dashboard activity: each button inside the ScrollableDashboardLayout starts the activity whose
 * class name sits at the same position in the activity_classes string array. Content pages come
 * back here through newClearTopIntent. The options menu shows the About dialog or, for the Home
 * item, a toast placed just under the action bar. onDestroy detaches background drawables across
 * the view tree and empties every view group.
 */
package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.mivorio.widget.ScrollableDashboardLayout;
import com.markupartist.android.widget.ActionBar;

import junit.framework.Assert;

/**
 * Activity implementing Dashboard interface.
 * 
 */
public class MivorioDashboardActivity extends Activity implements View.OnClickListener {
	
	private boolean animationEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);     
        
        setContentView(R.layout.mivorio_dashboard);
        
       	// The slide animation is overridden only on API level 10 and below.
       	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
    		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
       	
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        if (actionBar != null) {
	        actionBar.e();  
	        
	        // Home action carries a null intent; onOptionsItemSelected handles the click.
	        actionBar.setHomeAction(actionBar.newHomeAction()
	            .setIcon(R.drawable.ic_title_home_default)
	            .setIntent((Intent) null));
			  
	        actionBar.c();
	        
	        actionBar.b();
        }
    }
    
    @Override
    protected void onStart() {
    	super.onStart();    	
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Walks the tree under RootView after the superclass teardown, then requests a garbage
    	// collection.
    	recycleViewTree(findViewById(R.id.RootView));
    	System.gc();
    }
    
    private void recycleViewTree(View root) {
    	// Clearing the drawable callback drops its reference back to the view, and the recursion
    	// handles every child before removeAllViews detaches them.
    	if (root.getBackground() != null) {
          root.getBackground().setCallback(null);    	}
        if (root instanceof ViewGroup) {
        	for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
        		recycleViewTree(((ViewGroup) root).getChildAt(i));
        	((ViewGroup) root).removeAllViews();
        }
     }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	
    	switch (id) {
    	case 0: // About dialog
    		try {
    			dialog = AboutDialogBuilder.createAboutDialog(this);
    			break;
    		}
    		catch (PackageManager.NameNotFoundException e) {
    			break;
    		}

    	default:
    		dialog = super.onCreateDialog(id);
    	}    	
    	return dialog;
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.default_options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	
		switch (item.getItemId()) {    	    	
    	case R.id.actionbar_item_home:
    		// getDimension returns pixels as a float and the cast truncates, so a 48.75 px bar
    		// gives 48 and the toast lands 5 px from the left and 53 px from the top.
    		int actionBarHeight = (int) getResources().getDimension(R.dimen.actionbar_height);   		
			Toast toast = Toast.makeText(this, R.string.dashboard_home_msg, Toast.LENGTH_LONG);
			toast.setGravity((Gravity.TOP | Gravity.LEFT), 5, actionBarHeight + 5);
			toast.show();
			break;
		case R.id.about:
			showDialog(0);
    		break;
    	default:
    		result = super.onOptionsItemSelected(item);
		}
		return result;
    }

	/**
	 * Handles onClick events for ScrollableLayout Buttons. 
	 * @param source the button that was clicked
	 **/
	@Override
	public void onClick(View source) {		
		String packageName = getPackageName();
		
		// Only buttons whose parent is a ScrollableDashboardLayout are handled, and other clicks
		// do nothing.
		if (source instanceof Button && source.getParent() instanceof ScrollableDashboardLayout) {			
			String[] classes = getResources().getStringArray(R.array.activity_classes);			   		

			ScrollableDashboardLayout scrollableLayout = (ScrollableDashboardLayout) findViewById(R.id.dashboard_layout);		
			// The button's child position picks the array entry, so the third button, index 2,
			// starts packageName + "." + classes[2].
			int index = scrollableLayout.indexOfChild(source);
	    	
	    	Assert.assertTrue("Calculated item position too large for number of items in activity_classes array.", index < classes.length);
	    	
			if (index < classes.length) {	   				
				String className = packageName + "." + classes[index];

				try {
					// A name that does not resolve to a class is caught and ignored, so that
					// button does nothing.
					Class<?> clazz = Class.forName(className);
					Intent itemIntent = new Intent(this, clazz);
					itemIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(itemIntent);
				} catch (ClassNotFoundException e) {
				}
			}
		}
	}
	
    /**
     * CLEAR_TOP brings an existing dashboard forward and finishes the activities above it, which
     * is how content pages return home.
     */
    public static Intent newClearTopIntent(Context caller) {
    	Intent intent = new Intent(caller, MivorioDashboardActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	return intent;
    }
}
