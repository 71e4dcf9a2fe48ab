// Stand-in for the ad SDK's AdView: an empty banner view that loads nothing.
package c.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    /** Loads a banner for the request; nothing ever fills. */
    public void a(d_2 request) {
    }
}
