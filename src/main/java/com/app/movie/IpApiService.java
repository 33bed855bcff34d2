package com.app.movie;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * IP 归属地（ServerConfig.apiUrl）。参数经 par 加密发送，响应体为加密文本
 */
public interface IpApiService {

    @FormUrlEncoded
    @POST("app/android_v3.2/getIpInfo.php")
    Observable<ResponseBody> getIpInfo(@Field("ip") String ip, @Field("device_id") String device);
}
