/*
 * Takes an ad lookup result from an RxJava stream and, when it is usable, binds the ad into the
 * given tools row and records it with StatisticManager; subscription, errors and completion are
 * ignored.
 */
package com.js.movie.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.bean.YrAdInfoResult;
import com.js.movie.statistic.StatisticManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ToolsAdInfoObserver implements Observer {
    final ToolsAdapter toolsAdapter;
    final BaseViewHolder holder;

    ToolsAdInfoObserver(ToolsAdapter toolsAdapter, BaseViewHolder holder) {
        this.toolsAdapter = toolsAdapter;
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Every emitted item must be a YrAdInfoResult, or the cast throws.
        handleResult((YrAdInfoResult) o);
    }

    public void handleResult(YrAdInfoResult result) {
        // A result counts only with status 0 and a non-null ad; anything else leaves the row
        // unchanged.
        if (null != result && result.getStatus() == 0 && null != result.getYrAdInfo()) {
            toolsAdapter.bindAdView(holder, result.getYrAdInfo());
            StatisticManager.getInstance().addAdInfo(result.getYrAdInfo());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
