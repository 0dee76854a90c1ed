// Stand-in for the AppsFlyer SDK (outside code, a tracking service): it keeps the values it is given, and
// sending the tracking writes one log line (tag "AppsFlyer") with the key, the customer user id and the
// package instead of reaching the service.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static String customerUserId;
    private static String appsFlyerKey;

    public static void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public static void setAppsFlyerKey(String key) {
        appsFlyerKey = key;
    }

    public static void sendTracking(Context context) {
        Log.i("AppsFlyer", "sendTracking key=" + appsFlyerKey + " user=" + customerUserId
                + " package=" + context.getPackageName());
    }
}
