package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubServer.Encoding.JSON;

/**
 * Stand-in part: the own-ad statistics report (job 60) and the player's play reports. Data: "ad_statistics"
 * and "play_reports" of stubs/data/ads.json (the plans reported, the reports received).
 */
final class AdsRoutes {

    private AdsRoutes() {
    }

    static void register() {
        // AdApiService.reportStatistic(data = JSON list of SticAdInfo): kept; data.code > 0 tells the app it is in
        add("api.main", "/api/v6/ad/statistic", JSON, request -> {
            JsonArray plans = new JsonParser().parse(request.get("data", "[]")).getAsJsonArray();
            data().getAsJsonArray("ad_statistics").addAll(plans);
            return obj("status", 0, "data", obj("code", plans.size() + 1));
        });
        // ReportManager: one play report (type, id, index, play_status, ...) as a form
        add("api.main", "/app/android_v3.2/reportPlay.php", JSON, request -> {
            data().getAsJsonArray("play_reports").add(new Gson().toJsonTree(request.params));
            return obj("code", 200, "msg", "ok");
        });
    }
}
