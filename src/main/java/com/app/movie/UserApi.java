/*
 * Declares the user-account calls: watch records, comments and praise, mobile binding, profile
 * update and third-party login. Some return typed results and the rest a raw ResponseBody for the
 * caller to parse. Retrofit resolves paths that start with "/" from the host root, dropping any
 * path in the base URL, and appends the others to the base URL's path, so the two groups can reach
 * different prefixes.
 */
package com.app.movie;

import com.js.movie.bean.CollectListResult;
import com.js.movie.bean.SampleResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface UserApi {

    /**
     * Only uid is sent, and the response is converted straight into CollectListResult by the
     * configured converter.
     */
    @FormUrlEncoded
    @POST("api/user/getVideoRecord")
    io.reactivex.Observable<CollectListResult> getVideoRecord(@Field("uid") String uid);

    /**
     * All ids travel in one video_ids string, whose format is set by the caller.
     */
    @FormUrlEncoded
    @POST("api/user/deleteVideoRecord")
    io.reactivex.Observable<SampleResult> deleteVideoRecord(@Field("uid") String uid, @Field("video_ids") String ids);


    /**
     * Sends uid and token together with a comment id and a user id.
     */
    @FormUrlEncoded
    @POST("/api/v6/user/userPraise")
    io.reactivex.Observable<ResponseBody> userPraise(@Field("uid") String uid, @Field("token") String token, @Field("comment_id") int comment_id, @Field("user_id") int user_id);

    /**
     * Pages with page and page_size for one video_id and video_index pair.
     */
    @FormUrlEncoded
    @POST("/api/v6/user/userCommentList")
    io.reactivex.Observable<ResponseBody> getUserCommentList(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("video_id") int video_id,
            @Field("video_index") int video_index,
            @Field("video_name") String video_name,
            @Field("page") int page,
            @Field("page_size") int pageSize);


    @FormUrlEncoded
    @POST("/api/v6/user/userComment")
    io.reactivex.Observable<ResponseBody> postComment(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("video_id") int video_id,
            @Field("video_index") int video_index,
            @Field("video_name") String video_name,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("/api/v6/user/userDelComment")
    io.reactivex.Observable<ResponseBody> deleteComment(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("comment_id") int commentId,
            @Field("user_id") int userId);

    @FormUrlEncoded
    @POST("/api/v6/user/bind")
    io.reactivex.Observable<ResponseBody> bindMobile(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("mobile_code") String mobileCode,
            @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("/api/v6/user/getMobileCode")
    io.reactivex.Observable<ResponseBody> getMobileCode(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("os") String os,
            @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/user/addVideoRecord")
    io.reactivex.Observable<SampleResult> addVideoRecord(
            @Field("uid") String uid,
            @Field("video_id") String videoId,
            @Field("title") String title,
            @Field("img") String img,
            @Field("sub_title") String subTitle,
            @Field("index") String index);


    /**
     * Multipart request: each map entry becomes a part named by its key, and the separate
     * MultipartBody.Part is sent alongside them.
     */
    @Multipart
    @POST("api/v6/user/update")
    io.reactivex.Observable<ResponseBody> updateUser(
            @PartMap Map<String, RequestBody> values,
            @Part MultipartBody.Part part);


    /**
     * Unlike most calls in this interface, it sends no uid or token.
     */
    @FormUrlEncoded
    @POST("api/v6/user/thirdLogin")
    io.reactivex.Observable<ResponseBody> thirdLogin(
            @Field("type") int type,
            @Field("gender") int gender,
            @Field("open_id") String openId,
            @Field("nickname") String nickname,
            @Field("avatar") String avatar);

}
