// Stand-in for the app's backend (AppUtils.BASE_URL), which can't be reached from here: takes the
// registrations that SplashActivity posts and keeps the users in memory.
// Start: java stubs/server/backend/Backend.java PORT
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {

    /** The registered users' form fields. */
    public static final List<Map<String, String>> users = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Serves POST .../addUsers on this machine's loopback; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // The app's base URL is a setting, so addUsers is taken under any path.
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] nameValue = field.split("=", 2);
                if (nameValue.length == 2) {
                    form.put(URLDecoder.decode(nameValue[0], UTF_8), URLDecoder.decode(nameValue[1], UTF_8));
                }
            }
            int status = 400;
            String answer = "{\"error\":\"Email is required\"}";
            if (!form.getOrDefault("Email", "").isEmpty()) {
                // The server's one thread takes the requests in turn.
                users.add(form);
                int id = users.size();
                System.out.println("registered user " + id + ": " + form);
                status = 200;
                answer = "{\"id\":" + id + "}";
            }
            byte[] body = answer.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
