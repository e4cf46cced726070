package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: the seed (seed.json: users, schools, classes, students, teachers ...)
 * and what the app submitted, kept per kind in the order it came. Handlers read and write it.
 */
public final class Store {
    public final JsonObject seed;
    private final Map<String, List<JsonObject>> kept = new LinkedHashMap<>();

    Store() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            seed = in == null ? new JsonObject()
                    : StubServer.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the top-level arrays of another seed file (an area's own, e.g. "seed-exams.json") to the seed. */
    public void load(String resource) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            JsonObject more = StubServer.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                if (seed.has(e.getKey()) && seed.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                    seed.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed's array of that name (empty when absent). */
    public List<JsonObject> seed(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement array = seed.get(name);
        if (array instanceof JsonArray) {
            for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first seed row of that name whose field equals value (ignoring case), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject row : seed(name)) {
            if (row.has(field) && row.get(field).getAsString().equalsIgnoreCase(value)) return row;
        }
        return null;
    }

    /** What the app submitted of this kind, oldest first (a live list: handlers add to it). */
    public List<JsonObject> kept(String kind) {
        return kept.computeIfAbsent(kind, k -> new ArrayList<>());
    }
}
