// Stands in for the app's outside servers on loopback: the channel worker, the update server (with a file to download) and the auth (licence) worker, which always refuses.
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;

/**
 * java stubs/server/replacement/ReplacementServer.java [port] [data dir] [worker key]
 * GET  /v1/channels                  data/channels.json, 401 unless "Authorization: Bearer KEY"
 * GET  /update/NAME                  data/update-NAME.json (optional, force, maintenance, blocked)
 * GET  /download/NAME                data/download/NAME
 * GET  /v1/auth/check                not valid
 * POST /v1/auth/activate-key         invalid key
 * GET  /v1/auth/pair-code            a fresh code, which never pairs
 * POST /v1/auth/report-violation     accepted
 * "${BASE}" in a served JSON file becomes this server's address.
 */
public final class ReplacementServer {
    public static final String DEFAULT_KEY = "YOUR_WORKER_API_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787,
                Path.of(args.length > 1 ? args[1] : "stubs/server/data"), args.length > 2 ? args[2] : DEFAULT_KEY);
        System.out.println("replacement server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on 127.0.0.1 (port 0: any free port); stop it with server.stop(0). */
    public static HttpServer start(int port, Path data, String workerKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/channels", ex -> {
            if (("Bearer " + workerKey).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                sendFile(ex, data.resolve("channels.json"));
            } else {
                send(ex, 401, "{\"success\":false,\"error\":\"Unauthorized\"}");
            }
        });
        server.createContext("/update/", ex -> sendFile(ex, data.resolve("update-" + name(ex) + ".json")));
        server.createContext("/download/", ex -> sendFile(ex, data.resolve("download").resolve(name(ex))));
        server.createContext("/v1/auth/check", ex -> send(ex, 200,
                "{\"success\":false,\"is_blocked\":false,\"message\":\"This device is not activated.\"}"));
        server.createContext("/v1/auth/activate-key", ex -> send(ex, 200, "{\"success\":false,\"message\":\"Invalid Key\"}"));
        server.createContext("/v1/auth/pair-code", ex -> send(ex, 200,
                "{\"code\":\"" + String.format("%06d", RANDOM.nextInt(1_000_000)) + "\"}"));
        server.createContext("/v1/auth/report-violation", ex -> send(ex, 200, "{\"success\":true}"));
        server.start();
        return server;
    }

    private static String name(HttpExchange ex) {
        String path = ex.getRequestURI().getRawPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void sendFile(HttpExchange ex, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "{\"success\":false,\"error\":\"Not found\"}");
        } else if (file.toString().endsWith(".json")) {
            send(ex, 200, Files.readString(file).replace("${BASE}", "http://" + ex.getRequestHeaders().getFirst("Host")));
        } else {
            send(ex, 200, Files.readAllBytes(file));
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json");
        send(ex, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
