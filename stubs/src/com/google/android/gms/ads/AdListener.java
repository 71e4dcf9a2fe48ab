// Stand-in for the ad SDK's AdListener: callbacks the app overrides; ads never fill, so none is called.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load, with an error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    /** The ad was loaded. */
    public void onAdLoaded() {
    }
}
