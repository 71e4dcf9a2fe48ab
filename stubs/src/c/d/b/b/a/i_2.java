// Stand-in for the ad SDK's InterstitialAd: never loaded, so it is never shown.
package c.d.b.b.a;

import android.content.Context;

public class i_2 {
    /** The inner ad that loads and shows. */
    public final Impl a = new Impl();

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
    }

    /** Whether an ad is loaded: ads never fill, so never. */
    public boolean a() {
        return false;
    }

    /** Inner ad (stand-in type for the SDK's internal one). */
    public static class Impl {
        /** Loads an ad; nothing ever fills. */
        public void a(d_2.Params request) {
        }

        /** Shows the loaded ad; there is none. */
        public void c() {
        }
    }
}
