// Stand-in for the ad SDK's VideoOptions and its Builder: holds nothing.
package c.d.b.b.a;

public class p {
    /** Builder of video options. */
    public static class a_2 {
        public p a() {
            return new p();
        }
    }
}
