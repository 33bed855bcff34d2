package com.app.movie;

import com.js.movie.bean.LikeResult;

import io.reactivex.Observable;

/**
 * 猜你喜欢
 */
public interface GuessYouLikeApi {

    Observable<LikeResult> getGuessYouLike(boolean isHome);
}
