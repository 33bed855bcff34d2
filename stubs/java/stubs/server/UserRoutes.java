package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import static stubs.server.StubRoutes.add;
import static stubs.server.StubRoutes.data;
import static stubs.server.StubRoutes.first;
import static stubs.server.StubRoutes.obj;
import static stubs.server.StubRoutes.str;
import static stubs.server.StubServer.Encoding.DES;
import static stubs.server.StubServer.Encoding.JSON;

/**
 * Stand-in part: the user server (UserApi, base ServerConfig.aadOldUrl): third-party sign-in, profile update,
 * the follow list ("video records"), video comments with likes, and phone binding. Users, comments and codes
 * are kept in stubs/data/user.json's "users", "comments", "mobile_codes"; a call that needs a user checks its
 * uid and token. Success is code 1, refusal code 0, as the app's observers read them.
 */
final class UserRoutes {

    private static final String V6 = "/api/v6/user/";

    private UserRoutes() {
    }

    static void register() {
        add("aadold.main", V6 + "thirdLogin", DES, UserRoutes::login);
        add("aadold.main", V6 + "update", DES, request -> {
            JsonObject user = user(request);
            if (user == null) {
                return refused();
            }
            user.addProperty("nickname", request.get("nickname", str(user, "nickname")));
            user.addProperty("gender", request.getInt("gender", 0));
            byte[] avatar = request.files.get("avatar");
            if (avatar != null) {
                // the picture is kept and served back at /avatar/<uid>
                user.addProperty("avatar_bytes", java.util.Base64.getEncoder().encodeToString(avatar));
                user.addProperty("avatar", "http://aadold.first.example:82/avatar/" + str(user, "uid"));
            }
            return obj("code", 1, "msg", "ok", "data", userInfo(user));
        });
        add("aadold.main", "/avatar/*", JSON, request -> {
            JsonObject user = first(list("users"), "uid", request.path.substring("/avatar/".length()));
            return java.util.Base64.getDecoder().decode(user == null ? "" : str(user, "avatar_bytes"));
        });
        add("aadold.main", "/api/user/getVideoRecord", JSON, request -> {
            JsonObject user = first(list("users"), "uid", request.get("uid", ""));
            return user == null ? obj("code", 0, "msg", "no user") : obj("code", 1, "data", user.get("video_record"));
        });
        add("aadold.main", "/api/user/addVideoRecord", JSON, request -> {
            JsonObject user = first(list("users"), "uid", request.get("uid", ""));
            if (user == null) {
                return refused();
            }
            JsonArray records = user.getAsJsonArray("video_record");
            String videoId = request.get("video_id", "");
            records.remove(first(records, "video_id", videoId));
            records.add(obj("video_id", videoId, "title", request.get("title", ""), "sub_title", request.get("sub_title", ""),
                    "img", request.get("img", ""), "index", request.get("index", ""), "time", System.currentTimeMillis()));
            return obj("code", 1, "msg", "ok");
        });
        add("aadold.main", "/api/user/deleteVideoRecord", JSON, request -> {
            JsonObject user = first(list("users"), "uid", request.get("uid", ""));
            if (user == null) {
                return refused();
            }
            JsonArray records = user.getAsJsonArray("video_record");
            for (JsonElement id : new JsonParser().parse(request.get("video_ids", "[]")).getAsJsonArray()) {
                records.remove(first(records, "video_id", id.getAsString()));
            }
            return obj("code", 1, "msg", "ok");
        });
        add("aadold.main", V6 + "userCommentList", DES, UserRoutes::comments);
        add("aadold.main", V6 + "userComment", DES, request -> {
            JsonObject user = user(request);
            // the app URL-encodes the text (so '&' and '=' survive the "par" pairs)
            String content = URLDecoder.decode(request.get("content", ""), "UTF-8").trim();
            if (user == null || content.isEmpty()) {
                return refused();
            }
            int id = StubRoutes.nextId(list("comments"), "comment_id");
            list("comments").add(obj("comment_id", id, "video_id", request.get("video_id", ""),
                    "video_index", request.get("video_index", ""), "user_id", user.get("uid").getAsInt(),
                    "content", content, "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()),
                    "praised_by", new JsonArray()));
            return obj("code", 1, "msg", "ok", "comment_id", id);
        });
        add("aadold.main", V6 + "userDelComment", DES, request -> {
            JsonObject user = user(request);
            JsonObject comment = first(list("comments"), "comment_id", request.get("comment_id", ""));
            if (user == null || comment == null || !str(comment, "user_id").equals(str(user, "uid"))) {
                return refused();
            }
            list("comments").remove(comment);
            return obj("code", 1, "msg", "ok");
        });
        add("aadold.main", V6 + "userPraise", DES, request -> {
            JsonObject user = user(request);
            JsonObject comment = first(list("comments"), "comment_id", request.get("comment_id", ""));
            if (user == null || comment == null) {
                return refused();
            }
            // a second praise by the same user takes it back, as the app's list toggles it
            JsonArray praised = comment.getAsJsonArray("praised_by");
            if (!praised.remove(user.get("uid"))) {
                praised.add(user.get("uid"));
            }
            return obj("code", 1, "msg", "ok");
        });
        add("aadold.main", V6 + "getMobileCode", DES, request -> {
            if (user(request) == null || request.get("mobile", "").isEmpty()) {
                return refused();
            }
            String code = String.format(Locale.US, "%04d", new Random().nextInt(10000));
            data().getAsJsonObject("mobile_codes").addProperty(request.get("mobile", ""), code);
            return obj("code", 1, "msg", "sent");
        });
        add("aadold.main", V6 + "bind", DES, request -> {
            JsonObject user = user(request);
            String mobile = request.get("mobile", "");
            JsonElement code = data().getAsJsonObject("mobile_codes").get(mobile);
            if (user == null || code == null || !code.getAsString().equals(request.get("mobile_code", ""))) {
                return obj("code", 0, "msg", "wrong code");
            }
            user.addProperty("mobile", mobile);
            return obj("code", 1, "msg", "ok", "data", userInfo(user));
        });
    }

