package app.network;

import app.melrabex.core.main.data.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the promo server at AppConfig.baseUrl. Requests run on the calling thread, so callers
 * start them on a thread of their own.
 */
public class ApiClient {

    /**
     * Receives the answer: a 2xx code goes to onSuccess, anything else to onFailure, with -1 when
     * no answer came at all.
     */
    public interface ResponseCallback {
        void onSuccess(int response, String rs);

        void onFailure(int response, String rs);
    }

    /**
     * Requests AppConfig.baseUrl + path: a GET, or when post is true a POST of params as a form body.
     */
    public static void request(String params, String path, boolean post, ResponseCallback callback) {
        int code = -1;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? connection.getResponseMessage() : read(in);
            connection.disconnect();
        } catch (Exception e) {
            callback.onFailure(code, e.toString());
            return;
        }
        if (code >= 200 && code < 300) {
            callback.onSuccess(code, body);
        } else {
            callback.onFailure(code, body);
        }
    }

    public static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
