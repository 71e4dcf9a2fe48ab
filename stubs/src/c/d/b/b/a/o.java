// Stand-in for the ad SDK's VideoController of a native ad: no video.
package c.d.b.b.a;

public class o {
    public void a(a_2 callbacks) {
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    /** Video lifecycle callbacks. */
    public static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
