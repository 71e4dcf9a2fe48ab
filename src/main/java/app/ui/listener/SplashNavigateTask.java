/*
 * When run, checks SplashActivity.isActive. If it is set, it starts StartActivity, finishes the
 * splash and then shows the interstitial. Otherwise it falls back to onBackPressed, so an inactive
 * splash never launches StartActivity.
 */
package app.ui.listener;

import android.content.Intent;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.SplashActivity;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class SplashNavigateTask implements Runnable {
    public final SplashActivity activity;

    public void run() {
        if (this.activity.isActive) {
            this.activity.startActivity(new Intent(this.activity, StartActivity.class));
            this.activity.finish();
            SplashActivity.showInterstitialAd(this.activity);
            return;
        }
        this.activity.onBackPressed();
    }

    public SplashNavigateTask(SplashActivity activity2) {
        this.activity = activity2;
    }
}
