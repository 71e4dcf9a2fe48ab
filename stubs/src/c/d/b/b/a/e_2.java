// Stand-in for the ad SDK's AdSize: an adaptive banner size, used for nothing here.
package c.d.b.b.a;

import android.content.Context;

public class e_2 {
    /** The adaptive banner size for a width in dp. */
    public static e_2 a(Context context, int widthDp) {
        return new e_2();
    }
}
