/*
 * Drives three ad surfaces from one Activity: a full offer wall opened as its own activity through
 * a prepared Intent, a simple wall of up to six ads, and a one-ad banner pinned to the bottom of
 * the screen. init must run first, because it stores the context and builds all three. The public
 * methods post their work to the UI thread. Both simple walls use a listener that shows ads the
 * moment they load, so calling load on a wall is what makes it appear, while Load only refills
 * both walls.
 */
package com.bellaren.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.duapps.ad.AdError;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.listad.SimpleOfferWall;
import com.duapps.ad.offerwall.ui.OfferWallAct;

import java.util.List;

public class ShowOfferWallAd {

	final static int mPID = 146468;
	final static int mAdNums = 6;
	final static int mPointBase = 30;
	final static boolean mReward = false;

	final static int mSBPID = 136311;
	final static int mSPID = 136295;

	SimpleOfferWall mAd; // 简单广告墙
	SimpleOfferWall mBannerAd; // 广告条

	Intent mIntent; // 详细广告墙

	Bundle mBundle; // 详细

	Context mContext;

	Resources res;

	/**
	 * Set by the init steps and only printed in log lines.
	 */
	boolean useSimpleWall;
	boolean useFullWall;

	private void InitBanner() {

		// 实现SimpleOfferWall.Listener接口，监听广告响应
		SimpleOfferWall.Listener listener = new SimpleOfferWall.Listener() {
			@Override
			public void onAdLoad() {
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdDismissed() {
				// 广告被撤回展示
			}

			@Override
			public void onAdLoaded(List<NativeAd> ads) {
				// 广告加载成功，立即展示
				if (mBannerAd != null) {
					// Shows exactly the ads delivered, with no further filtering.
					mBannerAd.show(ads);
				}
			}

			@Override
			public void onAdError(AdError result) {
				// 广告加载失败
			}

		};

		// 创建SimpleOfferWall对象
		mBannerAd = new SimpleOfferWall((Activity) mContext, mSBPID, 1,
				listener);

		// 设置数值类型积分
		mBannerAd.setPointBase(mPointBase);
		mBannerAd.setShowPointUnit(true);

		// 设置是否展示广告详情
		mBannerAd.setShowAdDesc(true);

		// 获取手机的宽和高
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int mDisplayWidth = dm.widthPixels;
		int mDisplayHeight = dm.heightPixels;
		// The banner is 90% of screen width and about 18% of height; on a 1080x1920 screen w = 972
		// and h = 1920 * 0.18229166666666666 = 350.
		int w = (int) (mDisplayWidth * 0.9);
		int h = (int) (mDisplayHeight * 0.18229166666666666);
		// Centres the banner horizontally and puts its bottom edge at the screen bottom: x = (1080
		// - 972) / 2 = 54, y = 1920 - 350 = 1570; h is used only for this position, since only the
		// width is set.
		mBannerAd.setAbsolutePosition((mDisplayWidth - w) / 2, mDisplayHeight
				- h);
		mBannerAd.setWidth(w);

		// 设置广告头部展示
		mBannerAd.setShowHead(false);

		// Filled at init so a later ShowBanner load has ads ready to pull.
		mBannerAd.fill();

		System.out.println("   ----------     简单广告墙初始化完毕     -----------   "
				+ useSimpleWall + "|" + mBannerAd.toString());

	}

	/**
	 * Any value of 1 or more loads the banner, whose listener then shows it; 0 or less closes it
	 * if it exists.
	 */
	public void ShowBanner(final int show) {
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (show >= 1) {
					mBannerAd.load();
				} else {
					if (mBannerAd != null) {
						mBannerAd.close();
					}
				}
			}
		});
	}

	private void InitSimpleOfferWall() {

		// Set before the wall is built, so the log below always prints true.
		useSimpleWall = true;

		// 实现SimpleOfferWall.Listener接口，监听广告响应
		SimpleOfferWall.Listener listener = new SimpleOfferWall.Listener() {
			@Override
			public void onAdLoad() {
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdDismissed() {
				// 广告被撤回展示
			}

			@Override
			public void onAdLoaded(List<NativeAd> ads) {
				// 广告加载成功，立即展示
				if (mAd != null) {
					mAd.show(ads);
				}
			}

			@Override
			public void onAdError(AdError result) {
				// 广告加载失败
			}

		};

		// 创建SimpleOfferWall对象
		mAd = new SimpleOfferWall((Activity) mContext, mSPID, mAdNums,
				listener);

		// 设置数值类型积分
		mAd.setPointBase(mPointBase);
		mAd.setShowPointUnit(true);

		// 设置是否展示广告详情
		mAd.setShowAdDesc(true);

		// 设置广告头部展示
		mAd.setShowHead(true);

		mAd.fill();

		System.out.println("   ----------     简单广告墙初始化完毕     -----------   "
				+ useSimpleWall);

	}

	private void InitFullOfferWall() {

		useFullWall = true;

		// Built once here and reused by every showFullAD call; the extras pick tab 1, pass the
		// offer wall id and enable the up button.
		mIntent = new Intent(mContext, OfferWallAct.class);
		mBundle = new Bundle();
		mBundle.putInt("select_tab_id", 1);
		mBundle.putInt("pid", mPID);
		mBundle.putBoolean("display_home_as_up", true);
		mIntent.putExtras(mBundle);

		System.out.println("   ----------     详细广告墙初始化完毕     -----------   "
				+ useFullWall);

	}

	/**
	 * All three init steps cast mContext to Activity, so it must be set first and must be an
	 * Activity.
	 */
	public void init(Context context) {

		System.out.println("初始化广告墙");

		mContext = context;

		res = mContext.getResources();

		useSimpleWall = false;
		useFullWall = false;

		InitFullOfferWall();
		InitSimpleOfferWall();

		InitBanner();

	}

	/**
	 * Refills both simple walls without showing them; showAD or ShowBanner must follow to display
	 * ads.
	 */
	public void Load() {
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (mAd != null) {
					mAd.fill();
				}

				if (mBannerAd != null) {
					mBannerAd.fill();
				}

			}
		});
	}

	public void showFullAD() {

		System.out.println("   ----------     显示详细广告墙     -----------   "
				+ useFullWall);

		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Starts the same Intent prepared in InitFullOfferWall each time.
				if (mContext != null) {
					mContext.startActivity(mIntent);
				}

			}
		});

	}

	public void showAD() {

		System.out.println("   ----------     显示简单广告墙     -----------   "
				+ useSimpleWall);

		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (mAd != null) {
					mAd.load();
				}

			}
		});

	}
}
