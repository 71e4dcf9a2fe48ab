// Stand-in for the Facebook SDK's start call FacebookSdk.sdkInitialize: does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    /**
     * Starts the SDK; here nothing is started.
     */
    public static void sdkInitialize(Context context) {
    }
}
