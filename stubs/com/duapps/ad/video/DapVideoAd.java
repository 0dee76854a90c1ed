// Stand-in for the ad SDK's rewarded video (outside code, an ad service not rebuilt here): it is ready
// when DuAdNetwork's config lists its placement, and a shown video is seen and completed at once.
package com.duapps.ad.video;

import android.app.Activity;
import android.util.Log;

import com.duapps.ad.base.DuAdNetwork;

public class DapVideoAd {
    private static DapVideoAdListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, String appId, String pid, DapVideoAdListener adListener) {
        listener = adListener;
        ready = DuAdNetwork.load("DapVideoAd", Integer.parseInt(pid));
        if (ready) {
            listener.onAdLoaded();
        } else {
            listener.onError();
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        if (ready) {
            Log.i(DuAdNetwork.TAG, "DapVideoAd shown");
            listener.onAdImpression();
            listener.onVideoCompleted();
        }
    }
}
