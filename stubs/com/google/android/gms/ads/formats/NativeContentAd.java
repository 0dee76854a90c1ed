// Stand-in for AdMob's content native ad (outside code, an ad service not rebuilt here).
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {
    private final Image logo;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image logo,
                           List<Image> images) {
        super(headline, body, callToAction, images);
        this.logo = logo;
    }

    public Image getLogo() {
        return logo;
    }
}
