/*
 * Checks that Robolectric starts the app under MivorioAcraApplication and that ACRA's
 * ErrorReporter then holds the custom value "1.6.4" under key v.
 */
package com.mivorio.dev11919.app21872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.acra.ErrorReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MivorioAcraApplicationTest {

	@Test
	public void startCreatesTheAcraApplicationThatTagsReports() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MivorioAcraApplication);
		assertEquals("1.6.4", ErrorReporter.getInstance().getCustomData("v"));
	}
}
