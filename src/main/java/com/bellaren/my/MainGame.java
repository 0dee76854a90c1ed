/*
 * Unity activity that connects the game to the ad layer. onCreate gives the Unity player to Utils,
 * then fetches the shared BaiduAdsApp instance and initialises it with this activity. Pause,
 * resume and destroy are forwarded to that instance. ShowAds passes an ad request through by Unity
 * method name and type, and the back key opens an exit panel.
 */
package com.bellaren.my;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bellaren.baidu.BaiduAdsApp;
import com.unity3d.player.UnityPlayerActivity;

public class MainGame extends UnityPlayerActivity {

	BaiduAdsApp mBaiduAdsApp;
	
	Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		mContext = this;
		
		// Utils needs the player here before QuitApp can do anything.
		Utils.Init(mUnityPlayer);
		
		// The shared instance from GetInstance, separate from the one MainApp constructs itself.
		mBaiduAdsApp = BaiduAdsApp.GetInstance();
		mBaiduAdsApp.Init(mContext);
		
	}

	public void ShowAds(String unityFunction,String chooseAdsType)
	{
		System.out.println("展示广告 -" + unityFunction +" - " + chooseAdsType);
		if(mBaiduAdsApp != null){
			// The type arrives as text and is parsed here, so a non-numeric value throws
			// NumberFormatException.
			mBaiduAdsApp.ShowAds(unityFunction, Integer.parseInt(chooseAdsType));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if(mBaiduAdsApp != null){
			mBaiduAdsApp.OnPause();
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if(mBaiduAdsApp != null){
			mBaiduAdsApp.OnResume();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(mBaiduAdsApp != null){
			mBaiduAdsApp.OnDestroy();
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// A repeat count of 0 limits the panel to the first press, so holding the key does not
			// reopen it.
			if (event.getRepeatCount() == 0) {
				
				if(mBaiduAdsApp != null){
					mBaiduAdsApp.ShowExitPanel();
				}
			}
		}
		// The key still reaches the default handler after the panel is requested.
		return super.onKeyDown(keyCode, event);
	}

}
