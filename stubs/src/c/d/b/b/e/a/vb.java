// Stand-in for the ad SDK's internal wrapper of the native ad listener: the listener is never called.
package c.d.b.b.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class vb {
    public vb(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
