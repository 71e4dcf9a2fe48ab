/*
 * Video lifecycle callback for FirstActivity. onVideoEnd does nothing, and the activity argument
 * is ignored.
 */
package app.melrabex.listeners;

import com.google.android.gms.ads.VideoController;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

public class FirstAdCallback extends VideoController.VideoLifecycleCallbacks {
    public FirstAdCallback(FirstActivity firstActivity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
