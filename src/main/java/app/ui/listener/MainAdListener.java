package app.ui.listener;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

/**
 * The failure callback does nothing. The activity argument is not kept.
 */
public class MainAdListener extends c.d.b.b.a.b_2 {
    public void a(int errorCode) {
    }

    public MainAdListener(MainActivity activity) {
    }
}
