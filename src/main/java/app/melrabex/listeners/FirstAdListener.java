package app.melrabex.listeners;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

/**
 * Only onAdClosed acts, asking FirstActivity to show its interstitial ad. The other
 * overrides are empty.
 */
public class FirstAdListener extends AdListener {
    public final FirstActivity activity;
    public FirstAdListener(FirstActivity firstActivity) {
        this.activity =firstActivity;
    }

    @Override
    public void onAdClosed() {
        FirstActivity.showInterstitialAd(activity);
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
