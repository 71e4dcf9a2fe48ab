// Stand-in for the ad SDK's NativeAdOptions and its Builder: the video options are kept, used for nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    /** Builder of native ad options. */
    public static class Builder {
        public VideoOptions e;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
