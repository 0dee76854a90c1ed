// Stand-in for the ad SDK's ad data callback (outside code).
package com.duapps.ad;

public interface DuAdDataCallBack {
    void onAdClick();
}
