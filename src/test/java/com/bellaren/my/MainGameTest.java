/*
 * Drives MainGame under Robolectric and judges the ads by the lines logged under DuAdNetwork.TAG
 * and by the calls logged under the tag Unity. Each test gets an application created from the
 * manifest, so the app's own setup has already logged before the test body runs. Tests that need a
 * clean log call ShadowLog.clear first. Calling DuAdNetwork.init with "{}" empties the placement
 * set, so every later load fails.
 */
package com.bellaren.my;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.bellaren.baidu.BaiduAdsApp;
import com.bellaren.baidu.ShowInterstitialAd;
import com.bellaren.baidu.ShowOfferWallAd;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.games.MoreGamesActivity;
import com.duapps.ad.offerwall.ui.OfferWallAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app and the game as Robolectric starts them from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	private static final String AD = DuAdNetwork.TAG;
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup() takes the activity through create, start and resume, so whatever the game sets up on
	 * start has already logged.
	 */
	private static MainGame start() {
		return Robolectric.buildActivity(MainGame.class).setup().get();
	}

	/**
	 * Each call takes the next launched intent off the shadow's queue, so every intent is read
	 * once.
	 */
	private static Intent started(MainGame game) {
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void appStartSetsUpTheAdNetworkFromJsonTxt() {
		List<String> lines = Logs.of(AD);
		// The first DuAd line is init's placement set, which must hold all six ids. The second
		// line is the one setEnvironment logs.
		for (String pid : new String[] { "146466", "146467", "146468", "136311", "136295", "1583312" }) {
			assertTrue(lines.get(0).contains(pid));
		}
		assertEquals("environment prod", lines.get(1));
	}

	@Test
	public void keepAliveProcessSkipsTheAdNetwork() {
		// A process name other than the package marks a keep-alive process for LocalManagers. The
		// clear drops the lines of the test's own app start, so an empty log shows that onCreate
		// logged nothing.
		ShadowApplication.setProcessName(app.getPackageName() + ":ka");
		ShadowLog.clear();
		new BaiduAdsApp().onCreate(app);
		assertTrue(Logs.of(AD).isEmpty());
	}

	@Test
	public void gameStartSetsUpEveryAd() {
		start();
		// containsAll checks each fill line but not their order.
		assertTrue(Logs.of(AD).containsAll(Arrays.asList("SimpleOfferWall.fill 136295 loaded",
				"SimpleOfferWall.fill 136311 loaded", "InterstitialAd.fill 146467 loaded",
				"ExitSceneAd 146466 loaded", "DapVideoAd 1583312 loaded")));
	}

	@Test
	public void offerWalls() {
		MainGame game = start();
		String simpleWall = "SimpleOfferWall 136295 shown: 0 ads at 0,0 width -1";
		// Counting exact copies shows that "0" shows the simple wall once.
		game.ShowAds("fn", "0");
		assertEquals(1, Collections.frequency(Logs.of(AD), simpleWall));

		game.ShowAds("fn", "1");
		Intent intent = started(game);
		assertEquals(OfferWallAct.class.getName(), intent.getComponent().getClassName());
		// getIntExtra defaults to 0, so a missing tab or pid extra fails here.
		assertEquals(1, intent.getIntExtra("select_tab_id", 0));
		assertEquals(146468, intent.getIntExtra("pid", 0));
		assertTrue(intent.getBooleanExtra("display_home_as_up", false));

		// Clearing first lets the next check require exactly the two refill lines: "4" refills
		// both walls and shows nothing.
		ShadowLog.clear();
		game.ShowAds("fn", "4");
		assertEquals(Arrays.asList("SimpleOfferWall.fill 136295 loaded", "SimpleOfferWall.fill 136311 loaded"),
				Logs.of(AD));

		// The count is 1, not 2, because the clear before "4" removed the earlier show line.
		game.ShowAds("fn", "9");
		assertEquals(1, Collections.frequency(Logs.of(AD), simpleWall));
	}

	@Test
	public void interstitialAtMostOncePerTenSeconds() {
		MainGame game = start();
		String shown = "InterstitialAd 146467 shown";
		game.ShowAds("", "2");
		assertEquals(1, Collections.frequency(Logs.of(AD), shown));
		// Two calls in a row log only one shown line.
		game.ShowAds("", "2");
		assertEquals(1, Collections.frequency(Logs.of(AD), shown));
	}

	@Test
	public void interstitialTellsUnityItsFailOrSuccess() {
		// With the placements listed, the first show reports the success name it was given. After
		// init with "{}", the same object reports the fail name.
		ShowInterstitialAd ad = new ShowInterstitialAd();
		ad.init(start());
		ad.show("onFail", "onSuccess");
		assertEquals(Arrays.asList("AndroidManager.onSuccess()"), Logs.of("Unity"));

		DuAdNetwork.init(app, "{}");
		ad.show("onFail", "onSuccess");
		assertEquals(Arrays.asList("AndroidManager.onSuccess()", "AndroidManager.onFail()"), Logs.of("Unity"));
	}

	@Test
	public void moreGames() {
		MainGame game = start();
		game.ShowAds("", "5");
		assertEquals(MoreGamesActivity.class.getName(), started(game).getComponent().getClassName());
	}

	@Test
	public void mainSceneInterstitialShowsOnce() {
		MainGame game = start();
		game.ShowAds("", "6");
		game.ShowAds("", "6");
		assertEquals(1, Collections.frequency(Logs.of(AD), "MainSceneInterstitial shown"));
	}

	@Test
	public void rewardedVideo() {
		MainGame game = start();
		// The first argument is the name reported back to Unity. "8" asks whether a video is ready
		// and "7" plays it.
		game.ShowAds("isReady", "8");
		game.ShowAds("onReward", "7");
		assertEquals(Arrays.asList("AndroidManager.isReady(true)", "AndroidManager.onReward(true)"),
				Logs.of("Unity"));

		DuAdNetwork.init(app, "{}");
		// A new game after the empty init answers false, which is the third Unity line because the
		// first two remain in the log.
		start().ShowAds("isReady", "8");
		assertEquals("AndroidManager.isReady(false)", Logs.of("Unity").get(2));
	}

	@Test
	public void exitPanel() {
		MainGame game = start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(panel.isShowing());
		// A repeated back press (repeat count 1) must not open a second dialog, so one shown
		// dialog in all.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1));
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		panel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's effects run as main-looper work, so the looper is idled before checking.
		shadowOf(getMainLooper()).idle();
		assertFalse(panel.isShowing());
		// One load at start and one after Cancel. ExitSceneAd.show clears its loaded flag, so the
		// next back press can show the panel only because of this reload.
		assertEquals(2, Collections.frequency(Logs.of(AD), "ExitSceneAd 146466 loaded"));

		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(MoreGamesActivity.class.getName(), started(game).getComponent().getClassName());

		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycle() {
		ActivityController<MainGame> controller = Robolectric.buildActivity(MainGame.class).setup();
		String filled = "InterstitialAd.fill 146467 loaded";
		assertEquals(1, Collections.frequency(Logs.of(AD), filled));
		// Pausing fills the interstitial again, so the count goes from 1 to 2.
		controller.pause();
		assertEquals(2, Collections.frequency(Logs.of(AD), filled));

		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		// Stopping and destroying the game must close the open panel; idling lets that close run.
		controller.stop().destroy();
		shadowOf(getMainLooper()).idle();
		assertFalse(panel.isShowing());
	}

	@Test
	public void adCallsBeforeInitDoNothing() {
		BaiduAdsApp ads = BaiduAdsApp.GetInstance();
		// The clear removes the app-start lines, so any line seen afterwards would come from these
		// calls made before any game start.
		ShadowLog.clear();
		ads.ShowAds("fn", 2);
		ads.ShowExitPanel();
		ads.OnPause();
		ads.OnResume();
		ads.OnDestroy();
		assertTrue(Logs.of(AD).isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * A fixed 1080 by 1920 dp screen makes the logged banner position and width fixed numbers to
	 * compare. ShowBanner(1) shows wall 136311 and ShowBanner(0) closes it.
	 */
	@Test
	@Config(qualifiers = "w1080dp-h1920dp")
	public void banner() {
		ShowOfferWallAd walls = new ShowOfferWallAd();
		walls.init(start());
		walls.ShowBanner(1);
		assertEquals(1, Collections.frequency(Logs.of(AD), "SimpleOfferWall 136311 shown: 0 ads at 54,1570 width 972"));
		walls.ShowBanner(0);
		assertEquals(1, Collections.frequency(Logs.of(AD), "SimpleOfferWall 136311 closed"));
	}
}
