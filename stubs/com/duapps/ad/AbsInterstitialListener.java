// Stand-in for the ad SDK's interstitial listener (outside code).
package com.duapps.ad;

public abstract class AbsInterstitialListener {

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdPresent() {
    }

    public void onAdFail(int errcode) {
    }

    public void onAdReceive() {
    }
}
