/*
 * Stand-in for the app's update server (app-updates.example, not served here): a JDK HttpServer on
 * 127.0.0.1 that answers GET /getVersion?av=N with the text of a JSON data file (re-read on every
 * request) and 404 for any other path. The app reaches it as an HTTP proxy, so request lines carry
 * absolute URIs (GET http://app-updates.example/getVersion?av=49); only the URI's path is matched.
 */
package example.updates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class UpdateServer {

    private final HttpServer server;

    private final Path dataFile;

    private UpdateServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port). */
    public static UpdateServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UpdateServer updates = new UpdateServer(http, dataFile);
        http.createContext("/", updates::handle);
        http.start();
        return updates;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // For a proxy-style request this is the absolute URI; getPath() is "/getVersion" either way.
        URI uri = exchange.getRequestURI();
        boolean known = "/getVersion".equals(uri.getPath());
        byte[] body = known ? Files.readAllBytes(dataFile) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println("UpdateServer: GET " + uri + " -> " + new String(body, StandardCharsets.UTF_8).trim());
    }
}
