// Stand-in for the ad SDK's UnifiedNativeAd: the assets of a native ad (none ever arrives).
package c.d.b.b.a.b;

import c.d.b.b.a.o;

public abstract class j {
    /** Advertiser, or null. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call-to-action text. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price, or null. */
    public abstract String e();

    /** Star rating, or null. */
    public abstract Double f();

    /** Store, or null. */
    public abstract String g();

    /** The ad's video controller. */
    public abstract o h();

    /** Listener told when a native ad has loaded. */
    public interface a_2 {
        void a(j unifiedNativeAd);
    }
}
