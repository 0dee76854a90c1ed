// Stand-in for the ad SDK's interstitial ad (outside code, an ad service not rebuilt here): it loads
// when DuAdNetwork's config lists its placement, and showing it writes a log line.
package com.duapps.ad;

import android.app.Activity;
import android.util.Log;

import com.duapps.ad.base.DuAdNetwork;

public class InterstitialAd {
    private final int pid;
    private AbsInterstitialListener listener = new AbsInterstitialListener() {
    };
    private boolean loaded;

    public InterstitialAd(Activity activity, int pid) {
        this.pid = pid;
    }

    public void setInterstitialListener(AbsInterstitialListener listener) {
        this.listener = listener;
    }

    public void fill() {
        DuAdNetwork.load("InterstitialAd.fill", pid);
    }

    public void load() {
        loaded = DuAdNetwork.load("InterstitialAd", pid);
        if (loaded) {
            listener.onAdReceive();
        } else {
            listener.onAdFail(AdError.NO_FILL);
        }
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(DuAdNetwork.TAG, "InterstitialAd " + pid + " shown");
            listener.onAdPresent();
        }
    }
}
