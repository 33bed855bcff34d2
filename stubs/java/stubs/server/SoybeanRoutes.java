package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.first;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubRoutes.page;
import static stubs.server.StubRoutes.str;
import static stubs.server.StubRoutes.where;
import static stubs.server.StubServer.Encoding.JSON;
import static stubs.server.StubServer.Encoding.TABLE;

/**
 * Stand-in part: the soybean short-content engine (MovieApi / ShopMovieApi on api.movie.example, its stat and
 * config hosts; answers as {status: 200, msg, data}, table-encoded) and the short-video columns
 * (AdConfigService / ApiService under /app/android_v3.2/soybean/ on api.main; plain JSON, code 0).
 * Data: "soybean" of stubs/data/soybean.json; praise, follows, stats and the like are kept in memory.
 */
final class SoybeanRoutes {

    private static final String ENGINE = "api.movie.example";
    private static final String COLUMNS = "/app/android_v3.2/soybean/";

    private SoybeanRoutes() {
    }

    static void register() {
        // the local paths and the same paths under /shop (GlobalFlags.isRemoteApiEnabled)
        for (String prefix : new String[]{"", "/shop"}) {
            add(ENGINE, prefix + "/v4-em/tab", TABLE, request -> ok(obj("list", soybean().get("tabs"))));
            add(ENGINE, prefix + "/v4-em/content", TABLE, SoybeanRoutes::content);
            add(ENGINE, prefix + "/v4-em/find-like", TABLE, SoybeanRoutes::findLike);
            add(ENGINE, prefix + "/v4-em/comment", TABLE, SoybeanRoutes::comments);
            add(ENGINE, prefix + "/v4-em/default/thumb-up", TABLE, SoybeanRoutes::thumbUp);
            add(ENGINE, prefix + "/v4-em/gif-list", TABLE, SoybeanRoutes::gifList);
            add(ENGINE, prefix + "/v4-em/picture/barrage-list", TABLE, request -> {
                JsonElement list = soybean().getAsJsonObject("barrages").get(request.get("picture_id", ""));
                return ok(obj("barrageList", list == null ? new JsonArray() : list));
            });
            add(ENGINE, prefix + "/v4-em/picture/thumb-up", TABLE, SoybeanRoutes::pictureThumbUp);
            add(ENGINE, prefix + "/v5/content/recommend", TABLE, request -> ok(page(contents(), 1, 1, 4)));
        }
        add("config.example", "/api/v3-em/config", TABLE, request -> ok(soybean().get("config")));
        for (String kind : new String[]{"runtime", "column", "content", "down", "run"}) {
            add("stat.example", "/stat/" + kind, TABLE, request -> {
                soybean().getAsJsonObject("stats").getAsJsonArray(kind).add(fields(request));
                return ok(JsonNull.INSTANCE);
            });
        }

        add("api.main", COLUMNS + "getColumnList.php", JSON, request -> done("columnList", soybean().get("columns")));
        add("api.main", COLUMNS + "getSpecialList.php", JSON, SoybeanRoutes::specialList);
        add("api.main", COLUMNS + "getIssueMessages.php", JSON, request ->
                done("videoList", page(marked(where(videos(), "authorId", request.get("up_id", ""))), request.getInt("page", 1), 1, 5)));
        add("api.main", COLUMNS + "getVideoList.php", JSON, request ->
                done("videoList", page(marked(startingAt(videos(), "id", request.get("video_id", ""))), request.getInt("page", 1), 1, 5)));
        add("api.main", COLUMNS + "praiseVideo.php", JSON, SoybeanRoutes::praiseVideo);
        add("api.main", COLUMNS + "follow.php", JSON, SoybeanRoutes::follow);
        add("api.main", COLUMNS + "reportDislike.php", JSON, request -> record("video_stats", "dislike", request));
        add("api.main", COLUMNS + "reportPlay.php", JSON, request -> {
            JsonObject video = first(videos(), "id", request.get("video_id", ""));
            if (video != null) {
                video.addProperty("playNum", video.get("playNum").getAsInt() + 1);
            }
            return done(null, null);
        });
        add("api.main", COLUMNS + "inspectAttention.php", JSON, request ->
                obj("status", 0, "attention_status", newestFollowed() > soybean().get("attention_seen").getAsInt()));
        add("api.main", COLUMNS + "uploadVideoInfo.php", JSON, request -> record("video_stats", "video_info", request));
        add("api.main", COLUMNS + "uploadVideoPlayer.php", JSON, request -> record("video_stats", "video_player", request));
    }

    private static JsonObject soybean() {
        return data().getAsJsonObject("soybean");
    }

    private static JsonArray contents() {
        return soybean().getAsJsonArray("contents");
    }

    private static JsonArray videos() {
        return soybean().getAsJsonArray("videos");
    }

    /** The engine's answer: status 200 with the data. */
    private static JsonObject ok(JsonElement data) {
        return obj("status", 200, "msg", "ok", "data", data);
    }

    /** The columns' answer: code and status 0, with the list under its key. */
    private static JsonObject done(String key, JsonElement list) {
        JsonObject answer = obj("code", 0, "status", 0);
        if (key != null) {
            answer.add(key, list);
        }
        return answer;
    }

