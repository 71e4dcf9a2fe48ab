package app.ui.listener;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class BackDelayRunnable implements Runnable {
    public final StartActivity activity;

    public BackDelayRunnable(StartActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Posted 2000 ms after the first back press; the next press counts as the first one again.
     */
    public void run() {
        this.activity.doubleBackToExitPressedOnce = false;
    }
}
