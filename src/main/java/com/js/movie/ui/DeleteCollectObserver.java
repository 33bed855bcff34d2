/*
 * Applies the result of deleting favourites in VideoMenuActivity: the loading dialog is dismissed
 * on every outcome, success notifies the activity through onDeleteFinished, and failures show a
 * toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.SampleResult;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 删除我的收藏视频请求 结果
 */
class DeleteCollectObserver implements Observer {

    final VideoMenuActivity activity;

    DeleteCollectObserver(VideoMenuActivity videoMenuActivity) {
        this.activity = videoMenuActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleDeleteResult((SampleResult) o);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.show("删除失败");
    }

    @Override
    public void onComplete() {

    }

    public void handleDeleteResult(SampleResult result) {
        activity.dismissLoading();
        // Code 1 counts as success; any other code shows the server message, or the fixed failure
        // text when that message is null.
        if (result.getCode() == 1) {
            activity.onDeleteFinished();
            ToastUtils.show("删除成功");
        } else {
            if (result.getMsg() != null) {
                ToastUtils.show(result.getMsg());
            } else {
                ToastUtils.show("删除失败");
            }
        }
    }
}
