package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 搜索（ServerConfig.apiUrl）。参数经 par 加密发送，响应体为加密文本
 */
public interface SearchApiService {

    /**
     * 热门搜索
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getSearchResult.php")
    Observable<ResponseBody> getSearchResult(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device);

    @FormUrlEncoded
    @POST("app/android_v3.2/getSearchResult.php")
    Observable<ResponseBody> searchKeyword(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("data_key") String dataKey);

    /**
     * 输入联想
     */
    @FormUrlEncoded
    @POST("app/android_v3.2/getSearchKeys.php")
    Observable<ResponseBody> getSearchKeys(
            @Field("os") String os,
            @Field("app_version") String appVersion,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("device_id") String device,
            @Field("keyword") String keyword);
}
