// Stand-in for the ad SDK's NativeAdOptions and its Builder: the video options are kept, used for nothing.
package c.d.b.b.a.b;

import c.d.b.b.a.p;

public class c_2 {
    /** Builder of native ad options. */
    public static class a_2 {
        public p e;

        public c_2 a() {
            return new c_2();
        }
    }
}
