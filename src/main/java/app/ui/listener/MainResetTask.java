/*
 * Runnable that sets MainActivity's backPressedOnce flag back to false when it runs; it holds no
 * other state.
 */
package app.ui.listener;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

public class MainResetTask implements Runnable {
    public final MainActivity activity;

    public MainResetTask(MainActivity activity2) {
        this.activity = activity2;
    }

    public void run() {
        this.activity.backPressedOnce = false;
    }
}
