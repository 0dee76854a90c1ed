/*
 * Five callbacks, one per ad event; only the load failure carries data, an int error code passed
 * on as given.
 */
package com.duapps.ad.admob;

/**
 * The AdMob events that AdmobNativeAd forwards.
 */
public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdLoaded();
}
