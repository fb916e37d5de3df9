/*
 * Starts ACRA crash reporting when the application is created and adds a custom entry under key v
 * to its reports.
 */
package com.mivorio.dev11919.app21872;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ErrorReporter;

@org.acra.annotation.ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class MivorioAcraApplication extends Application {
		
	@Override
    public void onCreate() {
        // The following line triggers the initialization of ACRA
        ACRA.init(this);
		ErrorReporter.getInstance().putCustomData("v", "1.6.4");
        super.onCreate();
    }
}
