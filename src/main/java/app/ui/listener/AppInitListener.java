/*
 * Empty callback for Mobile Ads initialization: onInitializationComplete does nothing, and the
 * constructor ignores its MyApplication argument and keeps no reference to it.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MyApplication;

public class AppInitListener implements OnInitializationCompleteListener {
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    public AppInitListener(MyApplication myApplication) {
    }
}
