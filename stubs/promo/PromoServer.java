// Stand-in for the promo server (the app's "more apps" backend), which cannot be had: serves the app lists and their images from data files here.
// Run: java stubs/promo/PromoServer.java <port, 0 = any free one> [data dir, default stubs/promo]
// GET  main_3/<suffix>  -> main_3.json (start and home screens)
// GET  exit_3/<suffix>  -> exit_3.json (exit screen)
// POST launch_3/<suffix> with app_name=<name> -> the first-start report; logged, answered {"status":"ok"}
// GET  images/<file>.png -> that icon or banner file of the data dir, which the lists name (the app's AppConfig.imageUrl)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PromoServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/promo");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/main_3/", ex -> send(ex, 200, Files.readAllBytes(dir.resolve("main_3.json"))));
        server.createContext("/exit_3/", ex -> send(ex, 200, Files.readAllBytes(dir.resolve("exit_3.json"))));
        server.createContext("/launch_3/", ex -> {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("promo: first start reported for " + ex.getRequestURI().getPath() + ": " + form);
            send(ex, 200, "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", ex -> {
            Path png = dir.resolve(Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
            boolean found = png.toString().endsWith(".png") && Files.isRegularFile(png);
            send(ex, found ? 200 : 404, found ? Files.readAllBytes(png) : "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", ex -> send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8)));
        server.start();
        System.out.println("promo: serving " + dir + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void send(HttpExchange ex, int code, byte[] body) throws java.io.IOException {
        System.out.println("promo: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", code == 200 && ex.getRequestURI().getPath().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
