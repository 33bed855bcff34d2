package stubs.server;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubServer.Encoding.FILE;
import static stubs.server.StubServer.Encoding.JSON;

/**
 * Stand-in part: the web pages the app opens on ServerConfig's res host (feedback, film request and
 * disclaimer under /userback/, the online play page under /online/), files of stubs/data/web. The two
 * forms post here; each message is kept in "feedback" of stubs/data/web.json.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register() {
        add("res.main", "/userback/submit", JSON, request -> {
            if (request.get("content", "").trim().isEmpty()) {
                return obj("code", 0, "msg", "empty");
            }
            data().getAsJsonArray("feedback").add(obj("type", request.get("type", "feedback"),
                    "device", request.get("device", ""), "contact", request.get("contact", ""),
                    "content", request.get("content", "")));
            return obj("code", 1);
        });
        add("res.main", "/userback/*", FILE, request -> "web" + request.path);
        add("res.main", "/online/*", FILE, request -> "web" + request.path);
    }
}
