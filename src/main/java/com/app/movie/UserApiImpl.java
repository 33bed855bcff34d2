/*
 * Wraps the user, favorites and comment endpoints behind CollectApi using two services of the same
 * UserApi interface: userService from the base client's retrofit and apiService from its cached
 * retrofit. Calls made through apiService, and the profile update, decrypt their response bodies
 * into result beans. The favorite-record calls return the service's observables as they are.
 * Unlike the ranking and topic clients, none of these methods switches to a backup host on
 * failure.
 */
package com.app.movie;

import com.google.gson.Gson;
import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.CollectListResult;
import com.js.movie.bean.CommentListResult;
import com.js.movie.bean.SampleResult;
import com.js.movie.bean.UserResult;
import com.js.movie.manager.UserManager;
import com.js.movie.util.CryptoUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserApiImpl extends BaseApiClient implements CollectApi {

    /**
     * Field initializers run after the base constructor, so this service is created from the
     * retrofit built for ServerConfig.aadOldUrl.
     */
    UserApi userService = retrofit.create(UserApi.class);
    UserApi apiService;

    public UserApiImpl() {
        super(ServerConfig.aadOldUrl);
        apiService = getCachedRetrofit().create(UserApi.class);
    }

    /**
     * 根据uid获取用户基本信息
     */
    @Override
    public io.reactivex.Observable<UserResult> login(int uid, int cur_uid, String token,
                                                         String src, String spkey) {
        return apiService.thirdLogin(uid, cur_uid, token, src, spkey)
                .map(body -> CryptoUtils.decryptResponseBody(body, UserResult.class));
    }

    /**
     * 保存用户资料
     */
    @Override
    public io.reactivex.Observable<UserResult> updateUserInfo(String createTime, int sex,
                                                           String token, String nickName, File file) {
        // Builds a query string such as uid=5&gender=1&token=t&nickname=n, with createTime used as
        // the uid value. The whole string is then encrypted and sent as the single par part.
        String uid = "uid=" + createTime;
        String gender = "&gender=" + sex;
        String tokenStr = "&token=" + token;
        String nickStr = "&nickname=" + nickName;
        String par = CryptoUtils.encrypt(uid + gender + tokenStr + nickStr);
        MultipartBody.Part body = null;
        // The avatar part is optional. With a null file, body stays null and updateUser receives a
        // null part.
        if (file != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        }
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // A null media type leaves this part without a content type. String.valueOf turns a null
        // par into the text "null" rather than throwing.
        bodyMap.put("par", RequestBody.create(null, String.valueOf(par)));
        return userService.updateUser(bodyMap, body)
                .map(body1 -> CryptoUtils.decryptResponseBody(body1, UserResult.class));
    }

    @Override
    public io.reactivex.Observable<CollectListResult> getCollectList(String uid) {
        // The service observable is returned directly, with no decryption step.
        return userService.getVideoRecord(uid);
    }

    @Override
    public io.reactivex.Observable<SampleResult> addCollect(CollectInfo collect) {
        // The uid is read from UserManager's current user info rather than passed in. The other
        // fields are copied from the CollectInfo.
        return userService.addVideoRecord(UserManager.getInstance().getUserInfo().uid,
                collect.getVideo_id(), collect.getTitle(),
                collect.getImg(), collect.getSub_title(), collect.getIndex());
    }

    /**
     * 删除收藏
     */
    @Override
    public io.reactivex.Observable<SampleResult> deleteCollects(String uid, List<Integer> videoIds) {
        // The id list is sent as one JSON array string; for example, ids 3 and 8 become "[3,8]".
        return userService.deleteVideoRecord(uid, new Gson().toJson(videoIds));
    }

    @Override
    public io.reactivex.Observable<SampleResult> postComment(String cid, String mtype,
                                                                  int skip, int take, String src,
                                                                  String spkey) {
        try {
            // spkey is URL-encoded as UTF-8 before the call. If encoding throws, the error is
            // logged and the raw spkey is sent instead.
            spkey = URLEncoder.encode(spkey, "utf-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.log(e);
        }
        return apiService.postComment(cid, mtype, skip, take, src, spkey)
                .map(body -> CryptoUtils.decryptResponseBody(body, SampleResult.class));
    }


    /**
     * 获取评论列表
     */
    @Override
    public io.reactivex.Observable<CommentListResult> getComments(String uid, String vid, int offset,
                                                               int du, String token, int vrsid) {
        // offset and du come from the caller, while the last argument is always 20.
        return apiService.getUserCommentList(uid, vid, offset, du, token, vrsid, 20)
                .map(body -> CryptoUtils.decryptResponseBody(body, CommentListResult.class));
    }

    @Override
    public io.reactivex.Observable<SampleResult> praise(String cid, String mtype, int skip, int take) {
        return apiService.userPraise(cid, mtype, skip, take)
                .map(body -> CryptoUtils.decryptResponseBody(body, SampleResult.class));
    }

    @Override
    public io.reactivex.Observable<SampleResult> deleteComment(String cid, String mtype, int skip, int take) {
        return apiService.deleteComment(cid, mtype, skip, take)
                .map(body -> CryptoUtils.decryptResponseBody(body, SampleResult.class));
    }

    @Override
    public io.reactivex.Observable<SampleResult> requestBindPhone(String cid, String mtype,
                                                          String nowNum, String tag) {
        return apiService.bindMobile(cid, mtype, nowNum, tag)
                .map(body -> CryptoUtils.decryptResponseBody(body, SampleResult.class));
    }

    @Override
    public io.reactivex.Observable<SampleResult> requestSmsCode(String skip, String take,
                                                               String tag, String category) {
        return apiService.getMobileCode(skip, take, tag, category)
                .map(body -> CryptoUtils.decryptResponseBody(body, SampleResult.class));
    }
}
