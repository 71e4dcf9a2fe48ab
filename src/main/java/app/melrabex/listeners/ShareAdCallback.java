/*
 * Video lifecycle callback for ActShareImage. onVideoEnd does nothing, and the activity argument
 * is ignored.
 */
package app.melrabex.listeners;

import com.google.android.gms.ads.VideoController;
import com.zenlavex.videocall.melrabex.Activty.ActShareImage;

public class ShareAdCallback extends VideoController.VideoLifecycleCallbacks {
    public ShareAdCallback(ActShareImage actShareImage) {
    }

    @Override
    public void onVideoEnd() {
    }
}
