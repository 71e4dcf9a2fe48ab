package app.ui.listener;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.SplashActivity;

public class SplashAdListener extends c.d.b.b.a.b_2 {
    public final SplashActivity activity;

    /**
     * Reloads the interstitial. The other callbacks do nothing.
     */
    public void a() {
        SplashActivity.loadInterstitialAd(this.activity);
    }

    public void a(int i) {
    }

    public void d() {
    }

    public void e() {
    }

    public SplashAdListener(SplashActivity activity2) {
        this.activity = activity2;
    }
}
