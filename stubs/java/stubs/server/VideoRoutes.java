package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.first;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubRoutes.page;
import static stubs.server.StubRoutes.str;
import static stubs.server.StubServer.Encoding.DES;
import static stubs.server.StubServer.Encoding.JSON;

/**
 * Stand-in part: the video catalogue (VideoApi, CardApiService, SearchApiService, IpApiService, LikeApiService,
 * MovieTopApi, TopicApi): details, episodes and their sources, play addresses, home cards and channels, the
 * filter library, search, topics and rankings. Data: stubs/data/video.json; each video is kept once and shaped
 * here into the bean each route's client reads.
 */
final class VideoRoutes {

    private static final String APP = "/app/android_v3.2/";

    private VideoRoutes() {
    }

    static void register() {
        add("api.main", APP + "getVideoDes.php", DES, VideoRoutes::videoDes);
        add("api.main", APP + "parseVideo.php", DES, VideoRoutes::parse);
        add("api.main", APP + "getPlayInfo.php", DES, request -> {
            JsonObject video = video(request.get("id", ""));
            return video == null ? obj("status", 1) : obj("status", 0, "moves", episodes(video));
        });
        add("api.main", APP + "getDownloadInfo.php", DES, request -> {
            JsonObject episode = episode(video(request.get("id", "")), request.get("index", "1"));
            String url = episode == null ? null : firstSource(episode, "");
            return url == null ? obj("status", 1) : obj("status", 0, "down_uri", url);
        });
        add("api.main", APP + "getDepotList.php", DES, VideoRoutes::depot);
        add("api.main", APP + "reportError.php", JSON, request -> {
            list("reported_errors").add(obj("id", request.get("id", ""), "index", request.get("index", ""),
                    "position", request.get("position", "0"), "flag", request.get("flag", "")));
            return obj("code", 1);
        });
        add("api.main", APP + "getCardInfo.php", DES, request -> obj("status", 0, "cards", cardInfos(), "area", data().get("area")));
        add("api.main", APP + "getCard.php", DES, VideoRoutes::card);
        add("api.main", APP + "getChannels.php", DES, request -> obj("status", 0, "cars", list("channel_menu")));
        add("api.main", APP + "getCategories.php", DES, request -> obj("status", 0, "cars", list("categories")));
        add("api.main", APP + "getSearchResult.php", DES, VideoRoutes::search);
        add("api.main", APP + "getSearchKeys.php", DES, request -> {
            String word = request.get("keyword", "").toLowerCase(Locale.ROOT);
            JsonArray keys = new JsonArray();
            for (JsonElement key : list("search_keys")) {
                if (key.getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                    keys.add(key);
                }
            }
            return obj("code", 1, "data", keys);
        });
        add("api.main", APP + "getIpInfo.php", DES, request -> data().get("ip"));
        add("tg.main", APP + "getGuessLike.php", JSON, request -> obj("code", 1, "videos", sjVideos(sorted("score"))));
        add("api.main", APP + "getTopHead.php", DES, request -> {
            JsonArray cards = new JsonArray();
            for (JsonElement rank : list("ranks")) {
                cards.add(obj("id", ((JsonObject) rank).get("id"), "title", str(rank, "title"),
                        "url", "http://app.first.example:82/rank?id=" + str(rank, "id")));
            }
            return obj("status", 0, "last_ts", data().get("rank_last_ts"), "web_card", cards);
        });
        add("api.main", APP + "getTopList.php", DES, VideoRoutes::rank);
        add("api.main", APP + "getTopicType.php", DES, request -> obj("status", 0, "cards", list("topic_cards")));
        add("api.main", APP + "getTopicList.php", DES, request -> {
            JsonArray topics = new JsonArray();
            for (JsonElement topic : StubRoutes.where(list("topics"), "card", request.get("id", ""))) {
                topics.add(topicBean(topic.getAsJsonObject()));
            }
            int current = request.getInt("current_page", 0);
            JsonArray found = page(topics, current, 0, request.getInt("size", 8));
            return obj("status", 0, "current_page", current, "subjects", found.size() == 0 ? null : found);
        });
        add("api.main", APP + "getTopicVod.php", DES, request -> {
            JsonObject topic = first(list("topics"), "id", request.get("id", ""));
            if (topic == null) {
                return obj("status", 1);
            }
            JsonArray others = new JsonArray();
            for (JsonElement other : list("topics")) {
                if (other != topic) {
                    others.add(topicBean(other.getAsJsonObject()));
                }
            }
            return obj("status", 0, "topic", topicBean(topic), "list", sjVideos(byIds(topic.getAsJsonArray("videos"))),
                    "subject", others);
        });
    }

