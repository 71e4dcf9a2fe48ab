// Stand-in for the ad SDK's internal wrapper of an AdListener: the listener is never called.
package c.d.b.b.e.a;

import com.google.android.gms.ads.AdListener;

public class xea {
    public xea(AdListener listener) {
    }
}
