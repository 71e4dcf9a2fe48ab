// Stand-in for the ad SDK's AdSize under its public name: the size type of c.d.b.b.a.e_2.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.b.a.e_2;

public class AdSize extends e_2 {
    /** The adaptive banner size for a width in dp. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }
}
