// Stand-in for the ad SDK's InterstitialAd: never loaded, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The inner ad that loads and shows. */
    public final Impl a = new Impl();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Whether an ad is loaded: ads never fill, so never. */
    public boolean isLoaded() {
        return false;
    }

    /** Inner ad (stand-in type for the SDK's internal one). */
    public static class Impl {
        /** Loads an ad; nothing ever fills. */
        public void a(AdRequest.Params request) {
        }

        /** Shows the loaded ad; there is none. */
        public void c() {
        }
    }
}
