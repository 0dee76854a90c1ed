/*
 * Both constructors keep the SDK ad in their own package-private field and pass it, with the image
 * that serves as icon, to read. read copies every text and URI into a String once, and the getters
 * only return those copies. Which of the two fields is non-null is what isAppInstallAd reports.
 */
package com.duapps.ad.admob;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;
import java.util.Objects;

/**
 * One loaded AdMob native ad, app-install or content, with the texts, image URLs and rating read from
 * it. A content ad has no rating, and its logo stands for the icon.
 */
public class AdData {
    /**
     * Only the app-install constructor sets this field, and a non-null value is the whole of
     * isAppInstallAd's test.
     */
    NativeAppInstallAd appInstallAd;
    NativeContentAd contentAd;
    private String title;
    private String body;
    private String callToAction;
    private String iconUrl;
    private String coverImageUrl;
    /**
     * Stays 0 for content ads and for app-install ads whose rating is null, which is what the
     * tests expect.
     */
    private float starRating;

    public AdData(NativeAppInstallAd ad) {
        appInstallAd = ad;
        read(ad, ad.getIcon());
        // getStarRating gives a boxed Double, so it is checked for null first, because unboxing
        // null would throw.
        if (ad.getStarRating() != null) {
            starRating = ad.getStarRating().floatValue();
        }
    }

    public AdData(NativeContentAd ad) {
        contentAd = ad;
        read(ad, ad.getLogo());
    }

    private void read(NativeAd ad, NativeAd.Image icon) {
        // With the null default, a missing text stays null instead of becoming the word null.
        title = Objects.toString(ad.getHeadline(), null);
        body = Objects.toString(ad.getBody(), null);
        callToAction = Objects.toString(ad.getCallToAction(), null);
        // A content ad without a logo gives a null icon here, and so a null iconUrl.
        iconUrl = Objects.toString(icon == null ? null : icon.getUri(), null);
        // A null or empty image list gives a null cover. With images cover.png and 2.png, the
        // cover is cover.png and the rest are never read.
        List<NativeAd.Image> images = ad.getImages();
        // The first image is the cover.
        coverImageUrl = images == null || images.isEmpty() ? null
                : Objects.toString(images.get(0).getUri(), null);
    }

    public boolean isAppInstallAd() {
        return appInstallAd != null;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public float getStarRating() {
        return starRating;
    }
}
