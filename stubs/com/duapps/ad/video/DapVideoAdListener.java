// Stand-in for the ad SDK's video ad listener (outside code).
package com.duapps.ad.video;

public interface DapVideoAdListener {
    void onVideoCompleted();

    void onError();

    void onAdLoaded();

    void onAdImpression();
}
