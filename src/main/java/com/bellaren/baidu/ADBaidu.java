/*
 * Puts the ad SDK calls behind one entry point. Init builds the offer-wall, interstitial and
 * exit-ad helpers and initialises video ads, and ShowAds then acts on an integer type. The name
 * passed to ShowAds is kept in the static mUnityFunction and answered through Utils.CallUnity,
 * either when a video finishes or at once for the readiness query. The lifecycle methods forward
 * to the helpers, so Init must run before any of them.
 */
package com.bellaren.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duapps.ad.base.LogHelper;
import com.duapps.ad.games.MainSceneInterstitial;
import com.duapps.ad.games.MoreGamesActivity;
import com.duapps.ad.video.DapVideoAd;
import com.duapps.ad.video.DapVideoAdListener;
import com.bellaren.my.Utils;

public class ADBaidu {
	Context mContext;
	ShowOfferWallAd mOfferWallAd;
	ShowInterstitialAd mShowIAd;
	ShowExitAds mExitAd;
	Intent mIntent;
	/**
	 * Time in ms of the last shown interstitial; it is static, so the 10 s gap holds across
	 * instances.
	 */
	static long lastTime = 0;
	/**
	 * Set only from the main-scene ad's onAdShow, so case 6 shows that ad at most once after a
	 * successful show but tries again after a failure.
	 */
	boolean mHasShownMainInterstitialAd = false;
	public static ADBaidu instance = null;
	/**
	 * Callback name for the pending request; it is reset to empty once answered, so a later
	 * completion does not call it again.
	 */
	static String mUnityFunction = "";

	public void Init(Context context) {
		mContext = context;
		mIntent = new Intent((Activity) mContext, MoreGamesActivity.class);
		// The instance is published so that the exit-ad listener can open the more-games screen
		// through case 5.
		instance = this;
		mHasShownMainInterstitialAd = false;
		
		mOfferWallAd = new ShowOfferWallAd();
		mOfferWallAd.init(context);
		mShowIAd = new ShowInterstitialAd();
		mShowIAd.init(mContext);
		mShowIAd.fill();
		mExitAd = new ShowExitAds();
		mExitAd.Init((Activity) context);
		

		LogHelper.setLogEnabled(false);

		DapVideoAd.initialize((Activity) mContext, "", "1583312", new VideoAdListener());
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<激活百度SDK");
		
	}

	private class VideoAdListener implements DapVideoAdListener {
		@Override
		public void onVideoCompleted() {
			System.out.println("DapVideoAdListener onVideoCompleted   ---  广告播放反馈方法  ----"+mUnityFunction);
			// An empty name means no request is waiting, so nothing is sent.
			if(!"".equals(mUnityFunction))
			{				
				Utils.CallUnity(mUnityFunction, "true");
			}
			mUnityFunction = "";
		}

		@Override
		public void onError() {
			System.out.println("DapVideoAdListener onError");
		}

		@Override
		public void onAdLoaded() {
			System.out.println("DapVideoAdListener onAdLoaded");
		}

		@Override
		public void onAdImpression() {
			System.out.println("DapVideoAdListener onAdImpression");
		}
	}

	public void ShowExitPanel() {
		mExitAd.Load();
	}

	public void ShowAds(String function,int chooseAdsType) {
		System.out.println("Baidu_SDK  **********     显示积分墙     ************** 是否是详细广告墙 "+chooseAdsType);
		mUnityFunction = function;
		switch (chooseAdsType) {
		case 0:
			mOfferWallAd.showAD();
			break;
		case 1:
			mOfferWallAd.showFullAD();
			break;
		case 2:
			// Example: a call 4000 ms after the last shown interstitial returns here and leaves
			// lastTime unchanged, so the window still counts from the earlier show.
			if (System.currentTimeMillis() - lastTime <= 10000) {
				//预防短时间内出现多次广告
				return;
			}
			lastTime = System.currentTimeMillis();
			mShowIAd.show("", "");
			break;
		case 3:
			break;
		case 4:
			mOfferWallAd.Load();
			break;
		case 5: // 更多游戏
			System.out.println("更多游戏展示");
			((Activity) mContext).startActivity(mIntent);
			break;
		case 6: // 首页插屏广告
			if (!mHasShownMainInterstitialAd) {
				System.out.println("展示首页插屏广告");
				MainSceneInterstitial.getInstance().setAdListener(
						new MainSceneInterstitial.MainInterstitialAdListener() {
							@Override
							public void onAdShow() {
								System.out.println("展示首页插屏广告 - show");
								mHasShownMainInterstitialAd = true;
							}
							
							@Override
							public void onAdShowFail() {
								System.out.println("展示首页插屏广告 - fail");
							}
							@Override
							public void onAdDismiss() {
								System.out.println("展示首页插屏广告 - dismiss");
							}

						});
				MainSceneInterstitial.getInstance().show((Activity) mContext);
			}
			break;
		case 7:
			if(DapVideoAd.isReady()){
				DapVideoAd.show((Activity) mContext);
			}
			break;
		case 8:
			// tell Unity whether the video ad is ready
			if(DapVideoAd.isReady()){
				Utils.CallUnity(mUnityFunction, "true");
			}else
				Utils.CallUnity(mUnityFunction, "false");
			mUnityFunction = "";
			break;
		default:
			mOfferWallAd.showAD();
			break;
		}

	}

	public void OnResume() {
	}

	public void OnPause() {
		mShowIAd.fill();
	}

	public void OnDestroy() {
		mExitAd.onDestroy();
	}


}
