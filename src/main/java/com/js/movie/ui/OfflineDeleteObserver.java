/*
 * Finishes deleting the selected offline videos, where only the terminal event matters and
 * emissions are ignored. On error it shows a failure toast, hides loading and logs the throwable.
 * On completion it removes the selected items from the adapter, disables and greys the delete
 * button, clears the selection and reloads the list.
 */
package com.js.movie.ui;

import android.graphics.Color;

import com.app.movie.ErrorLogger;
import com.js.movie.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OfflineDeleteObserver implements Observer<Object> {
  private final OfflineCacheActivity activity;

  OfflineDeleteObserver(OfflineCacheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {

  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.show("删除失败");
    activity.dismissLoading();
    ErrorLogger.log(e);
  }

  @Override
  public void onComplete() {
    ToastUtils.show("删除成功");
    activity.dismissLoading();
    // The adapter removal must run before selectedItems is cleared, because that same list names
    // the items to remove.
    activity.adapter.removeItems(activity.selectedItems);
    activity.adapter.notifyDataSetChanged();
    activity.mDeleteBtn.setEnabled(false);
    activity.mDeleteBtn.setTextColor(Color.GRAY);
    activity.selectedItems.clear();
    activity.refreshList();
  }
}
