package com.app.movie;

import com.js.movie.cinema.bean.BaseResult;
import com.js.movie.cinema.bean.TheaterInfo;

import io.reactivex.Observable;

/**
 * 影院详情
 */
public interface TheaterService {

    Observable<BaseResult<TheaterInfo>> getTheaterInfo(int cinemaId);
}
