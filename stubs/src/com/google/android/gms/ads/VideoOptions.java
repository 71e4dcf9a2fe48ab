// Stand-in for the ad SDK's VideoOptions and its Builder: holds nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    /** Builder of video options. */
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
