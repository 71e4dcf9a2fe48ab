/*
 * Ad listener for SplashActivity. Closing an ad calls loadInterstitialAd to request the next one;
 * failed, opened and loaded events are ignored.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.SplashActivity;

public class SplashAdListener extends AdListener {
    public final SplashActivity activity;

    public void onAdClosed() {
        SplashActivity.loadInterstitialAd(this.activity);
    }

    public void onAdFailedToLoad(int i) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public SplashAdListener(SplashActivity activity2) {
        this.activity = activity2;
    }
}
