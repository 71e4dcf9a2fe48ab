package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Only the no-argument callback acts, asking ImageEditActivity to show its interstitial ad. The
 * other overrides are empty.
 */
public class ImageEditAdListener extends c.d.b.b.a.b_2 {
    public final ImageEditActivity activity;
    public ImageEditAdListener(ImageEditActivity imageEditActivity) {
        this.activity= imageEditActivity;
    }

    @Override
    public void a() {
        ImageEditActivity.showInterstitialAd(activity);
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
