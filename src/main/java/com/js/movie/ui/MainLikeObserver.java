/*
 * Receives the like recommendations for the main screen. handleLikeResult stores a usable result
 * on the activity and shows it. Errors are only logged.
 */
package com.js.movie.ui;

import com.app.movie.ErrorLogger;
import com.js.movie.bean.LikeResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MainLikeObserver implements Observer<LikeResult> {
    final MainActivity activity;

    MainLikeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LikeResult likeResult) {
        handleLikeResult(likeResult);
    }

    public void handleLikeResult(LikeResult likeResult) {
        // Needs code 1 and more than three videos. A list of exactly 3 is dropped; a list of 4 or
        // more is stored in activity.likeResult and shown.
        if (likeResult != null && likeResult.getCode() == 1 && likeResult.getVideos() != null && likeResult.getVideos().size() > 3) {
            activity.likeResult = likeResult;
            activity.showLikeResult(likeResult);
        }
    }

    @Override
    public void onError(Throwable t) {
        ErrorLogger.log(t);
    }

    @Override
    public void onComplete() {

    }
}
