/*
 * Builds the about dialog. It reads the installed package's version and inflates the about layout
 * under a dedicated dialog theme. It fills in the version line, the developer link and the rate
 * button label, then attaches click listeners to the rate button and to both logo views. Each
 * activity's onCreateDialog calls the single static method for id 0, and the package lookup
 * exception passes through to that caller.
 */
package com.mivorio.dev11919.app21872;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class AboutDialogBuilder {
	
	static AlertDialog createAboutDialog(Context context) throws PackageManager.NameNotFoundException {
		
		// getPackageInfo throws NameNotFoundException when the package cannot be found; it is not
		// caught here, so the caller decides what happens then.
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		
		String title = String.format("About %s", context.getString(R.string.app_name));
	
		// Inflating and building through this wrapper applies the AboutDialog style to both the
		// custom view and the dialog frame.
		Context contextWrapper = new ContextThemeWrapper(context, R.style.AboutDialog);
		
		LayoutInflater inflater = LayoutInflater.from(contextWrapper);	
		// No parent is passed, so the view gets its place only later through setView.
		View dialogView = inflater.inflate(R.layout.about_dialog, null);
		// Every lookup below is null-checked, so a layout lacking one of these views still yields
		// a working dialog.
		if (dialogView != null) {
			TextView versionTop = (TextView)dialogView.findViewById(R.id.app_version);
			if (versionTop != null) {
				versionTop.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, packageInfo.versionName)));
			}		
			TextView developedBy = (TextView)dialogView.findViewById(R.id.app_developer);
			if (developedBy != null) {
				// The movement method is what makes the links inside the HTML text respond to
				// taps.
				developedBy.setMovementMethod(LinkMovementMethod.getInstance());
				developedBy.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by_as_link)));
				developedBy.setVisibility(View.VISIBLE);
			}
			
			Button rateApp = (Button)dialogView.findViewById(R.id.rate_app_button);
			if (rateApp != null) {
				// The label is the prefix string followed directly by the app name; no separator
				// is added here.
				rateApp.setText(context.getString(R.string.about_dialog_rate_app_button_prefix) + context.getString(R.string.app_name));
				rateApp.setOnClickListener(new RateAppClickListener(context));
			}
			
			// One listener instance serves both the logo and the banner view.
			View.OnClickListener clickListener = new LogoClickListener(context);
			View logo = dialogView.findViewById(R.id.mivorio_logo);
			if (logo != null)
				logo.setOnClickListener(clickListener);
			logo = dialogView.findViewById(R.id.mivorio_banner);
			if (logo != null)
				logo.setOnClickListener(clickListener);
			
		}
		
		// The OK button gets no listener, so pressing it only dismisses the dialog.
		return new AlertDialog.Builder(contextWrapper)
			.setTitle(title)
			.setView(dialogView)
			.setPositiveButton(android.R.string.ok, null)
			.setIcon(R.drawable.ic_launcher_icon)
			.create();
	}
}
