// Stand-in for the image loader's entry point c.c.a.b_2: hands out request managers.
package c.c.a;

import android.content.Context;

public class b_2 {

    /**
     * Returns a request manager for the context.
     */
    public static n a(Context context) {
        return new n(context);
    }

    /**
     * Same as a(Context).
     */
    public static n c(Context context) {
        return new n(context);
    }
}
