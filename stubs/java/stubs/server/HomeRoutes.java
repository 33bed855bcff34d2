package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubServer.Encoding.DES;

/**
 * Stand-in part: the home page's area report (job 5). getCardInfo (VideoRoutes) names the page the app
 * fetches for its IP ("area" of stubs/data/home.json, a file under stubs/data/media); the app posts that
 * page here and gets the area it names back.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register() {
        // ReportObserver: fields ip, page -> {status, ipjson} read by CityIpCallback
        add("api.main", "/app/android_v3.2/reportArea.php", DES, request -> {
            JsonObject page;
            try {
                page = new JsonParser().parse(request.get("page", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return obj("status", 1);
            }
            data().getAsJsonArray("area_reports").add(obj("ip", request.get("ip", ""), "city", page.get("city")));
            return obj("status", 0, "ipjson", page);
        });
    }
}
