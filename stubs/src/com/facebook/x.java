// Stand-in for the Facebook SDK's start call com.facebook.x: does nothing.
package com.facebook;

import android.content.Context;

public class x {

    /**
     * Starts the SDK; here nothing is started.
     */
    public static void c(Context context) {
    }
}