    private static JsonObject fields(StubServer.Request request) {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            record.addProperty(field.getKey(), field.getValue());
        }
        record.addProperty("device", request.headers.getOrDefault("device", ""));
        return record;
    }

    private static JsonObject record(String list, String kind, StubServer.Request request) {
        JsonObject record = fields(request);
        record.addProperty("kind", kind);
        soybean().getAsJsonArray(list).add(record);
        return done(null, null);
    }

    /** The items of list from the one whose field equals value on (all of them when none does). */
    private static JsonArray startingAt(JsonArray list, String field, String value) {
        JsonArray result = new JsonArray();
        boolean found = where(list, field, value).size() == 0;
        for (JsonElement item : list) {
            found |= str(item, field).equals(value);
            if (found) {
                result.add(item);
            }
        }
        return result;
    }

    /** A page of a tab: content_type is the tab id, content_page counts from 1, 5 a page. */
    private static Object content(StubServer.Request request) {
        JsonArray list = where(contents(), "tab", request.get("content_type", ""));
        return ok(obj("domain", soybean().get("domain"), "scenes", 0,
                "list", page(list, request.getInt("content_page", 1), 1, 5)));
    }

    /** The short videos from content_id on, 5 a page. */
    private static Object findLike(StubServer.Request request) {
        JsonArray list = startingAt(where(contents(), "type", "1"), "id", request.get("content_id", ""));
        return ok(obj("domain", soybean().get("domain"), "scenes", 0,
                "list", page(list, request.getInt("content_page", 1), 1, 5)));
    }

    /** The comments of content_id after the one whose id is index_id (0: from the start), 10 at a time. */
    private static Object comments(StubServer.Request request) {
        int after = request.getInt("index_id", 0);
        JsonArray result = new JsonArray();
        for (JsonElement comment : where(soybean().getAsJsonArray("comments"), "content_id", request.get("content_id", ""))) {
            if (Integer.parseInt(str(comment, "id")) > after && result.size() < 10) {
                result.add(comment);
            }
        }
        return ok(result);
    }

    /** type 1 praises the content, any other type takes the praise back. */
    private static Object thumbUp(StubServer.Request request) {
        JsonObject content = first(contents(), "id", request.get("content_id", ""));
        if (content == null) {
            return obj("status", 404, "msg", "no such content");
        }
        boolean praise = request.getInt("type", 1) == 1;
        if (content.get("praiseTag").getAsBoolean() != praise) {
            content.addProperty("praiseTag", praise);
            content.addProperty("praiseNum", String.valueOf(Integer.parseInt(str(content, "praiseNum")) + (praise ? 1 : -1)));
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The pictures of a content by its edit id (content_bj_id). */
    private static Object gifList(StubServer.Request request) {
        JsonElement pictures = soybean().getAsJsonObject("gifs").get(request.get("content_bj_id", ""));
        return ok(obj("domain", soybean().get("domain"), "gifContent", pictures == null ? new JsonArray() : pictures));
    }

    /** A picture's praise count goes up by one (type 1) or down. */
    private static Object pictureThumbUp(StubServer.Request request) {
        JsonObject counts = soybean().getAsJsonObject("picture_praise");
        String picture = request.get("picture_id", "");
        int count = counts.has(picture) ? counts.get(picture).getAsInt() : 0;
        counts.addProperty(picture, count + (request.getInt("type", 1) == 1 ? 1 : -1));
        return ok(JsonNull.INSTANCE);
    }

    /** Copies of the videos with the user's follow and praise marks. */
    private static JsonArray marked(JsonArray list) {
        JsonArray follows = soybean().getAsJsonArray("follows");
        JsonArray liked = soybean().getAsJsonArray("liked");
        JsonArray result = new JsonArray();
        for (JsonElement item : list) {
            JsonObject video = item.getAsJsonObject().deepCopy();
            video.addProperty("isAttention", follows.contains(video.get("authorId")));
            video.addProperty("isPraise", liked.contains(video.get("id")));
            result.add(video);
        }
        return result;
    }

    /** Column 0 is the attention column: the videos of followed authors, which also marks them seen. */
    private static Object specialList(StubServer.Request request) {
        int column = request.getInt("column_id", 1);
        JsonArray list = new JsonArray();
        if (column == 0) {
            JsonArray follows = soybean().getAsJsonArray("follows");
            for (JsonElement video : videos()) {
                if (follows.contains(video.getAsJsonObject().get("authorId"))) {
                    list.add(video);
                }
            }
            soybean().addProperty("attention_seen", newestFollowed());
        } else {
            list = where(videos(), "column", String.valueOf(column));
        }
        return done("videoList", page(marked(list), request.getInt("page", 1), 1, 5));
    }

    private static int newestFollowed() {
        int newest = 0;
        JsonArray follows = soybean().getAsJsonArray("follows");
        for (JsonElement video : videos()) {
            if (follows.contains(video.getAsJsonObject().get("authorId"))) {
                newest = Math.max(newest, video.getAsJsonObject().get("id").getAsInt());
            }
        }
        return newest;
    }

    private static Object praiseVideo(StubServer.Request request) {
        JsonObject video = first(videos(), "id", request.get("video_id", ""));
        if (video == null) {
            return obj("code", 1, "status", 1);
        }
        JsonArray liked = soybean().getAsJsonArray("liked");
        if (!liked.contains(video.get("id"))) {
            liked.add(video.get("id"));
            video.addProperty("praiseNum", video.get("praiseNum").getAsInt() + 1);
        }
        return obj("code", 0, "status", 0, "data", obj("count", video.get("praiseNum").getAsString(), "is_praise", 1));
    }

    /** type 1 follows the author, 2 unfollows. */
    private static Object follow(StubServer.Request request) {
        JsonPrimitive author = new JsonPrimitive(request.getInt("author_id", 0));
        JsonArray follows = soybean().getAsJsonArray("follows");
        boolean follow = request.getInt("type", 1) == 1;
        if (follow && !follows.contains(author)) {
            follows.add(author);
        } else if (!follow) {
            follows.remove(author);
        }
        return obj("code", 0, "data", obj("is_followed", follow ? 1 : 0));
    }
}
