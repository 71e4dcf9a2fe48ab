// Stand-in for the ad SDK's internal wrapper of NativeAdOptions.
package c.d.b.b.e.a;

import c.d.b.b.a.b.c_2;

public class fa {
    public fa(c_2 options) {
    }
}
