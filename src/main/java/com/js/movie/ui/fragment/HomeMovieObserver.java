package com.js.movie.ui.fragment;

import com.app.movie.ErrorLogger;
import com.js.movie.bean.MovieResult;
import com.js.movie.ui.MainActivity;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Plays the continue-watching video once its address is parsed, from the position watched last.
 */
class HomeMovieObserver implements Observer<MovieResult> {
    final HomeDataFragment fragment;
    final int position;

    HomeMovieObserver(HomeDataFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult result) {
        dismissLoading();
        if (result != null && result.getMsg() != null) {
            result.getMsg().setLastDuration(position);
        }
        if (fragment.tryPlayResult(result)) {
            fragment.hideToast();
        } else {
            ToastUtils.show("解析播放地址失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
        dismissLoading();
        ToastUtils.show("解析播放地址失败");
    }

    @Override
    public void onComplete() {
    }

    private void dismissLoading() {
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).dismissLoading();
        }
    }
}
