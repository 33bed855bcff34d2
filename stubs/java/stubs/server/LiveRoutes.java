package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.first;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubRoutes.str;
import static stubs.server.StubServer.Encoding.DES;

/**
 * Stand-in part: the live TV server (LiveApi, base ServerConfig.liveUrl): the channel list by group and a
 * channel's stream address. Data: "live" of stubs/data/live.json. Success is code 1.
 */
final class LiveRoutes {

    private static final String APP = "/app/android_v3.2/";

    private LiveRoutes() {
    }

    static void register() {
        // LiveResult: one LiveItem per group, its channels as LiveBean rows (type 0)
        add("live.main", APP + "getLive.php", DES, request -> {
            JsonArray groups = new JsonArray();
            for (JsonElement group : data().getAsJsonArray("live")) {
                JsonArray channels = new JsonArray();
                for (JsonElement channel : group.getAsJsonObject().getAsJsonArray("channels")) {
                    channels.add(obj("id", str(channel, "id"), "title", str(channel, "title"),
                            "img_url", str(channel, "img_url"), "type", 0));
                }
                groups.add(obj("title", str(group, "title"), "data", channels));
            }
            return obj("code", 1, "data", groups);
        });
        // LiveVideo: the stream of channel id
        add("live.main", APP + "getLiveVideo.php", DES, request -> {
            for (JsonElement group : data().getAsJsonArray("live")) {
                JsonObject channel = first(group.getAsJsonObject().getAsJsonArray("channels"), "id", request.get("id", ""));
                if (channel != null) {
                    return obj("code", 1, "playurl", str(channel, "stream"));
                }
            }
            return obj("code", 0, "msg", "no channel");
        });
    }
}
