// Stand-in for the ad SDK's AdListener: callbacks the app overrides; ads never fill, so none is called.
package c.d.b.b.a;

public class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was opened. */
    public void d() {
    }

    /** The ad was loaded. */
    public void e() {
    }
}
