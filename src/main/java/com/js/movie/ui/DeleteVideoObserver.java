/*
 * Finishes a video deletion started in DownloadedVideoActivity: emitted values are ignored, only
 * completion or error decides the outcome, and both are skipped when the activity is finishing.
 */
package com.js.movie.ui;

import android.graphics.Color;

import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 删除视频
 */
class DeleteVideoObserver implements Observer<Object> {

    final DownloadedVideoActivity activity;

    DeleteVideoObserver(DownloadedVideoActivity downloadedVideoActivity) {
        activity = downloadedVideoActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable e) {
        if (activity.isFinishing())
            return;
        ToastUtils.show("删除失败");
        activity.dismissLoading();
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
        if (activity.isFinishing())
            return;
        ToastUtils.show("删除成功");
        activity.dismissLoading();
        // Selected items are removed from the adapter before the selection list is cleared,
        // because removeItems is handed that same list; the delete button is then disabled and
        // greyed.
        activity.adapter.removeItems(activity.selectedItems);
        activity.adapter.notifyDataSetChanged();
        activity.mDeleteBtn.setEnabled(false);
        activity.mDeleteBtn.setTextColor(Color.GRAY);
        activity.selectedItems.clear();
    }
}
