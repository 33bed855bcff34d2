package com.js.movie;

import com.js.movie.bean.FollowBloggerResult;
import com.js.movie.bean.InspectAttentionResult;
import com.js.movie.bean.SoybeanBaseResult;
import com.js.movie.bean.SoybeanChannelResult;
import com.js.movie.bean.SoybeanHomeResult;
import com.js.movie.bean.SoybeanTeaseResult;
import com.js.movie.bean.SoybeanVideoListResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 短视频栏目、列表、点赞、关注与不感兴趣（ServerConfig.apiUrl），明文响应
 */
public interface AdConfigService {

    @POST("app/android_v3.2/soybean/getColumnList.php")
    Observable<SoybeanChannelResult> getColumnList();

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/getSpecialList.php")
    Observable<SoybeanHomeResult> getSpecialList(@Field("column_id") int columnId, @Field("page") int page);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/praiseVideo.php")
    Observable<SoybeanTeaseResult> praiseVideo(@Field("video_id") String videoId,
                                              @Field("author_id") int authorId,
                                              @Field("author_name") String authorName,
                                              @Field("keywords") String keywords);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/follow.php")
    Observable<FollowBloggerResult> followBlogger(@Field("author_id") int authorId,
                                                  @Field("author_name") String authorName,
                                                  @Field("type") int type);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/reportDislike.php")
    Observable<SoybeanChannelResult> reportDislike(@Field("reason_ids") String reasonIds,
                                                   @Field("video_id") String videoId,
                                                   @Field("video_title") String videoTitle,
                                                   @Field("reason") String reason,
                                                   @Field("author_id") String authorId,
                                                   @Field("author_name") String authorName);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/getIssueMessages.php")
    Observable<SoybeanHomeResult> getIssueMessages(@Field("up_id") int upId, @Field("page") int page);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/getVideoList.php")
    Observable<SoybeanVideoListResult> getVideoList(@Field("video_id") String videoId, @Field("page") int page);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/reportPlay.php")
    Observable<SoybeanBaseResult> reportPlay(@Field("video_id") String videoId,
                                             @Field("author_id") int authorId,
                                             @Field("author_name") String authorName,
                                             @Field("keywords") String keywords);

    @POST("app/android_v3.2/soybean/inspectAttention.php")
    Observable<InspectAttentionResult> inspectAttention();
}
