/*
 * Presents a web page named by a string resource inside a WebView, framed by a themed action bar
 * carrying a refresh action, with an ad view added to the content layout when one can be built.
 * onCreate keeps a strict sequence: fetch the theme index, theme with the dashboard Home intent,
 * add refresh, create the cookie sync manager, set up and load the WebView, attach the ad, and
 * theme again. The mode field passes the theme index to onStart. Pausing and resuming reach the
 * WebView by reflection and switch cookie syncing, and Back first retraces page history.
 */
package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage7126 extends Activity {
    WebView webView;
    com.markupartist.android.widget.Action refreshItem;
    
  	/**
  	 * A value of -1 means the theme index is not yet known, and onCreate fills it once for onStart
  	 * to reuse.
  	 */
  	int mode = -1;
  	private int lastState = -1;
    private boolean showAds = true;
    boolean loadOnStart = true;
      
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custompage7126);
        
    	// Get theme mode if not set.    	
    	if (mode == -1) {
			mode = ThemeHelper.getThemeIndex(this);
		}
		
		// Pass the dashboard intent for the 'Home' icon.
	    ThemeHelper.applyTheme(this, 
	    						mode, 
	    						MivorioDashboardActivity.newClearTopIntent(this));
		
		// Null-checked since the action bar may not exist in this layout, and later methods guard
		// it the same way.
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		if (actionBar != null) { 
	        // Refresh action
	        refreshItem = actionBar.newAction()
	            .setIcon(R.drawable.ic_title_refresh_default);
	        if (refreshItem != null) {
		        refreshItem.setOnClickListener(new RefreshClickListener(this));
		     	// Runs only if the created action is non-null.
		     	actionBar.addAction(refreshItem);
	        }
		}
        
		// The getInstance() calls in onPause and onResume need this instance, because they throw
		// IllegalStateException when none was created.
		CookieSyncManager.createInstance(this);
		
        webView = (WebView) findViewById(R.id.webView1);           
        webView.setWebViewClient(new PageWebViewClient(this));
        
        // Get the web view settings instance
        WebSettings settings = webView.getSettings();
        
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        // Enable plugins
        settings.setLightTouchEnabled(true);
        // Devices at API level 7 or lower take the boolean plugin setting, and newer ones take
        // PluginState.ON.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
        	settings.setPluginsEnabled(true);
        else
        	settings.setPluginState(WebSettings.PluginState.ON);
        
        // Enable zoom controls
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        
        
        // Along with the wide viewport below, this makes the page load zoomed out to its full
        // width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
       
        webView.loadUrl(getString(R.string.Custompage7126_webview_content));
        
        
        ////
     	//Code to display ad for this content page
     	//
     
 		if (showAds) {
 			// If no ad layout is returned, the ad block is skipped entirely.
 			View adLayout = AdHelper.createAdView(getLayoutInflater());
 			if (adLayout != null) {
 				AdView ad = (AdView) adLayout.findViewById(R.id.adView);
 				if (ad != null) {
 					ad.setVisibility(View.VISIBLE);
 					
 					// Initiate a generic request to load it with an ad
 					com.google.ads.AdRequest request = AdHelper.createAdRequest();
 					// A null request means the ad view stays visible without content.
 					if (request != null)
 						ad.loadAd(request);
 				}
 				LinearLayout rootLayout = (LinearLayout) findViewById(R.id.contentLayout);
 				if (rootLayout != null) {
 					// The ad layout is placed after the current children of contentLayout.
 					rootLayout.addView(adLayout);
 					
 					// Apply ad layout params when ads are enabled.
 					if (AdHelper.isAdEnabled(this)) {
 						AdHelper.applyAdLayout(adLayout, AdHelper.getAdLayoutParams());
 					}
 				}
 			}
 		}	
        
		// Themes again with all views present, this time with no Home intent.
		ThemeHelper.applyTheme(this, mode);
    }

	// Showing the action bar
    protected final void showActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        if (actionBar != null) {
            actionBar.setVisibility(View.VISIBLE);
        }
    }

    // Hiding the action bar
    protected final void hideActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        if (actionBar != null) {
            actionBar.setVisibility(View.GONE);
        }
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back returns to the previous page while WebView history exists and consumes the key, and
	    // otherwise it falls through to default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	webView.goBack();
            return true;
	    }
	    return super.onKeyDown(keyCode, event);        
	}
	  
    @Override
    protected void onStart() {
        super.onStart();

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		if (actionBar != null) {
	        actionBar.setTheme(mode);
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
    			// When AboutDialogBuilder throws NameNotFoundException, the method returns the
    			// still-null dialog.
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
		case R.id.about:
			showDialog(0);
    		break;
    	default:
    		result = super.onOptionsItemSelected(item);
		}
		return result;
    }
    
    @Override
	protected void onPause() {
	    super.onPause();
    	// The call is made by name, so a WebView without a public onPause is simply skipped, and
    	// cookies stop syncing until onResume.
    	invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	  
	@Override
	protected void onResume() {
	    super.onResume();
        invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
	 }		 
    
    /**
     * Calls a no-argument WebView method by name through reflection, ignoring failures.
     * */    
	private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // Matches public no-argument methods, inherited ones included, and failures thrown
                // inside the call are wrapped in InvocationTargetException and ignored like the
                // rest.
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
	}
}
