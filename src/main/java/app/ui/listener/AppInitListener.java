package app.ui.listener;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MyApplication;

/**
 * Ignores the initialization status and keeps no reference to the application.
 */
public class AppInitListener implements c.d.b.b.a.e.c_2 {
    public void a(c.d.b.b.a.e.b_2 initializationStatus) {
    }

    public AppInitListener(MyApplication myApplication) {
    }
}
