// Stand-in for the ad SDK's internal native ad image.
package c.d.b.b.e.a;

import android.graphics.drawable.Drawable;

public class oa {
    /** The image. */
    public Drawable b;
}
