/*
 * Finds the launcher activity the way the system would: it takes the package manager's launch
 * intent for the app's own package, loads the class named in it, and drives it through setup with
 * that intent. The test passes when nothing throws.
 */
package com.bellaren.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see the README): Robolectric, the host, creates MainApp from the manifest, and this
 * launches the manifest's launcher activity, MainGame, as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException when the launcher class is not an Activity, which
		// fails the test.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Robolectric.buildActivity(launcher, launch).setup();
	}
}
