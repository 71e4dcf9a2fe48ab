package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.melrabex.core.main.data.config.AppConfig;
import com.app.splash.exit.core.util.PrefsManager;
import com.sun.net.httpserver.HttpServer;
import com.zenlavex.videocall.melrabex.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helper: a promo server on 127.0.0.1 that AppConfig.baseUrl points at, with what it was asked. */
class PromoFake {
    static final String MAIN = "main_3/" + AppConfig.endpointSuffix, EXIT = "exit_3/" + AppConfig.endpointSuffix;
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final HttpServer server;

    PromoFake() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath().substring(1), body = answers.get(path);
            requests.add(ex.getRequestMethod() + " " + path + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = (body == null ? "none" : body).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        StartActivity.listAppUrl.clear(); StartActivity.listAppName.clear();
        StartActivity.listAppIcons.clear(); StartActivity.bannerLink.clear();
    }

    /** An answer in the server's form: apps named as given, each linking to market://details?id=<name>. */
    static String list(String... names) {
        StringBuilder data = new StringBuilder();
        for (String n : names) {
            data.append(data.length() == 0 ? "" : ",").append("{\"application_name\":\"").append(n)
                .append("\",\"application_link\":\"market://details?id=").append(n)
                .append("\",\"icon\":\"").append(n).append(".png\",\"banner\":\"").append(n).append("_b.png\"}");
        }
        return "{\"ac_link\":\"market://more?id=" + names.length + "\",\"privacy_link\":\"http://privacy.test/"
                + names.length + "\",\"data\":[" + data + "]}";
    }

    long count(String request) {
        synchronized (requests) {
            return requests.stream().filter(r -> r.startsWith(request)).count();
        }
    }

    static PrefsManager prefs() {
        return PrefsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The time the screens store with a fetch, hoursAgo hours back. */
    static String time(double hoursAgo) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(new Date().getTime() - (long) (hoursAgo * 3600000)));
    }

    /** Runs the main looper until the fetch threads have brought about cond. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cond.getAsBoolean());
    }

    static String cell(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(R.id.txtname)).getText().toString();
    }
}
