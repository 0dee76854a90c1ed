/*
 * Adapts a loaded native ad held in an AdData to the SDK's NativeAd interface and relays the ad
 * library's AdListener events. setAdData stores the data and starts the one-hour validity clock;
 * while no data is set, the getters return null, 0 or -1. Registering a view binds the ad to the
 * matching native view and reports an impression. Opening the ad counts as a click for the data
 * callback and is also passed on to the event listener.
 */
package com.duapps.ad.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.ad.DuAdDataCallBack;
import com.duapps.ad.DuClickCallback;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.stats.AdStatsReporter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;
import java.util.UUID;

public class AdmobNativeAd extends AdListener implements NativeAd {
    private Context context;
    private int adType;
    private String impressionType;
    private AdData adData;
    private long loadTime;
    private DuAdDataCallBack callback;
    private AdEventListener eventListener;

    public AdmobNativeAd(Context context, int adType, String impressionType) {
        // Only the application context is kept, so the object does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.adType = adType;
        this.impressionType = impressionType;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
        loadTime = System.currentTimeMillis();
    }

    private boolean hasAdData() {
        return adData != null;
    }

    @Override
    public boolean isValid() {
        // The ad is valid from setAdData until 3,600,000 ms (one hour) after it.
        // Before setAdData, loadTime is 0, so the difference is the whole epoch time and the ad
        // reads as invalid. A clock set backwards also reads as invalid.
        long timeStamp = System.currentTimeMillis() - loadTime;
        return 0 <= timeStamp && timeStamp < 60 * 60 * 1000;
    }

    @Override
    public void registerViewForInteraction(View view) {
        trackImpression(view);
    }

    @Override
    public void registerViewForInteraction(View view, List<View> list) {
        trackImpression(view);
    }

    @Override
    public void unregisterView() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public String getId() {
        // A new random id is made on each call, so two calls on the same ad return different
        // values.
        return !hasAdData() ? null : UUID.randomUUID().toString();
    }

    @Override
    public String getAdCoverImageUrl() {
        return !hasAdData() ? null : adData.getCoverImageUrl();
    }

    @Override
    public String getAdIconUrl() {
        return !hasAdData() ? null : adData.getIconUrl();
    }

    @Override
    public String getAdSocialContext() {
        return null;
    }

    @Override
    public String getAdCallToAction() {
        return !hasAdData() ? null : adData.getCallToAction();
    }

    @Override
    public String getAdBody() {
        return !hasAdData() ? null : adData.getBody();
    }

    @Override
    public String getAdTitle() {
        return !hasAdData() ? null : adData.getTitle();
    }

    @Override
    public float getAdStarRating() {
        return !hasAdData() ? 0 : adData.getStarRating();
    }

    @Override
    public int getAdChannelType() {
        // Example: an app-install ad gives 4, any other loaded ad gives 5, and no data gives -1.
        return !hasAdData() ? -1 : adData.isAppInstallAd() ? 4 : 5;
    }

    @Override
    public Object getOrgAdData() {
        // getOrgAdData and getRealData both return the same AdData, or null before setAdData is
        // called.
        return adData;
    }

    @Override
    public void setProcessClickUrlCallback(DuClickCallback duClickCallback) {

    }

    /**
     * With a null view nothing happens, not even the report; without ad content the impression is
     * still reported but nothing is bound.
     */
    private void trackImpression(View view) {
        if (view != null) {
            if (hasAdData() && (adData.appInstallAd != null || adData.contentAd != null)) {
                bindNativeAd(view, adData);
            }
            AdStatsReporter.reportShow(context, adType, impressionType);
        }
    }

    private void bindNativeAd(View view, AdData adData) {
        if (view instanceof NativeAppInstallAdView) {
            ((NativeAppInstallAdView) view).setNativeAd(adData.appInstallAd);
        } else if (view instanceof NativeContentAdView) {
            ((NativeContentAdView) view).setNativeAd(adData.contentAd);
        } else if (view instanceof ViewGroup) {// wrapper view: look at its first child
            // Only the first child is searched, one level at a time, so the native view must sit
            // on the first-child chain; a ViewGroup with no children passes null and the recursion
            // stops.
            bindNativeAd(((ViewGroup) view).getChildAt(0), adData);
        }
    }

    @Override
    public void setMobulaAdListener(DuAdDataCallBack callBack) {
        callback = callBack;
    }

    @Override
    public String getSourceType() {
        return "admob";
    }

    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Listener events are forwarded only after setEventListener has been called; until then they
     * are dropped.
     */
    @Override
    public void onAdClosed() {
        if (eventListener != null) {
            eventListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (eventListener != null) {
            eventListener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (eventListener != null) {
            eventListener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        // The data callback hears of the open as a click before the event listener is told.
        if (callback != null) {
            callback.onAdClick();
        }
        if (eventListener != null) {
            eventListener.onAdOpened();
        }
    }

    @Override
    public void onAdLoaded() {
        if (eventListener != null) {
            eventListener.onAdLoaded();
        }
    }

    @Override
    public String getAdSource() {
        return "admob";
    }

    @Override
    public Object getRealData() {
        return adData;
    }

    @Override
    public void setImpressionType(String type) {
        this.impressionType = type;
    }

    @Override
    public String getImpressionType() {
        return impressionType;
    }

}
