package app.melrabex.listeners;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Only onAdClosed acts, asking ImageEditActivity to show its interstitial ad. The
 * other overrides are empty.
 */
public class ImageEditAdListener extends AdListener {
    public final ImageEditActivity activity;
    public ImageEditAdListener(ImageEditActivity imageEditActivity) {
        this.activity= imageEditActivity;
    }

    @Override
    public void onAdClosed() {
        ImageEditActivity.showInterstitialAd(activity);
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
