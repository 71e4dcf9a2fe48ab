// Stand-in for the ad SDK's internal UnifiedNativeAd: its images and icon (none ever arrives).
package c.d.b.b.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public abstract class mb extends UnifiedNativeAd {
    /** The ad's images (oa). */
    public final List<Object> b = new ArrayList<Object>();

    /** The icon, or null. */
    public oa c_4;
}
