// Stand-in for the ad SDK's internal wrapper of NativeAdOptions.
package c.d.b.b.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class fa {
    public fa(NativeAdOptions options) {
    }
}
