// Stand-in for the ad SDK's AdRequest and its Builder: carries nothing to a server.
package c.d.b.b.a;

public class d_2 {
    /** The request's parameters, handed to the loaders. */
    public final Params a;

    public d_2(Params params) {
        this.a = params;
    }

    /** Builder of a request. */
    public static class a_2 {
        public final Params a = new Params();

        public d_2 a() {
            return new d_2(a);
        }
    }

    /** Request parameters (stand-in type for the SDK's internal one). */
    public static class Params {
        /** Adds a test device id; ignored here. */
        public void a(String testDeviceId) {
        }
    }
}
