package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 直播（ServerConfig.liveUrl）。参数经 par 加密发送，响应体为加密文本
 */
public interface LiveApiService {

    @FormUrlEncoded
    @POST("app/android_v3.2/getLive.php")
    Observable<ResponseBody> getLive(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device);

    @FormUrlEncoded
    @POST("app/android_v3.2/getLiveVideo.php")
    Observable<ResponseBody> getLiveVideo(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("id") String id);
}
