// Stand-in for AdMob's app-install ad view (outside code, an ad service not rebuilt here): binding an ad
// writes a log line (tag "AdMob").
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    /**
     * Only logs; AdMob's registers the ad with this view.
     */
    public void setNativeAd(NativeAppInstallAd ad) {
        Log.i("AdMob", "NativeAppInstallAdView bound: " + (ad == null ? "nothing" : ad.getHeadline()));
    }
}
