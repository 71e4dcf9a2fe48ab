// Stand-in for Glide 4's entry point com.bumptech.glide.Glide: hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    /**
     * Returns a request manager for the context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