    static JsonArray list(String key) {
        return data().getAsJsonArray(key);
    }

    private static JsonObject refused() {
        return obj("code", 0, "msg", "请先登录");
    }

    /** The user named by uid, if the token is his. */
    static JsonObject user(StubServer.Request request) {
        JsonObject user = first(list("users"), "uid", request.get("uid", ""));
        return user != null && str(user, "token").equals(request.get("token", "")) ? user : null;
    }

    private static JsonObject userInfo(JsonObject user) {
        return obj("uid", str(user, "uid"), "token", str(user, "token"), "nickname", str(user, "nickname"),
                "avatar", str(user, "avatar"), "gender", user.get("gender"), "mobile", str(user, "mobile"),
                "video_record", user.get("video_record"));
    }

    /** thirdLogin: the user of this (type, open_id), created on first sign-in; a new token each time. */
    private static Object login(StubServer.Request request) {
        String openId = request.get("open_id", "");
        if (openId.isEmpty()) {
            return obj("code", 0, "msg", "no open_id");
        }
        JsonObject user = null;
        for (JsonElement element : StubRoutes.where(list("users"), "open_id", openId)) {
            if (str(element, "type").equals(request.get("type", ""))) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            user = obj("uid", String.valueOf(StubRoutes.nextId(list("users"), "uid")), "type", request.get("type", ""),
                    "open_id", openId, "nickname", request.get("nickname", ""), "avatar", request.get("avatar", ""),
                    "gender", request.getInt("gender", 0), "mobile", "", "video_record", new JsonArray());
            list("users").add(user);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        return obj("code", 1, "msg", "ok", "data", userInfo(user));
    }

    /** CommentListResult: a video episode's comments, newest first, a page at a time; is_praised for the caller. */
    private static Object comments(StubServer.Request request) {
        JsonArray found = new JsonArray();
        String uid = request.get("uid", "");
        for (int i = list("comments").size() - 1; i >= 0; i--) {
            JsonObject comment = list("comments").get(i).getAsJsonObject();
            if (!str(comment, "video_id").equals(request.get("video_id", ""))
                    || !str(comment, "video_index").equals(request.get("video_index", str(comment, "video_index")))) {
                continue;
            }
            JsonObject author = first(list("users"), "uid", str(comment, "user_id"));
            JsonArray praised = comment.getAsJsonArray("praised_by");
            found.add(obj("comment_id", comment.get("comment_id"), "user_id", comment.get("user_id"),
                    "nickname", author == null ? "" : str(author, "nickname"), "avatar", author == null ? "" : str(author, "avatar"),
                    "content", str(comment, "content"), "created_at", str(comment, "created_at"), "praise_num", praised.size(),
                    "is_praised", praised.contains(new JsonPrimitive(uid)) ? 1 : 0));
        }
        int page = Math.max(1, request.getInt("page", 1));
        return obj("code", 1, "data", StubRoutes.page(found, page, 1, request.getInt("page_size", 20)));
    }
}
