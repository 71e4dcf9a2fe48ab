// Stand-in for the image loader's request c.c.a.l: shows a drawable id at once, or reads a URL in the background.
package c.c.a;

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

public class l {
    /**
     * The latest request for each view, so a late picture never lands on a view since given to another request.
     */
    public static final Map<ImageView, l> current = new WeakHashMap<>();

    public Object model;
    public int placeholder;
    public c.c.a.c.d.a.l option;
    public c.c.a.c.d.a.i transformation;

    public l(Object model) {
        this.model = model;
    }

    /**
     * Keeps the option and transformation; this loader does not apply them.
     */
    public l b(c.c.a.c.d.a.l option, c.c.a.c.d.a.i transformation) {
        this.option = option;
        this.transformation = transformation;
        return this;
    }

    /**
     * Sets the drawable shown while the URL is read, and kept if it cannot be read.
     */
    public l a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Loads the model into view.
     */
    public void a(final ImageView view) {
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
                            if (current.get(view) != l.this) {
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
