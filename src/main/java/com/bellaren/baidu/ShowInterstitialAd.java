/*
 * Wraps one interstitial ad tied to an Activity. init stores the context and builds the ad, and
 * fill builds it if needed before asking it to fill. show attaches a fresh listener and then
 * loads. The listener displays the ad as soon as it is received and reports success or failure
 * back to Unity by the given method name.
 */
package com.bellaren.baidu;

import android.app.Activity;
import android.content.Context;

import com.duapps.ad.AbsInterstitialListener;
import com.duapps.ad.InterstitialAd;
import com.bellaren.my.Utils;

public class ShowInterstitialAd {

	final int PID = 146467;
	Context mContext;

	InterstitialAd mInterstitialAd;

	public void init(Context context) {

		mContext = context;

		initData();

	}

	public void initData() {

		if (mInterstitialAd == null) {
			// The stored context must be an Activity or this cast throws; the null check keeps one
			// ad instance across repeated init and fill calls.
			mInterstitialAd = new InterstitialAd((Activity) mContext, PID);
		}

	}

	public void fill() {
		initData();
		mInterstitialAd.fill();
	}

	public void show(String fail, String success) {
		if (mInterstitialAd != null) {
			// A new listener replaces the previous one on every call, so only the latest fail and
			// success names are reported.
			mInterstitialAd.setInterstitialListener(new AbsInterstitialListener() {

				@Override
				public void onAdClicked() {
					// 广告被点击
					super.onAdClicked();

				}

				@Override
				public void onAdDismissed() {
					// 广告被撤销显示
					super.onAdDismissed();

				}

				@Override
				public void onAdPresent() {
					// 广告被展示了
					super.onAdPresent();

				}

				@Override
				public void onAdFail(int errcode) {
					// 广告加载失败
					System.out.println("-----插屏----- onAdFail");
					// An empty name means the caller wants no Unity callback for this outcome.
					if (fail.equals("") == false) {
						Utils.CallUnity(fail, "");
					}
				}

				@Override
				public void onAdReceive() {
					// 广告加载成功
					System.out.println("-----插屏----- onAdReceive");
					// The ad is shown before Unity is told, so the success callback fires once
					// display has been requested.
					mInterstitialAd.show();

					if (success.equals("") == false) {
						Utils.CallUnity(success, "");
					}

				}

			});
			mInterstitialAd.load();
		}
	}

}
