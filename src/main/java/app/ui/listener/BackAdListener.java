package app.ui.listener;

import android.util.Log;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;

/**
 * Ad callbacks for BackActivity. a() loads the next interstitial.
 */
public class BackAdListener extends c.d.b.b.a.b_2 {
    public final BackActivity activity;

    public void a() {
        BackActivity.loadInterstitialAd(this.activity);
    }

    public void d() {
    }

    public void e() {
    }

    public BackAdListener(BackActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Only logs the error code; nothing is retried.
     */
    public void a(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }
}
