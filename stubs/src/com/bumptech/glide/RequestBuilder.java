// Stand-in for Glide 4's com.bumptech.glide.RequestBuilder: shows a drawable id at once, or reads a URL in the background.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder {
    /**
     * The latest request for each view, so a late picture never lands on a view since given to another request.
     */
    public static final Map<ImageView, RequestBuilder> current = new WeakHashMap<>();

    public Object model;
    public int placeholder;

    public RequestBuilder(Object model) {
        this.model = model;
    }

    /**
     * Asks for the picture cropped to fill the view; this loader does not crop.
     */
    public RequestBuilder centerCrop() {
        return this;
    }

    /**
     * Sets the drawable shown while the URL is read, and kept if it cannot be read.
     */
    public RequestBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Loads the model into view.
     */
    public void into(final ImageView view) {
        synchronized (current) {
            current.put(view, this);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (!(model instanceof String)) {
            return;
        }
        final String url = (String) model;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = read(url);
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (current) {
                            if (current.get(view) != RequestBuilder.this) {
                                return;
                            }
                        }
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * Reads and decodes the picture at url; null when it cannot be read.
     */
    static Bitmap read(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | ClassCastException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
