/*
 * Ad listener that ignores load failures; its constructor takes a MainActivity but keeps no
 * reference to it.
 */
package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

public class MainAdListener extends AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public MainAdListener(MainActivity activity) {
    }
}
