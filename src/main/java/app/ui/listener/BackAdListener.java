/*
 * Keeps the BackActivity it was built with, so closing an ad can request the next one. Opened and
 * loaded events are ignored.
 */
package app.ui.listener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;

/**
 * Ad callbacks for BackActivity. onAdClosed() loads the next interstitial.
 */
public class BackAdListener extends AdListener {
    public final BackActivity activity;

    public void onAdClosed() {
        BackActivity.loadInterstitialAd(this.activity);
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public BackAdListener(BackActivity activity2) {
        this.activity = activity2;
    }

    public void onAdFailedToLoad(int errorCode) {
        // Logs with an empty tag, so filtering logcat by tag won't find this line.
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }
}
