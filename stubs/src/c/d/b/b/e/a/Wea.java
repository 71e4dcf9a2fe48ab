// Stand-in for the ad SDK's internal client registry: hands out an ad loader builder.
package c.d.b.b.e.a;

import android.content.Context;

public class Wea {
    public static final Wea a = new Wea();

    public final Client c_4 = new Client();

    /** Client that makes ad loader builders (stand-in type for the SDK's internal one). */
    public static class Client {
        /** A new builder for native ads of the given unit. */
        public cfa a(Context context, String adUnitId, se adapter) {
            return new cfa();
        }
    }
}
