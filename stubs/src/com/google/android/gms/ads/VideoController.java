// Stand-in for the ad SDK's VideoController of a native ad: no video.
package com.google.android.gms.ads;

public class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Whether the ad has video content. */
    public boolean hasVideoContent() {
        return false;
    }

    /** Video lifecycle callbacks. */
    public static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
