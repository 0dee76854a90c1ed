// Stand-in for AdMob's app-install native ad (outside code, an ad service not rebuilt here).
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final Image icon;
    private final Double starRating;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image icon,
                              List<Image> images, Double starRating) {
        super(headline, body, callToAction, images);
        this.icon = icon;
        this.starRating = starRating;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }
}
