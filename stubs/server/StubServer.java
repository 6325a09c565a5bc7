/*
 * Stand-in for the two hosts the app talks to and that can't be had here: the wallpaper host
 * (the JSON manifest at R.string.config_wallpaper_manifest_url and its images) and the purchase
 * API behind RemoteRepository (R.string.config_purchase_api_url). Both settings point at this
 * server on 127.0.0.1:18080. Files are served from stubs/server/files.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class StubServer {
    public static final int PORT = 18080;

    public final HttpServer server;
    public final File root;
    // Order ids the purchase API has accepted; a second push of one is refused.
    public final Set<String> orders = new HashSet<>();

    public StubServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/purchases", this::purchase);
        server.createContext("/", this::file);
    }

    public static void main(String[] args) throws IOException {
        new StubServer(new File(args.length > 0 ? args[0] : "stubs/server/files")).start();
        System.out.println("stub server on http://127.0.0.1:" + PORT + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Takes order_id, user_id, app_name and type as a form; answers result "0" for a new order and
     * "1" for an order id it already holds.
     */
    public void purchase(HttpExchange exchange) throws IOException {
        String orderId = null;
        for (String pair : new String(readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("order_id")) {
                orderId = URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        String result;
        synchronized (orders) {
            result = orderId != null && orders.add(orderId) ? "0" : "1";
        }
        send(exchange, 200, "application/json", ("{\"result\":\"" + result + "\"}").getBytes("UTF-8"));
    }

    public void file(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        send(exchange, 200, file.getName().endsWith(".json") ? "application/json" : "image/png", Files.readAllBytes(file.toPath()));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public void citrus() {}
}
