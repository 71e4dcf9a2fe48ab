// Stand-in for Glide 4's com.bumptech.glide.RequestManager: starts a request for a model.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Starts a request for model: an Integer drawable id or a String URL.
     */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(model);
    }
}
