/*
 * Stand-in for the app's news and ad configuration server, for tests and tries on this machine.
 * Run: java stubs/server/NewsServer.java PORT [DATA_FOLDER]   (the folder defaults to stubs/server)
 *   GET /news?type=KEY  the items of that news category, from news/KEY.json; [] for an unknown key
 *   GET /ad             the ad configuration, from ad.json
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class NewsServer {
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/news", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String type = query != null && query.startsWith("type=") ? query.substring(5) : "";
            // Only plain category keys name a file, so that no other file can be asked for.
            Path file = data.resolve("news").resolve(type + ".json");
            answer(exchange, type.matches("[a-z]+") && Files.isRegularFile(file) ? Files.readAllBytes(file)
                    : "[]".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/ad", exchange -> answer(exchange, Files.readAllBytes(data.resolve("ad.json"))));
        server.start();
        System.out.println("news server on port " + args[0]);
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
