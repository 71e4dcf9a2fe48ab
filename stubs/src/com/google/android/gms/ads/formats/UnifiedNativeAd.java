// Stand-in for the ad SDK's UnifiedNativeAd: the assets of a native ad (none ever arrives).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    /** Advertiser, or null. */
    public abstract String getAdvertiser();

    /** Body text. */
    public abstract String getBody();

    /** Call-to-action text. */
    public abstract String getCallToAction();

    /** Headline. */
    public abstract String getHeadline();

    /** Price, or null. */
    public abstract String getPrice();

    /** Star rating, or null. */
    public abstract Double getStarRating();

    /** Store, or null. */
    public abstract String getStore();

    /** The ad's video controller. */
    public abstract VideoController getVideoController();

    /** Listener told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
