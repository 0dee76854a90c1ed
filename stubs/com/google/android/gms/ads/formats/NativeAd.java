// Stand-in for AdMob's native ad (outside code, an ad service not rebuilt here): what its two kinds share.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import java.util.List;

public abstract class NativeAd {

    /**
     * Holds only a Uri; AdMob's abstract Image also gives a drawable and scale.
     */
    public static class Image {
        private final Uri uri;

        public Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<Image> images;

    NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        return images;
    }
}
