package com.js.movie.ui.fragment;

import com.js.movie.bean.SoybeanChannelResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 栏目列表的结果：code 为 0 时建立栏目页并收起默认（加载失败）页
 */
class ColumnListObserver implements Observer<SoybeanChannelResult> {

    final SoybeanListFragment fragment;

    ColumnListObserver(SoybeanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanChannelResult result) {
        if (result == null || result.getCode() != 0 || result.getChannelInfos() == null) {
            return;
        }
        fragment.columnList = result.getChannelInfos();
        fragment.hideDefaultLayout();
        fragment.initTabs();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
