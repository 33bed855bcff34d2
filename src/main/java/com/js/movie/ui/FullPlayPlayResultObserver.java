/*
 * Feeds the episode list from a play-info response into the full-screen player. A null result, or
 * one without moves, is ignored. Otherwise the list reaches the video view twice: once to build
 * its episode UI and once together with msgInfo's id, title and picture. Errors are only logged,
 * so the view keeps whatever it showed before.
 */
package com.js.movie.ui;

import com.app.movie.ErrorLogger;
import com.js.movie.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FullPlayPlayResultObserver implements Observer<VPlayResult> {
    final FullPlayActivity activity;

    FullPlayPlayResultObserver(FullPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(VPlayResult vPlayResult) {
        showEpisodes(vPlayResult);
    }

    public void showEpisodes(VPlayResult result) {
        if (result == null) return;
        if (result.getMoves() != null) {
            activity.mVideoView.setEpisodeListAndUI(result.getMoves(), true);
            activity.mVideoView.setEpisodeList(activity.msgInfo.getId() + "", activity.msgInfo.getTitle(), activity.msgInfo.getPic(), result.getMoves());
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
