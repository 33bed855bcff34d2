/*
 * Finishes a delete of downloading items and ignores any emitted values. On completion it removes
 * the selected items from the adapter, disables and greys the delete button, clears the selection,
 * leaves edit mode and reloads the list. On error it shows a failure toast and logs the throwable.
 */
package com.js.movie.ui;

import android.graphics.Color;

import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadingDeleteObserver implements Observer<Object> {
    final DownloadingVideoActivity activity;

    DownloadingDeleteObserver(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object obj) {

    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.show("删除失败");
        ErrorLogger.log(t);
    }

    @Override
    public void onComplete() {
        // Removal has to run before selectedItems is cleared below, because the adapter is given
        // that same list.
        activity.adapter.removeItems(activity.selectedItems);
        activity.adapter.notifyDataSetChanged();
        activity.mDeleteBtn.setEnabled(false);
        activity.mDeleteBtn.setTextColor(Color.GRAY);
        activity.selectedItems.clear();
        ToastUtils.show("删除成功");
        activity.resetEditState();
        activity.refreshList();
    }
}
