// Stand-in for the ad SDK's MobileAds: starting the SDK does nothing here.
package c.d.b.b.a;

import android.content.Context;

public class k {
    /** Starts the ad SDK; the stand-in has nothing to start and never calls the listener. */
    public static void a(Context context, c.d.b.b.a.e.c_2 listener) {
    }
}
