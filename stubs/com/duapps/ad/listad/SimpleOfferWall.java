// Stand-in for the ad SDK's simple offer wall (outside code, an ad service not rebuilt here): it loads
// when DuAdNetwork's config lists its placement, with no ads (a stand-in has no inventory), and showing or
// closing it writes a log line with its place on the screen.
package com.duapps.ad.listad;

import android.app.Activity;
import android.util.Log;

import com.duapps.ad.AdError;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class SimpleOfferWall {

    public interface Listener {
        void onAdLoad();

        void onAdShow();

        void onAdDismissed();

        void onAdLoaded(List<NativeAd> ads);

        void onAdError(AdError result);
    }

    private final int pid;
    private final Listener listener;
    private int x;
    private int y;
    private int width = -1;

    public SimpleOfferWall(Activity activity, int pid, int adNum, Listener listener) {
        this.pid = pid;
        this.listener = listener;
    }

    public void setPointBase(int pointBase) {
    }

    public void setShowPointUnit(boolean show) {
    }

    public void setShowAdDesc(boolean show) {
    }

    public void setShowHead(boolean show) {
    }

    public void setAbsolutePosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void fill() {
        DuAdNetwork.load("SimpleOfferWall.fill", pid);
    }

    public void load() {
        listener.onAdLoad();
        if (DuAdNetwork.load("SimpleOfferWall", pid)) {
            listener.onAdLoaded(new ArrayList<NativeAd>());
        } else {
            listener.onAdError(new AdError(AdError.NO_FILL));
        }
    }

    public void show(List<NativeAd> ads) {
        Log.i(DuAdNetwork.TAG, "SimpleOfferWall " + pid + " shown: " + ads.size() + " ads at " + x + "," + y
                + " width " + width);
        listener.onAdShow();
    }

    public void close() {
        Log.i(DuAdNetwork.TAG, "SimpleOfferWall " + pid + " closed");
        listener.onAdDismissed();
    }
}
