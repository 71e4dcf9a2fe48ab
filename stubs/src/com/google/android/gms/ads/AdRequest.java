// Stand-in for the ad SDK's AdRequest and its Builder: carries nothing to a server.
package com.google.android.gms.ads;

import c.d.b.b.a.d_2;

public class AdRequest {
    /** Builder of a request. */
    public static class Builder {
        /** The request's parameters (the same stand-in type as d_2's). */
        public final d_2.Params a = new d_2.Params();

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
