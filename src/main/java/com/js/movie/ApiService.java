package com.js.movie;

import com.js.movie.bean.SoybeanBaseResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 短视频统计上报（ServerConfig.apiUrl），明文响应
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/uploadVideoInfo.php")
    Observable<SoybeanBaseResult> uploadVideoInfo(@Field("video_json") String videoJson, @Field("type") int type);

    @FormUrlEncoded
    @POST("app/android_v3.2/soybean/uploadVideoPlayer.php")
    Observable<SoybeanBaseResult> uploadVideoPlayer(@Field("play_type") String playType,
                                                    @Field("template_id") String templateId,
                                                    @Field("template_type") String templateType,
                                                    @Field("tab_name") String tabName,
                                                    @Field("tags") String tags,
                                                    @Field("player_type") int playerType);
}
