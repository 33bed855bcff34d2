/*
 * RxJava observer for a play-address parse on the history screen. onNext hands the result to
 * handleResult, which hides the loading indicator, stamps the stored position onto the result and
 * asks the activity to play it. onError hides the indicator and shows the same failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.ToastUtils;

class HistoryParseObserver implements io.reactivex.Observer<MovieResult> {
    final VideoHistoryActivity activity;
    /**
     * Position value copied onto the message of every non-null result before playback.
     */
    final int lastDuration;

    HistoryParseObserver(VideoHistoryActivity activity, int lastDuration) {
        this.activity = activity;
        this.lastDuration = lastDuration;
    }

    public void handleResult(MovieResult result) {
        this.activity.dismissLoading();
        if (result != null) {
            result.getMsg().setLastDuration(this.lastDuration);
        }

        // A null result is still passed on to playParsedResult, and the toast appears whenever
        // that call returns false.
        boolean played = this.activity.playParsedResult(result);
        if (!played) {
            ToastUtils.show(this.activity.context, "解析地址失败");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissLoading();
        ToastUtils.show(this.activity.context, "解析地址失败");
    }

    @Override
    public void onNext(MovieResult result) {
        this.handleResult(result);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }
}
