/*
 * Stand-in for the theme catalogue server (the real one is not part of the app): serves the
 * categories and pages of themes of catalogue.txt, and a placeholder thumbnail, over HTTP.
 * Start: java stubs/catalogue/CatalogueServer.java [port] [data file]
 */
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the data file's pipe-separated lines into categories (key to name, in file order) and
 * themes grouped by category key, then serves them on the loopback address: /categories as a JSON
 * array, /themes?key=K&page=N as page N of four themes with a hasMore flag, /thumb paths as PNG
 * files from the data file's folder, and anything else as 404.
 */
public final class CatalogueServer {
    private static final int PAGE_SIZE = 4;
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Map<String, List<String[]>> themes = new LinkedHashMap<>();
    private final Path dir;
    public final HttpServer server;

    public CatalogueServer(int port, Path data) throws IOException {
        dir = data.toAbsolutePath().getParent();
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|");
            if (f[0].equals("category")) {
                categories.put(f[1], f[2]);
            } else if (f[0].equals("theme")) {
                themes.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String base = "http://127.0.0.1:" + port();
        byte[] body;
        String type = "application/json";
        if (path.equals("/categories")) {
            List<String> items = new ArrayList<>();
            categories.forEach((key, name) -> items.add("{\"name\":" + quote(name) + ",\"key\":" + quote(key) + "}"));
            body = ("[" + String.join(",", items) + "]").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/themes") && query != null) {
            Matcher m = Pattern.compile("key=([^&]*)&page=(\\d+)").matcher(query);
            m.find();
            List<String[]> all = themes.getOrDefault(m.group(1), new ArrayList<>());
            int from = Math.min(all.size(), Integer.parseInt(m.group(2)) * PAGE_SIZE);
            int to = Math.min(all.size(), from + PAGE_SIZE);
            List<String> items = new ArrayList<>();
            for (String[] t : all.subList(from, to)) {
                items.add("{\"title\":" + quote(t[2]) + ",\"packageName\":" + quote(t[3]) + ",\"thumbUrl\":\"" + base + "/thumb.png\""
                        + (t[4].equals("yes") ? ",\"thumbUrlGif\":\"" + base + "/thumb_anim.png\"" : "") + "}");
            }
            body = ("{\"items\":[" + String.join(",", items) + "],\"hasMore\":" + (to < all.size()) + "}").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/thumb")) {
            body = Files.readAllBytes(dir.resolve(path.substring(1)));
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        CatalogueServer server = new CatalogueServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/catalogue/catalogue.txt"));
        System.out.println("catalogue on port " + server.port());
    }
}
