/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's
 * HttpServer) on 127.0.0.1 that serves the operator numbers (EthioTel/getApi.php and
 * EthioTel/getJson.php), the adverts that have not expired (advertManager/api/advert/getNotExpired)
 * and the advert images, all from files under its data folder (stubs/backend/data by default).
 * The app reaches it once Constants.ethioTelJsonUrl, webAPIUrl and webAdvertAPIUrl point at it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

public class PrepaidBackend {
    private final File dataDir;
    private final HttpServer server;

    /** Starts serving dataDir on 127.0.0.1 at port (0 picks a free one). */
    public PrepaidBackend(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's root, ending in a slash, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("/advertManager/api/advert/getNotExpired")) {
            body = notExpiredAdverts().getBytes(StandardCharsets.UTF_8);
        } else {
            // EthioTel/getApi.php answers with the file EthioTel/getApi.json, and so on.
            File file = new File(dataDir, path.replaceFirst("\\.php$", ".json"));
            if (path.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file.toPath());
            if (path.endsWith(".png")) type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {"advert": [...]} with the entries of advertManager/adverts.json whose "expires" day has not passed. */
    private String notExpiredAdverts() throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, "advertManager/adverts.json").toPath()), StandardCharsets.UTF_8);
        JsonArray current = new JsonArray();
        for (JsonElement advert : JsonParser.parseString(text).getAsJsonArray()) {
            LocalDate expires = LocalDate.parse(advert.getAsJsonObject().get("expires").getAsString());
            if (!expires.isBefore(LocalDate.now())) current.add(advert);
        }
        JsonObject reply = new JsonObject();
        reply.add("advert", current);
        return reply.toString();
    }
}
