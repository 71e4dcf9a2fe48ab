// Stand-in for the ad SDK's AdRequest and its Builder: carries nothing to a server.
package com.google.android.gms.ads;

public class AdRequest {
    /** The request's parameters, handed to the loaders. */
    public final Params a;

    public AdRequest(Params params) {
        this.a = params;
    }

    /** Builder of a request. */
    public static class Builder {
        public final Params a = new Params();

        public AdRequest build() {
            return new AdRequest(a);
        }
    }

    /** Request parameters (stand-in type for the SDK's internal one). */
    public static class Params {
        /** Adds a test device id; ignored here. */
        public void a(String testDeviceId) {
        }
    }
}
