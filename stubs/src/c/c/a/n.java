// Stand-in for the image loader's request manager: starts a request for a model.
package c.c.a;

import android.content.Context;

public class n {
    public Context context;

    public n(Context context) {
        this.context = context;
    }

    /**
     * Starts a request for model: an Integer drawable id or a String URL.
     */
    public l a(Object model) {
        return new l(model);
    }
}
