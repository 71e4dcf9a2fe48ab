/*
 * Video lifecycle callback for ActMyCreation. onVideoEnd does nothing, and the activity argument
 * is ignored.
 */
package app.melrabex.listeners;

import com.google.android.gms.ads.VideoController;
import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;

public class MyCreationAdCallback extends VideoController.VideoLifecycleCallbacks {
    public MyCreationAdCallback(ActMyCreation actMyCreation) {
    }

    @Override
    public void onVideoEnd() {
    }
}
