/*
 * Each test gets a fresh server on a free local port, with the AppConfig URLs pointed at it and
 * StartActivity's static lists cleared; the server is stopped after the test. Tests put response
 * bodies into answers by path, and every request is logged in requests as "METHOD path body".
 * Helpers build answers in the server's JSON form, produce fetch times, switch connectivity, read
 * grid cells and wait for background fetches.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.melrabex.core.main.data.config.AppConfig;
import com.app.splash.exit.core.util.PrefsManager;
import com.sun.net.httpserver.HttpServer;
import com.zenlavex.videocall.melrabex.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the launch-side tests: a promo server on 127.0.0.1 that AppConfig.baseUrl and imageUrl point at. */
public abstract class PromoFixture {
    /**
     * Paths as the handler sees them, without the leading slash.
     */
    static final String MAIN = "main_3/" + AppConfig.endpointSuffix, EXIT = "exit_3/" + AppConfig.endpointSuffix;
    /**
     * Concurrent collections are used because the server thread writes requests while the test
     * thread reads them.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final List<String> requests = new CopyOnWriteArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    /**
     * The original network info is kept so network(true) can restore it.
     */
    final NetworkInfo online = cm.getActiveNetworkInfo();
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A path with no answer gets an empty body.
            String path = ex.getRequestURI().getPath().substring(1), body = answers.getOrDefault(path, "");
            requests.add(ex.getRequestMethod() + " " + path + " " + new String(ex.getRequestBody().readAllBytes()));
            // Paths under images/ are answered with a PNG generated from the file name, whatever
            // answers holds.
            byte[] out = path.startsWith("images/") ? png(path.substring(7)) : body.getBytes();
            // An empty body is sent as a 404 with length 0.
            ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppConfig.imageUrl = AppConfig.baseUrl + "images/";
        // These lists are static and outlive activities, so clearing them keeps one test's apps
        // out of the next.
        StartActivity.listAppUrl.clear(); StartActivity.listAppName.clear();
        StartActivity.listAppIcons.clear(); StartActivity.bannerLink.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** An answer in the server's form: the named apps, each linking to market://details?id=<name>. */
    static String list(String... names) {
        StringJoiner data = new StringJoiner(",");
        for (String n : names) {
            data.add(String.format("{\"application_name\":\"%s\",\"application_link\":\"market://details?id=%1$s\","
                    + "\"icon\":\"%1$s.png\",\"banner\":\"%1$s_b.png\"}", n));
        }
        int n = names.length;
        return "{\"ac_link\":\"market://more?id=" + n + "\",\"privacy_link\":\"http://privacy.test/" + n + "\",\"data\":[" + data + "]}";
    }

    /** The picture served for each image file: one pixel of a colour of its own. */
    static byte[] png(String file) throws java.io.IOException {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        // TYPE_INT_RGB keeps only the low 24 bits of the hash, and the pixel is opaque.
        image.setRGB(0, 0, file.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Whether view shows the picture served for the image file. */
    static boolean shows(ImageView view, String file) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == (0xff000000 | file.hashCode());
    }

    long count(String request) {
        // Prefix match, so "GET " + EXIT counts every GET to that path whatever its body.
        return requests.stream().filter(r -> r.startsWith(request)).count();
    }

    void network(boolean on) {
        // A null active network makes the app see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
    }

    static PrefsManager prefs() {
        return PrefsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The time a fetch stores, hoursAgo hours back. */
    static String time(double hoursAgo) {
        // hoursAgo 0 gives the current time; fractions of an hour are turned into milliseconds
        // before formatting.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(new Date().getTime() - (long) (hoursAgo * 3600000)));
    }

    /** Runs the main looper until the fetch threads have brought about cond. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Runs up to 500 rounds of idle plus a 20 ms sleep, about 10 s, and stops early once cond
        // holds.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle, then the assert fails the test if cond never became true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cond.getAsBoolean());
    }

    static String cell(GridView grid, int position) {
        // Builds a fresh cell view for the position through the adapter and reads its txtname
        // text.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.txtname)).getText().toString();
    }
}
