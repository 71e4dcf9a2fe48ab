package app.ui.listener;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

/**
 * The callback body is empty. The activity argument is not kept.
 */
public class MainAdLoadCallback extends c.d.b.b.a.o.a_2 {
    public void a() {
    }

    public MainAdLoadCallback(MainActivity activity) {
    }
}
