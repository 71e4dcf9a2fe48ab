// Stand-in for the ad SDK's AdLoader: loads nothing, since ads never fill.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.b.e.a.cfa;

public class AdLoader {
    public AdLoader(Context context, cfa builder) {
    }

    /** Loads an ad for the request; no ad ever arrives. */
    public void loadAd(AdRequest request) {
    }
}
