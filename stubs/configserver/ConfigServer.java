package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's config server, which can't be had here. It serves HTTP on 127.0.0.1 at a
 * free port and answers GET apk_config/api?get_apk_config&package_name=P with
 * {"status": "success", "apkconfig": ...}, the apkconfig read from P.json in its data folder; an
 * unknown package or another request gets {"status": "failed"}.
 */
public final class ConfigServer {
    private final HttpServer server;
    private final File dataDir;
    /** Each request as "METHOD uri Data-Agent=... Cache-Control=...". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public ConfigServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apk_config/api", this::answer);
        server.start();
    }

    /** The base URL to point RestAdapter at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " Data-Agent=" + exchange.getRequestHeaders().getFirst("Data-Agent")
                + " Cache-Control=" + exchange.getRequestHeaders().getFirst("Cache-Control"));
        String body = "{\"status\": \"failed\"}";
        if ("GET".equals(exchange.getRequestMethod()) && query != null && query.startsWith("get_apk_config&")) {
            for (String pair : query.split("&")) {
                File file = new File(dataDir, pair.substring(pair.indexOf('=') + 1) + ".json");
                if (pair.startsWith("package_name=") && file.isFile()) {
                    body = "{\"status\": \"success\", \"apkconfig\": "
                            + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}";
                }
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
