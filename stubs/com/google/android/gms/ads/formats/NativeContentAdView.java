// Stand-in for AdMob's content ad view (outside code, an ad service not rebuilt here): binding an ad
// writes a log line (tag "AdMob").
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {

    public NativeContentAdView(Context context) {
        super(context);
    }

    /**
     * Logs only; AdMob's registers the ad for tracking.
     */
    public void setNativeAd(NativeContentAd ad) {
        Log.i("AdMob", "NativeContentAdView bound: " + (ad == null ? "nothing" : ad.getHeadline()));
    }
}
