package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 首页卡片、频道与分类（ServerConfig.apiUrl）。参数经 par 加密发送，响应体为加密文本
 */
public interface CardApiService {

    @FormUrlEncoded
    @POST("app/android_v3.2/getCardInfo.php")
    Observable<ResponseBody> getCardInfo(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device);

    @FormUrlEncoded
    @POST("app/android_v3.2/getCard.php")
    Observable<ResponseBody> getCard(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("cid") int cid,
            @Field("last_ts") long lastTs);

    @FormUrlEncoded
    @POST("app/android_v3.2/getCard.php")
    Observable<ResponseBody> getCardByKey(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("data_key") String dataKey);

    @FormUrlEncoded
    @POST("app/android_v3.2/getChannels.php")
    Observable<ResponseBody> getChannels(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device);

    @FormUrlEncoded
    @POST("app/android_v3.2/getCategories.php")
    Observable<ResponseBody> getCategories(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device);
}
