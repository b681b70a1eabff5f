/*
 * Stand-in for the app's remote servers (horoscope, kundali astrology, promotions, banners, discounts,
 * radio streams), which can't be reached here. One small HTTP server on 127.0.0.1, at the port of the
 * app's base-URL setting (string resource base_url). Each API registers its paths in register() below and
 * answers from the request, not with a fixed reply. Runs in-process (tests, the README's start) or alone
 * through main.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {

    public static final int PORT = 8765;

    /** One API call: the method, the path, the query and form parameters, and the body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
            parse(query);
            if (body != null && !body.trim().startsWith("{") && !body.trim().startsWith("[")) {
                parse(body);
            }
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    /** Answers one path: a JSON text, or null for 404. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final Map<String, Handler> routes = new LinkedHashMap<>();
    private static HttpServer server;
    /** Held for the rest of this process once it has served: one process at a time owns the port. */
    private static FileChannel portLock;

    private StandInServer() {
    }

    /** Routes a path prefix to a handler. The longest matching prefix answers. */
    public static synchronized void route(String pathPrefix, Handler handler) {
        routes.put(pathPrefix, handler);
    }

    private static void register() {
        KundaliApi.register();
        MatchApi.register();
        HoroscopeApi.register();
        PromotionApi.register();
        RadioApi.register();
    }

    /** Starts the server unless it runs; waits while another process holds the port. */
    public static synchronized void start() throws IOException, InterruptedException {
        if (server != null) {
            return;
        }
        if (routes.isEmpty()) {
            register();
        }
        if (portLock == null) {
            portLock = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "standin-" + PORT + ".lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE);
            portLock.lock();
        }
        long deadline = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 16);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        server.createContext("/", StandInServer::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String path = exchange.getRequestURI().getPath();
            Handler handler = null;
            String best = "";
            synchronized (StandInServer.class) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (path.startsWith(e.getKey()) && e.getKey().length() > best.length()) {
                        best = e.getKey();
                        handler = e.getValue();
                    }
                }
            }
            Object answer = handler == null ? null : handler.handle(new Request(exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(), body.toString(StandardCharsets.UTF_8)));
            if (answer == null) {
                status = 404;
                reply = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                reply = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            reply = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT + "/");
    }
}
