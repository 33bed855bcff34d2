/*
 * Takes the result of re-parsing a video for the projection screen, stores it on the activity and
 * starts projection. Errors, completion and subscription are ignored, so a failed parse leaves the
 * projection untouched.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ParseVideoObserver implements Observer {
    private final ProjectionActivity activity;

    ParseVideoObserver(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        MovieResult movieResult = (MovieResult) o;
        handleResult(movieResult);
    }

    public void handleResult(MovieResult movieResult) {
        if (movieResult != null) {
            // Only status 0 sends the success analytics event. Any non-null result, whatever its
            // status, is still stored and projected.
            if (movieResult.getStatus() == 0) {
                MobclickAgent.onEvent(activity.context, "parser_video_next_success");
            }
            activity.movieResult = movieResult;
            activity.startProjection();
        }
    }
}
