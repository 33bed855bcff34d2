package com.app.movie;

import com.js.movie.cinema.bean.AllCityInfo;
import com.js.movie.cinema.bean.CinemaPlanInfo;
import com.js.movie.cinema.bean.CinemaSearchInfo;
import com.js.movie.cinema.bean.HomeCinemaInfo;
import com.js.movie.cinema.bean.HomeMovieInfo;
import com.js.movie.cinema.bean.MovieDetailInfo;
import com.js.movie.cinema.bean.MovieSearchInfo;

import io.reactivex.u2ce;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MovieCinemaApi {

    @FormUrlEncoded
    @POST("v1/?type=movie")
    u2ce<HomeMovieInfo> fetchHomeMovies(@Field("packageName") String packageName,
                                          @Field("os") String os,
                                          @Field("appVersion") String appVersion,
                                          @Field("timestamp") long timestamp,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("sign") String sign);

    @FormUrlEncoded
    @POST("v1/?type=cinema")
    u2ce<HomeCinemaInfo> fetchHomeCinemas(@Field("packageName") String packageName,
                                          @Field("os") String os,
                                          @Field("appVersion") String appVersion,
                                          @Field("timestamp") long timestamp,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("sign") String sign);


    @FormUrlEncoded
    @POST("v1/?type=movieSearch")
    u2ce<MovieSearchInfo> searchMovies(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("wd") String wd);

    @FormUrlEncoded
    @POST("v1/?type=cinemaSearch")
    u2ce<CinemaSearchInfo> searchCinemas(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("wd") String wd);

    @FormUrlEncoded
    @POST("v1/?type=city")
    u2ce<AllCityInfo> fetchAllCities(@Field("packageName") String packageName,
                                           @Field("os") String os,
                                           @Field("appVersion") String appVersion,
                                           @Field("timestamp") long timestamp,
                                           @Field("sign") String sign);

    @FormUrlEncoded
    @POST("v1/?type=movieInfo")
    u2ce<MovieDetailInfo> fetchMovieDetail(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("movieId") int movieId);

    @FormUrlEncoded
    @POST("v1/?type=cinemaList")
    u2ce<CinemaPlanInfo> fetchCinemaPlans(@Field("packageName") String packageName,
                                             @Field("os") String os,
                                             @Field("appVersion") String appVersion,
                                             @Field("timestamp") long timestamp,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("sign") String sign,
                                             @Field("movieId") int movieId,
                                            @Field("date") String date);
}
