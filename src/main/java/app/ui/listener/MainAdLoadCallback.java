/*
 * Video lifecycle callback whose onVideoEnd does nothing; the MainActivity passed to the
 * constructor is discarded.
 */
package app.ui.listener;

import com.google.android.gms.ads.VideoController;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

public class MainAdLoadCallback extends VideoController.VideoLifecycleCallbacks {
    public void onVideoEnd() {
    }

    public MainAdLoadCallback(MainActivity activity) {
    }
}
