package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request the app sent: its path, headers, JSON body or multipart fields and files. */
public final class Request {
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The JSON body; for a multipart request, its text fields. */
    public final JsonObject body;
    /** Multipart files by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    private Request(String path, JsonObject body) {
        this.path = path;
        this.body = body;
    }

    static Request read(HttpExchange exchange) throws IOException {
        byte[] raw = StubServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request;
        if (type != null && type.startsWith("multipart/")) {
            request = new Request(exchange.getRequestURI().getPath(), new JsonObject());
            Multipart.parse(raw, type, request.body, request.files);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            request = new Request(exchange.getRequestURI().getPath(), new JsonObject());
            for (String field : new String(raw, StandardCharsets.UTF_8).split("&")) {
                int eq = field.indexOf('=');
                if (eq > 0) request.body.addProperty(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
            }
        } else {
            request = new Request(exchange.getRequestURI().getPath(),
                    StubServer.parseObject(new String(raw, StandardCharsets.UTF_8)));
        }
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        return request;
    }

    /** The body's field, matched without regard to case; null when absent. */
    public String str(String name) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            }
        }
        return null;
    }

    /** The field's value, decrypted when the app encrypted it (Crypto), else as sent; "" when absent. */
    public String plain(String name) {
        String value = str(name);
        return value == null ? "" : Crypto.decryptOrSame(value);
    }

    public String module() {
        return str("Module");
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A copy of the seed's row with its "{docs}/NAME" links pointed at this server as the request reached it. */
    public JsonObject links(JsonObject row) {
        return com.google.gson.JsonParser.parseString(row.toString().replace("{docs}", "http://" + header("Host") + "/docs")).getAsJsonObject();
    }
}
