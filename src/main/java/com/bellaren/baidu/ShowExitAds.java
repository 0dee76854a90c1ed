/*
 * Manages the exit-scene ad: Init builds it for the activity, attaches the listener and starts
 * loading, Load shows it, and onDestroy closes it. The listener reloads after each dismissal,
 * opens more games through ADBaidu.instance with type 5, and quits the app on exit.
 */
package com.bellaren.baidu;

import android.app.Activity;

import com.duapps.ad.ExitSceneAd;
import com.bellaren.my.Utils;

public class ShowExitAds {
	
	/**
	 * 退出游戏产品ID：146466
	 */
    static final int mPID = 146466;

	
	ExitSceneAd mExitSceneAd;

	public  void Init(Activity activity){
		mExitSceneAd = new ExitSceneAd(activity,mPID);
		mExitSceneAd.setAdListener(mListener);
		mExitSceneAd.fill();
		mExitSceneAd.load();
	}

	public  void  Load(){
		boolean show = mExitSceneAd.show();
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<退出游戏"+show);
	}
	
	
	public void onDestroy(){
		mExitSceneAd.close();
		// After onDestroy the field is null, so Load must not be called again.
		mExitSceneAd=null;
	}
	
	
	private ExitSceneAd.ExitSceneAdListener mListener = new ExitSceneAd.ExitSceneAdListener(){

		@Override
		public void onAdLoaded() {
			System.out.println("退出游戏界面 广告接收成功");
		}

		@Override
		public void onAdFail(int code) {
			System.out.println("退出游戏界面 广告接收失败");
		}

		@Override
		public void onAdPresent() {
			System.out.println("退出游戏界面 广告展示");
		}

		@Override
		public void onAdDismissed() {
			System.out.println("退出游戏界面 <<<<<< onAdDismissed");
			// Reload so that the ad is ready the next time the exit panel is shown.
			mExitSceneAd.load();
		}

		@Override
		public void onEnterMoreGames() {
			System.out.println("退出游戏界面 More Games 按钮被点击");
			if(ADBaidu.instance!= null)
				ADBaidu.instance.ShowAds("",5);
		}

		@Override
		public void onAdClicked() {
			System.out.println("退出游戏界面 >>>>>> onAdClicked");
		}

		@Override
		public void onCancel() {
			System.out.println("退出游戏界面 取消按钮被点击");
		}

		@Override
		public void onExit() {
			System.out.println("退出游戏界面 退出按钮被点击");
			Utils.QuitApp();
		};

	};
}
