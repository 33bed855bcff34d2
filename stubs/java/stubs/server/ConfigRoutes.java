package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubRoutes.str;
import static stubs.server.StubServer.Encoding.DES;
import static stubs.server.StubServer.Encoding.FILE;
import static stubs.server.StubServer.Encoding.JSON;

/**
 * Stand-in part: the app config, the ad configs, the own ads and the user portrait (jobs 2, 3 and 60),
 * and the media files. Data: "config", "ad_config", "own_ads", "portrait" of stubs/data/server.json.
 */
final class ConfigRoutes {

    private ConfigRoutes() {
    }

    static void register() {
        // ConfigApiService.getConfig -> ConfigResult
        add("cfg.main", "/api/v6/config", DES, request -> obj("code", 200, "data", data().get("config")));
        // the third-party ad slots -> AdConfigResult
        add("cfg.main", "/api/v6/adConfig", DES, request -> obj("code", 200, "data", data().get("ad_config")));
        // AdApiService.getAdConfig -> YrAdConfigResult: the own-ad slot ids
        add("api.main", "/api/v6/ad/config", DES, request -> obj("status", 0, "data", ownAds().get("slots")));
        // AdApiService.getAdInfo(app_id, portrait, portrait_key, custom) -> YrAdInfoResult
        add("api.main", "/api/v6/ad/info", DES, ConfigRoutes::adInfo);
        // AdApiService.getAdStat(sign, timestamp, url): the stat is kept
        add("api.main", "/api/v6/ad/stat", JSON, request -> {
            data().getAsJsonArray("ad_stats").add(obj("path", request.path, "timestamp", request.get("timestamp", "")));
            return obj("code", 200, "msg", "ok");
        });
        // AppContext.reportInstalledApps (ServerConfig.portraitAdUrl): the installed apps give the portrait
        add("api.third.example", "/portrait", JSON, ConfigRoutes::portrait);
        // media: images, videos and pages under stubs/data/media
        add("*", "/media/*", FILE, request -> request.path.substring(1));
    }

    private static JsonObject ownAds() {
        return data().getAsJsonObject("own_ads");
    }

    /**
     * The plan of the requested slot that matches the user's portrait best: one whose portrait tag the user has,
     * else one for everybody (empty tag). status 1 when the slot has no plan.
     */
    private static Object adInfo(StubServer.Request request) {
        String slot = request.get("app_id", "0");
        String portrait = "," + request.get("portrait", "") + ",";
        JsonObject chosen = null;
        for (JsonElement plan : StubRoutes.where(ownAds().getAsJsonArray("plans"), "slot", slot)) {
            String tag = str(plan, "portrait");
            if (tag.isEmpty() && chosen == null || !tag.isEmpty() && portrait.contains("," + tag + ",")) {
                chosen = plan.getAsJsonObject();
            }
        }
        return chosen == null ? obj("status", 1, "msg", "no ad") : obj("status", 0, "data", chosen);
    }

    /**
     * The installed app names ("A|B|C") matched against the tag keywords of the data: the portrait is the
     * tags found, its key their hash, custom the app count. Kept per device.
     */
    private static Object portrait(StubServer.Request request) {
        JsonObject rules = data().getAsJsonObject("portrait");
        String apps = request.get("apps", "").toLowerCase(Locale.ROOT);
        TreeSet<String> tags = new TreeSet<>();
        for (Map.Entry<String, JsonElement> tag : rules.getAsJsonObject("tags").entrySet()) {
            for (JsonElement word : tag.getValue().getAsJsonArray()) {
                if (apps.contains(word.getAsString())) {
                    tags.add(tag.getKey());
                }
            }
        }
        String portrait = String.join(",", tags);
        int count = apps.isEmpty() ? 0 : apps.split("\\|").length;
        JsonObject feature = obj("portrait", portrait, "version", str(rules, "version"),
                "portrait_key", Integer.toHexString(portrait.hashCode()), "custom", "apps=" + count);
        data().getAsJsonObject("portraits").add(request.get("device", request.headers.getOrDefault("device", "")), feature);
        return obj("code", 200, "data", feature);
    }
}
