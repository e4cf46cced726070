package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's HTTP server (the real one is not part of this project). It listens on
 * loopback and answers the endpoints the app calls: a route is a path, or a path and the "Module"
 * field of the request body. The areas under stubserver.areas register their routes (Handlers) and
 * do the real work on the seed data and on what the app submitted (Store).
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;

    /** Answers one request; its result is sent as JSON (a String is sent as it is, a Reply with its status). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A result sent with an HTTP status other than 200, or as a page (type text/html) or a file (its bytes). */
    public static final class Reply {
        public final int status;
        public final String type;
        public final Object body;

        public Reply(int status, String type, Object body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Every request the server took, oldest first (tests read what the app sent). */
    public final List<Request> requests = new ArrayList<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Handlers.registerAll(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** path is relative to the base URL, e.g. "UserValidate/UserValidate"; module may be null. */
    public void on(String path, String module, Handler handler) {
        routes.put(key(path, module), handler);
    }

    private static String key(String path, String module) {
        String p = path.replaceAll("^/+", "").toLowerCase();
        return module == null ? p : p + "#" + module.toLowerCase();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Request request = Request.read(exchange);
            synchronized (requests) {
                requests.add(request);
            }
            // The path after the first segment (the API's name) routes, so both base URLs reach one table.
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Handler handler = null;
            for (String candidate = path; handler == null && !candidate.isEmpty();
                 candidate = candidate.contains("/") ? candidate.substring(candidate.indexOf('/') + 1) : "") {
                String module = request.module();
                handler = module == null ? null : routes.get(key(candidate, module));
                if (handler == null) handler = routes.get(key(candidate, null));
            }
            byte[] document = handler == null ? document(path) : null;
            if (document != null) {
                type = java.net.URLConnection.guessContentTypeFromName(path);
                out = document;
            } else if (handler == null) {
                status = 404;
                out = ("{\"Status\":\"Failed\",\"responseCode\":\"404\",\"responseMessage\":\"No such service: "
                        + path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                Object result;
                synchronized (store) {
                    result = handler.handle(request);
                }
                if (result instanceof Reply) {
                    status = ((Reply) result).status;
                    type = ((Reply) result).type;
                    result = ((Reply) result).body;
                }
                out = result instanceof byte[] ? (byte[]) result
                        : (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = ("{\"Status\":\"Failed\",\"responseCode\":\"500\",\"responseMessage\":\"" + e + "\"}")
                    .replace("\n", " ").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Runs the server until the process ends: java stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }

    /** A document the seed links to (data/docs/NAME at /docs/NAME), as a file server serves it; null when there is none. */
    private static byte[] document(String path) throws IOException {
        if (!path.matches("docs/[\\w.-]+")) return null;
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    static JsonObject parseObject(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
