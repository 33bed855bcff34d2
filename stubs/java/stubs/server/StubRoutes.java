package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in part: the route table of {@link StubServer}. Each area of the app registers its routes in a
 * class of its own (XxxRoutes.register(), listed in the static block below) and keeps its data in its own
 * stubs/data/xxx.json; the helpers here answer from that data by the request's parameters.
 */
final class StubRoutes {

    /** Answers a decoded request with a JsonElement (or a String sent as it is; for FILE, a path under stubs/data). */
    interface Handler {
        Object handle(StubServer.Request request) throws Exception;
    }

    static final class Route {
        final StubServer.Encoding encoding;
        final Handler handler;

        Route(StubServer.Encoding encoding, Handler handler) {
            this.encoding = encoding;
            this.handler = handler;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        ConfigRoutes.register();
        VideoRoutes.register();
        UserRoutes.register();
        LiveRoutes.register();
        SoybeanRoutes.register();
        CinemaRoutes.register();
        HomeRoutes.register();
        AdsRoutes.register();
        WebRoutes.register();
    }

    private StubRoutes() {
    }

    /**
     * Registers a route. host: "api.main" for api.first.example / api.second.example / api.backup-host.example
     * (any ServerConfig subdomain likewise), a full name such as "stat.example", or "*" for any host.
     * path: as sent, from the root; a trailing "*" matches any rest.
     */
    static void add(String host, String path, StubServer.Encoding encoding, Handler handler) {
        if (ROUTES.put(host + path, new Route(encoding, handler)) != null) {
            throw new IllegalStateException("stub server: route " + host + path + " twice");
        }
    }

    static Route find(String host, String path) {
        Route route = ROUTES.get(host + path);
        if (route == null) {
            route = ROUTES.get("*" + path);
        }
        for (int slash = path.lastIndexOf('/'); route == null && slash >= 0; slash = path.lastIndexOf('/', slash - 1)) {
            String prefix = path.substring(0, slash + 1) + "*";
            route = ROUTES.containsKey(host + prefix) ? ROUTES.get(host + prefix) : ROUTES.get("*" + prefix);
        }
        return route;
    }

    // ---- helpers for the handlers ----

    static JsonObject data() {
        return StubServer.data();
    }

    /** An object from key/value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], json(pairs[i + 1]));
        }
        return object;
    }

    static JsonElement json(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return com.google.gson.JsonNull.INSTANCE;
    }

    /** The string value of an element's field, "" when absent. */
    static String str(JsonElement element, String field) {
        JsonElement value = element.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The items of list whose field equals value (compared as strings). */
    static JsonArray where(JsonArray list, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : list) {
            if (str(item, field).equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The first item of list whose field equals value, or null. */
    static JsonObject first(JsonArray list, String field, String value) {
        JsonArray found = where(list, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Page page (from first, counted from firstPage) of size items. */
    static JsonArray page(JsonArray list, int page, int firstPage, int size) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - firstPage) * size); i < list.size() && result.size() < size; i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /** The largest value of a numeric field plus one: the id of a new item. */
    static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement item : list) {
            try {
                max = Math.max(max, Integer.parseInt(str(item, field)));
            } catch (NumberFormatException ignored) {
                // not a number: not counted
            }
        }
        return max + 1;
    }
}
