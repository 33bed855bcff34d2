/*
 * Watches a cache-clearing stream for SettingActivity. Emitted values are ignored, and only the
 * final event matters. Completion recalculates the shown cache size, hides the loading indicator
 * and shows a success toast, while an error hides the indicator and shows a failure toast.
 */
package com.js.movie.ui;

import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CacheClearObserver implements Observer<Object> {
	final SettingActivity activity;
	CacheClearObserver(SettingActivity activity){
		this.activity = activity;
	}
    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.show("清理失败");
    }

    @Override
    public void onComplete() {
    	activity.calculateCacheSize();
        activity.dismissLoading();
        ToastUtils.show("清理成功");
    }
}
