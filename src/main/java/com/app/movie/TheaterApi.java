/*
 * Declares a single Retrofit endpoint that fetches one cinema's details as a BaseResult-wrapped
 * TheaterInfo. It is a form-encoded POST to v1/ with the same client fields as the movie
 * endpoints.
 */
package com.app.movie;

import com.js.movie.cinema.bean.BaseResult;
import com.js.movie.cinema.bean.TheaterInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TheaterApi {

    /**
     * Unlike MovieCinemaApi, the operation name travels as the type form field in the body, not in
     * the path query; cinemaId is the last field.
     */
    @FormUrlEncoded
    @POST("v1/")
    Observable<BaseResult<TheaterInfo>> fetchTheaterInfo(@Field("packageName") String packageName,
                                                                @Field("os") String os,
                                                                @Field("appVersion") String appVersion,
                                                                @Field("timestamp") long timestamp,
                                                                @Field("province") String province,
                                                                @Field("city") String city,
                                                                @Field("sign") String sign,
                                                                @Field("type") String type,
                                                                @Field("cinemaId") int cinemaId);




}
