/*
 * Retrofit service declarations for the content endpoints and for statistics and configuration
 * calls. Every method returns an RxJava Observable of the raw ResponseBody, leaving decoding to
 * converters such as JsonResponseConverter or EncryptedJsonResponseConverter further down the
 * chain. Relative paths resolve against the Retrofit instance's base URL. The statistics and
 * configuration methods declare absolute URLs on other hosts, which Retrofit uses as given in
 * place of the base URL.
 */
package com.app.movie;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * MovieApi<br/>
 * 视频接口<br/>
 */

public interface MovieApi {


    /**
     * Takes no parameters, so no form fields are sent with this request.
     */
    @POST("/v5/content/recommend") io.reactivex.Observable<ResponseBody> getRecommend();


    @FormUrlEncoded
    @POST("/v4-em/picture/barrage-list") io.reactivex.Observable<ResponseBody> getBarrageList(@Field("picture_id") int picture_id, @Field("index_id") int index_id, @Field("uid") int uid);

    /**
     * content_id is a String here but an int in findLike and thumbUpPicture, so callers must pass
     * the matching type for each endpoint.
     */
    @FormUrlEncoded
    @POST("/v4-em/comment") io.reactivex.Observable<ResponseBody> postComment(@Field("uid") int uid, @Field("content_id") String content_id, @Field("index_id") int index_id);

    /**
     * Sends uid and token in one form body together with content_id and content_page.
     */
    @FormUrlEncoded
    @POST("/v4-em/find-like") io.reactivex.Observable<ResponseBody> findLike(@Field("uid") int uid, @Field("token") String token, @Field("content_id") int content_id, @Field("content_page") int content_page);

    /**
     * Five form fields, all int except token. type is sent as its decimal text like the others.
     */
    @FormUrlEncoded
    @POST("/v4-em/picture/thumb-up") io.reactivex.Observable<ResponseBody> thumbUpPicture(@Field("uid") int uid, @Field("token") String token, @Field("picture_id") int picture_id, @Field("content_id") int content_id, @Field("type") int type);


    /**
     * content_bj_id is passed through as text, unlike the int ids in the picture calls.
     */
    @FormUrlEncoded
    @POST("/v4-em/gif-list") io.reactivex.Observable<ResponseBody> getGifList(@Field("uid") int uid, @Field("token") String token, @Field("content_bj_id") String content_bj_id);

    /**
     * content_type is a String while content_page is an int, and both are form-encoded along with
     * uid and token.
     */
    @FormUrlEncoded
    @POST("/v4-em/content") io.reactivex.Observable<ResponseBody> getContent(@Field("uid") int uid, @Field("token") String token, @Field("content_type") String content_type, @Field("content_page") int content_page);


    /**
     * 使用时长上报
     *
     * @param use_time 使用时长
     */
    @FormUrlEncoded
    @POST("http://stat.example:82/stat/runtime")
    io.reactivex.Observable<ResponseBody> reportRuntime(@Field("use_time") long use_time);


    /**
     * 栏目数据上报
     *
     * @param column_json 栏目数据
     */
    @FormUrlEncoded
    @POST("http://stat.example:82/stat/column")
    io.reactivex.Observable<ResponseBody> reportColumn(
        @Field("column") String column_json);

    /**
     * 上报
     *
     * @param view_json              曝光数据
     * @param play_json              播放数据
     * @param praise_json            点赞数据
     * @param comment_json           评论数据
     * @param share_json             分享数据
     * @param click_gif_json         点击gif数据
     * @param effect_play_json       有效播放数据
     * @param singleGifPraiseJsonKey gif点赞数据
     */
    @FormUrlEncoded
    @POST("http://stat.example:82/stat/content")
    io.reactivex.Observable<ResponseBody> reportContent(
        @Field("view_json") String view_json,
        @Field("play_json") String play_json,
        @Field("praise_json") String praise_json,
        @Field("comment_json") String comment_json,
        @Field("share_json") String share_json,
        @Field("click_gif_json") String click_gif_json,
        @Field("effect_play_json") String effect_play_json,
        @Field("single_gif_praise_json") String singleGifPraiseJsonKey);


    /**
     * Like getRecommend, takes no arguments and resolves against the base URL.
     */
    @POST("/v4-em/tab") io.reactivex.Observable<ResponseBody> getTab();


    /**
     * Sends uid, token, content_id and type, with content_id as a String and no picture_id, unlike
     * thumbUpPicture.
     */
    @FormUrlEncoded
    @POST("/v4-em/default/thumb-up") io.reactivex.Observable<ResponseBody> thumbUpDefault(@Field("uid") int uid, @Field("token") String token, @Field("content_id") String content_id, @Field("type") int type);


    /**
     * 下载上报
     *
     * @param down_url down_url
     */
    @FormUrlEncoded
    @POST("http://stat.example:82/stat/down")
    io.reactivex.Observable<ResponseBody> reportDown(
        @Field("down_url") String down_url);

    /**
     * 获取配置
     */
    @GET("http://config.example:82/api/v3-em/config")
    io.reactivex.Observable<ResponseBody> getConfig();


    /**
     * 上报运行数据
     */
    @FormUrlEncoded
    @POST("http://stat.example:82/stat/run")
    io.reactivex.Observable<ResponseBody> reportRun(
        @Field("nums") String nums);
}
