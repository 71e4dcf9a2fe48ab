// Stand-in for the ad SDK's AdLoader: loads nothing, since ads never fill.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.e.a.cfa;

public class c_2 {
    public c_2(Context context, cfa builder) {
    }

    /** Loads an ad for the request; no ad ever arrives. */
    public void a(d_2 request) {
    }
}