    static JsonArray list(String key) {
        return data().getAsJsonArray(key);
    }

    static JsonObject video(String id) {
        return first(list("videos"), "id", id);
    }

    static JsonObject episode(JsonObject video, String index) {
        return video == null ? null : first(video.getAsJsonArray("episodes"), "index", index.isEmpty() ? "1" : index);
    }

    /** The first source of the episode that is not among the failed ones (comma-separated names), or null. */
    private static String firstSource(JsonObject episode, String failed) {
        List<String> skip = Arrays.asList(failed.split(","));
        for (Map.Entry<String, JsonElement> source : episode.getAsJsonObject("sources").entrySet()) {
            if (!skip.contains(source.getKey())) {
                return source.getValue().getAsString();
            }
        }
        return null;
    }

    static List<JsonObject> byIds(JsonArray ids) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject video = video(id.getAsString());
            if (video != null) {
                videos.add(video);
            }
        }
        return videos;
    }

    /** All videos, best first by a numeric field. */
    static List<JsonObject> sorted(String field) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement video : list("videos")) {
            videos.add(video.getAsJsonObject());
        }
        videos.sort((a, b) -> Double.compare(Double.parseDouble(str(b, field)), Double.parseDouble(str(a, field))));
        return videos;
    }

    private static int episodeCount(JsonObject video) {
        return video.getAsJsonArray("episodes").size();
    }

    /** VideoInfo (detail, card boxes). */
    static JsonObject videoInfo(JsonObject v) {
        return obj("id", v.get("id"), "index", episodeCount(v), "title", str(v, "title"), "clarity", str(v, "quality"),
                "grade", str(v, "score"), "des", str(v, "sub_title"), "description", str(v, "des"), "pic", str(v, "pic"),
                "v_pic", str(v, "v_pic"), "type", str(v, "channel"), "actor", str(v, "actor"), "country", str(v, "area"),
                "lock", v.has("lock") && v.get("lock").getAsBoolean());
    }

    /** EpisodeInfo list (detail, play info). */
    static JsonArray episodes(JsonObject video) {
        JsonArray episodes = new JsonArray();
        for (JsonElement e : video.getAsJsonArray("episodes")) {
            episodes.add(obj("index", ((JsonObject) e).get("index"), "title", str(e, "index"), "longTitle", str(e, "title"),
                    "url", "http://app.first.example:82/play?id=" + str(video, "id") + "&index=" + str(e, "index"),
                    "remark", false));
        }
        return episodes;
    }

    /** SjVideo list (topics, rankings, filter library, guess-you-like). */
    static JsonArray sjVideos(List<JsonObject> videos) {
        JsonArray result = new JsonArray();
        for (JsonObject v : videos) {
            result.add(obj("id", v.get("id"), "pid", 0, "type", 0, "title", str(v, "title"),
                    "sub_title", str(v, "sub_title"), "img_url", str(v, "pic"), "v_img_url", str(v, "v_pic"),
                    "index", String.valueOf(episodeCount(v)), "quality", str(v, "quality"), "score", str(v, "score"),
                    "actor", str(v, "actor"), "director", str(v, "director"), "genres", str(v, "genres"), "ads_from", 0));
        }
        return result;
    }

    private static JsonObject topicBean(JsonObject topic) {
        List<JsonObject> videos = byIds(topic.getAsJsonArray("videos"));
        String img = videos.isEmpty() ? "" : str(videos.get(0), "pic");
        return obj("id", topic.get("id"), "pid", 0, "type", 0, "title", str(topic, "title"), "sub_title", str(topic, "sub_title"),
                "img_url", img, "v_img_url", img, "index", String.valueOf(videos.size()));
    }

    private static Object videoDes(StubServer.Request request) {
        JsonObject video = video(request.get("id", ""));
        if (video == null) {
            return obj("status", 1);
        }
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement other : StubRoutes.where(list("videos"), "cid", str(video, "cid"))) {
            if (other != video) {
                related.add(other.getAsJsonObject());
            }
        }
        JsonArray recommend = new JsonArray();
        for (JsonObject other : related) {
            recommend.add(videoInfo(other));
        }
        return obj("status", 0, "current_video", videoInfo(video), "current_juji_info", episodes(video),
                "recommend_videos", recommend, "sync_videos", new JsonArray(), "public_videos", new JsonArray());
    }

    /**
     * MovieResult for one episode: the requested source (source, or the channel_index-th), else the first one
     * not among the failed; status 1 when none is left.
     */
    private static Object parse(StubServer.Request request) {
        JsonObject video = video(request.get("id", ""));
        JsonObject episode = episode(video, request.get("index", "1"));
        if (episode == null) {
            return obj("status", 1, "msg", obj("id", request.get("id", "")));
        }
        JsonObject sources = episode.getAsJsonObject("sources");
        List<String> names = new ArrayList<>(sources.keySet());
        String failed = request.get("failed", "");
        String source = request.get("source", "");
        int channel = request.getInt("channel_index", -1);
        if (!sources.has(source) || Arrays.asList(failed.split(",")).contains(source)) {
            source = channel >= 0 && channel < names.size() ? names.get(channel) : null;
            if (source == null || Arrays.asList(failed.split(",")).contains(source)) {
                String url = firstSource(episode, failed);
                source = null;
                for (String name : names) {
                    if (sources.get(name).getAsString().equals(url)) {
                        source = name;
                    }
                }
            }
        }
        if (source == null) {
            return obj("status", 1, "msg", obj("id", str(video, "id")));
        }
        JsonObject site = data().getAsJsonObject("sources").getAsJsonObject(source);
        JsonArray playfroms = new JsonArray();
        JsonArray active = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            playfroms.add(names.get(i));
            active.add(i);
        }
        String url = sources.get(source).getAsString();
        JsonObject stream = obj("url", url, "seconds", 60, "number", 1, "type", 0);
        JsonObject msg = obj("id", str(video, "id"), "index", str(episode, "index"), "title", str(video, "title"),
                "total_size", episodeCount(video), "qkid", str(video, "id"), "site", str(site, "site"),
                "logo", str(site, "logo"), "from", source, "currentfrom", names.indexOf(source), "playfroms", playfroms,
                "activefrom", active, "pic", str(video, "pic"), "video_type", "mp4", "type", "mp4",
                "time_length", 60, "HD", stream, "SD", stream,
                "is_share", video.has("is_share") ? video.get("is_share").getAsInt() : 0);
        return obj("status", 0, "msg", msg);
    }

    /**
     * The filter library of a channel (cid): type (genre id, "0" for all), area and year ("全部" for all), 12 a
     * page; -1 when nothing matches.
     */
    private static Object depot(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list("videos")) {
            JsonObject v = element.getAsJsonObject();
            if (str(v, "cid").equals(request.get("cid", "")) && matches(request.get("type", "0"), "0", str(v, "genre"))
                    && matches(request.get("area", "全部"), "全部", str(v, "area"))
                    && matches(request.get("year", "全部"), "全部", str(v, "year"))) {
                found.add(v);
            }
        }
        if (found.isEmpty()) {
            return obj("status", -1);
        }
        int current = request.getInt("current_page", 1);
        JsonArray subjects = page(sjVideos(found), current, 1, 12);
        return obj("status", 0, "current_page", current, "subjects", subjects.size() == 0 ? null : subjects);
    }

    private static boolean matches(String wanted, String all, String value) {
        return wanted.equals(all) || wanted.equals(value);
    }

    /** CardInfo list: the home channels, each normal one with the filter library's keys. */
    private static JsonArray cardInfos() {
        JsonArray cards = new JsonArray();
        JsonObject depot = data().getAsJsonObject("depot");
        for (JsonElement channel : list("channels")) {
            JsonObject card = channel.getAsJsonObject().deepCopy();
            if (!card.has("botton_title")) {
                card.addProperty("botton_title", "More");
            }
            if ("normal_card".equals(str(channel, "type")) && !card.has("depot")) {
                card.add("depot", depot);
            }
            cards.add(card);
        }
        return cards;
    }

    /** CardBean of a channel (cid, or data_key): status 1 when the client's last_ts is already the latest. */
    private static Object card(StubServer.Request request) {
        String cid = request.get("cid", request.get("data_key", "0"));
        JsonObject page = data().getAsJsonObject("card_pages").getAsJsonObject(cid);
        if (page == null) {
            return obj("status", 2, "last_ts", 0);
        }
        long lastTs = page.get("last_ts").getAsLong();
        if (request.get("last_ts", "0").equals(String.valueOf(lastTs))) {
            return obj("status", 1, "last_ts", lastTs);
        }
        JsonArray boxes = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("boxes")) {
            JsonObject box = element.getAsJsonObject().deepCopy();
            if (box.has("videos")) {
                JsonArray videos = new JsonArray();
                for (JsonObject video : byIds(box.getAsJsonArray("videos"))) {
                    videos.add(videoInfo(video));
                }
                box.add("videos", videos);
            }
            boxes.add(box);
        }
        return obj("status", 0, "last_ts", lastTs, "subject", page.get("subject"), "boxes", boxes);
    }

    /**
     * SResult: the videos whose title, actor or director holds the keyword (data_key); without one, the hot list
     * (best first) with the first search key as the hot word.
     */
    private static Object search(StubServer.Request request) {
        String key = request.get("data_key", request.get("keyword", ""));
        String word = key.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject element : sorted("score")) {
            String text = (str(element, "title") + "|" + str(element, "actor") + "|" + str(element, "director")).toLowerCase(Locale.ROOT);
            if (word.isEmpty() || text.contains(word)) {
                found.add(obj("id", str(element, "id"), "title", str(element, "title"), "img", str(element, "pic"),
                        "score", str(element, "score"), "type", str(element, "channel"),
                        "update", episodeCount(element) + "", "actor", str(element, "actor"),
                        "area", str(element, "area"), "time", str(element, "year")));
            }
        }
        return obj("code", 1, "key", key.isEmpty() ? list("search_keys").get(0).getAsString() : key, "data", found);
    }

    /** RankVideosResult: a ranking (wcid) filtered by channel (filter_id, 0 for all), a page at a time; status 1 past the end. */
    private static Object rank(StubServer.Request request) {
        JsonObject rank = first(list("ranks"), "id", request.get("wcid", ""));
        if (rank == null) {
            return obj("status", 1);
        }
        List<JsonObject> videos = rank.has("videos") ? byIds(rank.getAsJsonArray("videos")) : sorted(str(rank, "order"));
        String filter = request.get("filter_id", "0");
        videos.removeIf(v -> !"0".equals(filter) && !str(v, "cid").equals(filter));
        JsonArray found = page(sjVideos(videos), request.getInt("current_page", 1), 1, request.getInt("size", 15));
        return found.size() == 0 ? obj("status", 1) : obj("status", 0, "videos", found);
    }
}
