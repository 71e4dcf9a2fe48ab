// Stand-in for the ad SDK's AdView under its public name: the same empty banner view as c.d.b.b.a.f_2.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.b.a.f_2;

public class AdView extends f_2 {
    public AdView(Context context) {
        super(context);
    }

    /** Loads a banner for the request; nothing ever fills. */
    public void loadAd(AdRequest request) {
    }
}
