package com.app.movie;

import com.js.movie.bean.LikeResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 猜你喜欢（ServerConfig.tgUrl），明文响应
 */
public interface LikeApiService {

    @FormUrlEncoded
    @POST("app/android_v3.2/getGuessLike.php")
    Observable<LikeResult> getLikeResult(
            @Field("channel") String channel,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String osVersion,
            @Field("app_version") String appVersion);
}
