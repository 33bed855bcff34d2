package com.app.movie;

import com.js.movie.cinema.bean.AllCityInfo;
import com.js.movie.cinema.bean.CinemaPlanInfo;
import com.js.movie.cinema.bean.CinemaSearchInfo;
import com.js.movie.cinema.bean.HomeCinemaInfo;
import com.js.movie.cinema.bean.HomeMovieInfo;
import com.js.movie.cinema.bean.MovieDetailInfo;
import com.js.movie.cinema.bean.MovieSearchInfo;

import io.reactivex.Observable;

/**
 * 影院：热映、影院、搜索、城市、影片详情与排片
 */
public interface MovieCinemaService {

    Observable<HomeMovieInfo> getHomeMovies();

    Observable<HomeCinemaInfo> getHomeCinemas();

    Observable<MovieSearchInfo> searchMovies(String wd);

    Observable<CinemaSearchInfo> searchCinemas(String wd);

    Observable<AllCityInfo> getAllCities();

    Observable<MovieDetailInfo> getMovieDetail(int movieId);

    Observable<CinemaPlanInfo> getCinemaPlans(int movieId, String date);
}
