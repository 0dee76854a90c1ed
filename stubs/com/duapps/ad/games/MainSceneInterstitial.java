// Stand-in for the ad SDK's main-scene interstitial (outside code, an ad service not rebuilt here): it
// shows, as a log line, once the network is set up.
package com.duapps.ad.games;

import android.app.Activity;
import android.util.Log;

import com.duapps.ad.base.DuAdNetwork;

public class MainSceneInterstitial {

    public interface MainInterstitialAdListener {
        void onAdShow();

        void onAdShowFail();

        void onAdDismiss();
    }

    private static final MainSceneInterstitial instance = new MainSceneInterstitial();
    private MainInterstitialAdListener listener;

    public static MainSceneInterstitial getInstance() {
        return instance;
    }

    public void setAdListener(MainInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (DuAdNetwork.isInitialized()) {
            Log.i(DuAdNetwork.TAG, "MainSceneInterstitial shown");
            listener.onAdShow();
        } else {
            listener.onAdShowFail();
        }
    }
}
