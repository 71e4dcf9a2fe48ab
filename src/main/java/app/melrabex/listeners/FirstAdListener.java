package app.melrabex.listeners;

import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

/**
 * Only the no-argument callback acts, asking FirstActivity to show its interstitial ad. The other
 * overrides are empty.
 */
public class FirstAdListener extends c.d.b.b.a.b_2 {
    public final FirstActivity activity;
    public FirstAdListener(FirstActivity firstActivity) {
        this.activity =firstActivity;
    }

    @Override
    public void a() {
        FirstActivity.showInterstitialAd(activity);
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
