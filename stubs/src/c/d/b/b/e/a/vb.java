// Stand-in for the ad SDK's internal wrapper of the native ad listener: the listener is never called.
package c.d.b.b.e.a;

import c.d.b.b.a.b.j;

public class vb {
    public vb(j.a_2 listener) {
    }
}
