// Stand-in for the ad SDK's internal wrapper of an AdListener: the listener is never called.
package c.d.b.b.e.a;

import c.d.b.b.a.b_2;

public class xea {
    public xea(b_2 listener) {
    }
}
