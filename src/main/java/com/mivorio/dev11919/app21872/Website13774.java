/*
 * Displays one web page, its URL taken from a string resource, in a WebView on a themed screen
 * that has a refresh action and an ad beneath the content. onCreate proceeds in order: theme,
 * action bar, cookie sync, WebView settings and load, the ad, then screen tracking. Back walks the
 * WebView history before leaving the screen. The options menu shows the about dialog as managed
 * dialog id 0. Pausing and resuming control the WebView and cookie sync as a pair.
 */
package com.mivorio.dev11919.app21872;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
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

public class Website13774 extends Activity {
	
	/**
	 * -1 stands for an unresolved index; onCreate loads the stored theme index, which onStart
	 * later gives to the action bar.
	 */
	int themeIndex = -1;
	WebView webView;
	com.markupartist.android.widget.Action actionBarItem;
    
	private int savedIndex = -1;
	/**
	 * True here, so the ad block in onCreate runs.
	 */
	private boolean adsEnabled = true;
	boolean reloadEnabled = false;
		
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.website13774);

		if (themeIndex == -1) {
			themeIndex = ThemeHelper.getThemeIndex(this);
		}
        ThemeHelper.applyTheme(this, themeIndex, MivorioDashboardActivity.newClearTopIntent(this));
        
        // Add the refresh button to the action bar
        ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
        if (actionBar != null) {
        	// The Action is held in a field and only added when newAction produced one.
        	actionBarItem = actionBar.newAction().setIcon(R.drawable.ic_title_refresh_default);
        	if (actionBarItem != null) {
        		actionBarItem.setOnClickListener(new RefreshClickListener(this));
        		actionBar.addAction(actionBarItem);
        	}
        }
		
        // createInstance has to come before getInstance in onPause and onResume, which would
        // otherwise throw.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView)findViewById(R.id.webView1);
        // Settings are all applied before loadUrl, so the first page load already uses them.
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        // API level 7 and earlier only provide setPluginsEnabled; newer levels take setPluginState
        // with ON.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginsEnabled(true);
        else
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Overview mode with a wide viewport fits a wide page to the screen, and the zoom settings
        // let the user enlarge it.
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(this.getString(R.string.Website13774_webview_content));
        
        if (adsEnabled) {
	        // The ad is loaded only when both the ad view and the request exist. The container is
	        // added after the current children of contentLayout in any case.
	        View adContainer = AdHelper.createAdView(this.getLayoutInflater());
	        if (adContainer != null) {
	        	AdView adView = (AdView) adContainer.findViewById(R.id.adView);
	        	if (adView != null) {
	        		adView.setVisibility(View.VISIBLE);
	    	    	com.google.ads.AdRequest request = AdHelper.createAdRequest();
	    	    	if (request != null) {
	    	    		adView.loadAd(request);
	    	    	}
	        	}
	        	LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
	        	if (contentLayout != null) {
	        		contentLayout.addView(adContainer);
	        		// Ad layout params are applied only when the helper reports ads enabled;
	        		// otherwise the defaults from addView remain.
	        		if (AdHelper.isAdEnabled(this)) {
	        			AdHelper.applyAdLayout(adContainer, AdHelper.getAdLayoutParams());
	        		}
	           	}
	        }
        }
        
        ThemeHelper.trackScreen(this, themeIndex);
    }
    
	protected final void showActionBar() {
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
		if (actionBar != null)
			actionBar.setVisibility(View.VISIBLE);
	}
	
	protected final void hideActionBar() {
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
		if (actionBar != null)
			actionBar.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Each Back press moves one page back while history remains and consumes the event; once
	    // history is empty the default Back handling closes the screen.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
    
	@Override
	protected void onStart() {
        super.onStart();
        ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar);
        if (actionBar != null) {
        	// Called on every start, after onCreate has set themeIndex.
        	actionBar.setTheme(themeIndex);
        }
	}
 
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog result = null;
        switch (id) {
    	// Id 0 is the about dialog. If the package lookup fails, result remains null and
    	// showDialog displays nothing.
    	case 0:
    		try {
    			result = AboutDialogBuilder.createAboutDialog(this);
    		} catch (PackageManager.NameNotFoundException e) {
    		}
    		break;
        default:
        	result = super.onCreateDialog(id);
        	break;
        }
        return result;
    }
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.default_options_menu, menu);
		// Returning true makes the inflated menu visible.
		return true;	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean result = true;
		
		switch (item.getItemId()) {
		case R.id.about:
			// Passes through onCreateDialog with id 0; a managed dialog is built once and reused.
			this.showDialog(0);
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		
		return result;
	}
	
	@Override
    protected void onPause() {
        super.onPause();
       // Called by reflection; failures are ignored
       try {
            if (webView != null) {
                // getMethod throws NoSuchMethodException where WebView lacks a public onPause;
                // that is ignored, and cookie sync is still stopped below.
                Method mPause = WebView.class.getMethod("onPause");
                mPause.invoke(webView);
            }
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        // Pairs with startSync in onResume; needs createInstance from onCreate.
        CookieSyncManager.getInstance().stopSync();
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: it resumes the WebView by reflection, ignoring the same failures, then
        // resumes cookie syncing.
        try {
            if (webView != null) {
                Method mResume = WebView.class.getMethod("onResume");
                mResume.invoke(webView);
            }
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        CookieSyncManager.getInstance().startSync();
    }
}
