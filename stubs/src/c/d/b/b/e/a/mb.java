// Stand-in for the ad SDK's internal UnifiedNativeAd: its images and icon (none ever arrives).
package c.d.b.b.e.a;

import c.d.b.b.a.b.j;

import java.util.ArrayList;
import java.util.List;

public abstract class mb extends j {
    /** The ad's images (oa). */
    public final List<Object> b = new ArrayList<Object>();

    /** The icon, or null. */
    public oa c_4;
}
