/*
 * Starts tracking twice on one game and reads the two lines that the tracking call logged. The
 * pattern wants the key, a 36-character id made of hex digits and dashes, and the package. Asking
 * for equal lines shows that the key and the user id stay the same across starts.
 */
package com.bellaren.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellaren.my.Logs;
import com.bellaren.my.MainGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Install tracking. */
@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTest {

	@Test
	public void trackingCarriesTheKeyAndTheSameStatsToken() {
		MainGame game = Robolectric.buildActivity(MainGame.class).setup().get();
		AppsFlyer.StartAppsFlyer(game);
		AppsFlyer.StartAppsFlyer(game);
		List<String> lines = Logs.of("AppsFlyer");
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).matches(
				"sendTracking key=YOUR_APPSFLYER_DEV_KEY user=[-0-9a-f]{36} package=com.crazyfun.madzombies"));
		assertEquals(lines.get(0), lines.get(1));
	}
}
