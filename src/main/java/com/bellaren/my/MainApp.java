/*
 * Creates a BaiduAdsApp when the application starts and hands it this Application.
 */
package com.bellaren.my;

import android.app.Application;

import com.bellaren.baidu.BaiduAdsApp;

public class MainApp extends Application {

	BaiduAdsApp mBaiduAdsApp;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mBaiduAdsApp =  new BaiduAdsApp();
		mBaiduAdsApp.onCreate(this);
	}
}
