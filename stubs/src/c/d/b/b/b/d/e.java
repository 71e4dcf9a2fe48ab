// Stand-in for the ad SDK's internal logger: writes to android.util.Log.
package c.d.b.b.b.d;

import android.util.Log;

public class e {
    private static final String TAG = "Ads";

    /** Logs an error. */
    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a warning. */
    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
