// Stand-in for the ad SDK's native ad type (outside code): the methods that its adapters implement.
package com.duapps.ad.entity.strategy;

import android.view.View;

import com.duapps.ad.DuAdDataCallBack;
import com.duapps.ad.DuClickCallback;

import java.util.List;

public interface NativeAd {
    boolean isValid();

    void registerViewForInteraction(View view);

    void registerViewForInteraction(View view, List<View> list);

    void unregisterView();

    void destroy();

    String getId();

    String getAdCoverImageUrl();

    String getAdIconUrl();

    String getAdSocialContext();

    String getAdCallToAction();

    String getAdBody();

    String getAdTitle();

    float getAdStarRating();

    int getAdChannelType();

    Object getOrgAdData();

    void setProcessClickUrlCallback(DuClickCallback callback);

    void setMobulaAdListener(DuAdDataCallBack callBack);

    String getSourceType();

    String getAdSource();

    Object getRealData();

    void setImpressionType(String type);

    String getImpressionType();
}
