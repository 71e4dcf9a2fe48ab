// Stand-in for the ad SDK's MobileAds: starting the SDK does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Starts the ad SDK; the stand-in has nothing to start and never calls the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
