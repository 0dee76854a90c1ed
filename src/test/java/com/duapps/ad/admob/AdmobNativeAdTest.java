/*
 * Wraps AdData in AdmobNativeAd and checks what the native-ad getters report before and after
 * setAdData, how a view is bound, and in what order AdMob events reach the two listeners.
 * installAd is shared by the tests: its headline, body, action, icon, two images and 4.5 rating
 * are the expected values.
 */
package com.duapps.ad.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.bellaren.my.Logs;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An AdMob native ad seen through the SDK's NativeAd. */
@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final NativeAppInstallAd installAd = new NativeAppInstallAd("Sample App", "Run!", "Install",
			new Image(Uri.parse("http://ads.test/icon.png")),
			List.of(new Image(Uri.parse("http://ads.test/cover.png")), new Image(Uri.parse("http://ads.test/2.png"))),
			4.5);

	@Test
	public void appInstallAdThroughNativeAd() {
		// Without data the ad is invalid, its channel is -1 and its texts are null.
		AdmobNativeAd ad = new AdmobNativeAd(context, 1, "list");
		assertFalse(ad.isValid());
		assertEquals(-1, ad.getAdChannelType());
		assertNull(ad.getAdTitle());

		ad.setAdData(new AdData(installAd));
		assertTrue(ad.isValid());
		assertEquals("Sample App", ad.getAdTitle());
		assertEquals("Run!", ad.getAdBody());
		assertEquals("Install", ad.getAdCallToAction());
		assertEquals("http://ads.test/icon.png", ad.getAdIconUrl());
		// The cover is the first of the two images.
		assertEquals("http://ads.test/cover.png", ad.getAdCoverImageUrl());
		assertEquals(4.5f, ad.getAdStarRating(), 0);
		// The channel type follows the kind of AdData: 4 for app-install here, 5 for content
		// below.
		assertEquals(4, ad.getAdChannelType());

		// A content ad with no logo and no images: AdData reads no rating and no icon, giving 0
		// and null.
		ad.setAdData(new AdData(new NativeContentAd("News", "Body", "Open", null, null)));
		assertEquals(5, ad.getAdChannelType());
		assertEquals(0, ad.getAdStarRating(), 0);
		assertNull(ad.getAdIconUrl());
	}

	@Test
	public void viewInAPlainLayoutIsBoundAndTheShowReported() {
		AdmobNativeAd ad = new AdmobNativeAd(context, 1, "list");
		ad.setAdData(new AdData(installAd));
		// The install-ad view sits inside a plain LinearLayout, so registerViewForInteraction has
		// to find it within the layout.
		LinearLayout layout = new LinearLayout(context);
		layout.addView(new NativeAppInstallAdView(context));
		ad.registerViewForInteraction(layout);
		assertEquals(List.of("NativeAppInstallAdView bound: Sample App"), Logs.of("AdMob"));
		// The show report carries the constructor's 1 and "list".
		assertTrue(Logs.of("DuAd").contains("reportShow 1 list"));
	}

	@Test
	public void openedAdIsAClickThenAnEvent() {
		AdmobNativeAd ad = new AdmobNativeAd(context, 1, "list");
		List<String> heard = new ArrayList<>();
		ad.setMobulaAdListener(() -> heard.add("click"));
		ad.setEventListener(new AdEventListener() {
			public void onAdClosed() {
				heard.add("closed");
			}

			public void onAdFailedToLoad(int errorCode) {
				heard.add("failed " + errorCode);
			}

			public void onAdLeftApplication() {
				heard.add("left");
			}

			public void onAdOpened() {
				heard.add("opened");
			}

			public void onAdLoaded() {
				heard.add("loaded");
			}
		});
		ad.onAdOpened();
		ad.onAdFailedToLoad(3);
		// Opening counts as a click on the mobula listener before the opened event, and the
		// failure code 3 passes through unchanged.
		assertEquals(List.of("click", "opened", "failed 3"), heard);
	}
}
