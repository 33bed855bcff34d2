package com.js.movie.ui;

import com.js.movie.bean.SoybeanBaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 播放上报的结果：成功后把这一行的播放数加一
 */
class ReportVideoObserver implements Observer<SoybeanBaseResult> {

    final SoybeanVideoPlayActivity activity;
    final int position;

    ReportVideoObserver(SoybeanVideoPlayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanBaseResult result) {
        if (result != null && result.getCode() == 0 && position < activity.videoList.size()) {
            activity.videoList.get(position).setPlayNum(activity.videoList.get(position).getPlayNum() + 1);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
