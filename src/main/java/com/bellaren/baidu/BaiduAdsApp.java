/*
 * Keeps one process-wide instance that sets up the ad network and forwards calls to an ADBaidu.
 * onCreate initialises the network with the JSON read from the json.txt asset, and skips this in
 * processes that LocalManagers.isKAProcess flags. Init creates the ADBaidu later, and until then
 * every forwarding method does nothing.
 */
package com.bellaren.baidu;

import android.content.Context;

import com.android.apps.pros.LocalManagers;
import com.duapps.ad.base.DuAdNetwork;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

public class BaiduAdsApp{
	static BaiduAdsApp _instance;
	ADBaidu mADBaidu;
	
	Context mContext;
	public static BaiduAdsApp GetInstance() {
		if(_instance==null)
		{
			_instance = new BaiduAdsApp();
			
		}
		return _instance;
	}
	
	public void onCreate(Context context) {
		
		// onCreate replaces any instance that GetInstance made, so later GetInstance calls return
		// this one.
		_instance = this;
		
		// mContext must be set before GetConfigJSON runs, because that method opens the asset
		// through it.
		mContext = context;
		System.out.println("初始化baidu广告SDK");
		if (!LocalManagers.isKAProcess(context.getApplicationContext())) {
			DuAdNetwork.init(context.getApplicationContext(), GetConfigJSON());
			DuAdNetwork.setEnvironment("prod");
		}
	}
	public void Init(Context context) {
		mADBaidu = new ADBaidu();
		mADBaidu.Init(context);
		
	}
	public void ShowAds(String function,int chooseAdsType) {	
		if(mADBaidu != null)
			mADBaidu.ShowAds(function,chooseAdsType);
	}
	public void OnResume() {	
		if(mADBaidu != null)
			mADBaidu.OnResume();
	}
	public void OnPause() {	
	
		if(mADBaidu != null)
			mADBaidu.OnPause();
	}
	public void OnDestroy() {	
		if(mADBaidu != null)
			mADBaidu.OnDestroy();
	}
	public void ShowExitPanel() {	
		if(mADBaidu != null)
			mADBaidu.ShowExitPanel();
	}
	
	  private String GetConfigJSON() {
		    BufferedInputStream bis = null;
		    ByteArrayOutputStream bos = new ByteArrayOutputStream();
		    try
		    {
		      bis = new BufferedInputStream(this.mContext.getAssets().open("json.txt"));
		      byte[] readByte = new byte[4096];
		      int readLen = -1;
		      // read returns -1 at the end of the stream, which ends the loop after the last chunk
		      // is copied.
		      while ((readLen = bis.read(readByte)) > 0) {
		        bos.write(readByte, 0, readLen);
		      }
		    }
		    catch (IOException e)
		    {
		      System.out.println("IOException :" + e.getMessage());
		    }
		    finally
		    {
		      CloseQuietly(bis);
		    }
		    // After a read failure this returns only the bytes copied before the failure.
		    return bos.toString();
		  }
	private void CloseQuietly(Closeable closeable) {
	      if (closeable != null) {
	        try {
	        	closeable.close();
	        } catch (IOException e) {
	        }
	      }
	    }	
}
