/*
 * Starts install-attribution tracking: log output is turned off, the customer user id is set to
 * the TokenManager token, then the key is set and tracking is sent.
 */
package com.bellaren.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.dianxinos.DXStatService.stat.TokenManager;

public class AppsFlyer {
	//启动AF统计
	public static void StartAppsFlyer(Context context) {
		AppsFlyerProperties.getInstance().disableLogOutput(true);
		
		AppsFlyerLib.setCustomerUserId(TokenManager.getToken(context));
		AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_DEV_KEY");
		AppsFlyerLib.sendTracking(context);
	}
}
