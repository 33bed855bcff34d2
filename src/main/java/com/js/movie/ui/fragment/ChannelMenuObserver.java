package com.js.movie.ui.fragment;

import com.app.movie.ErrorLogger;
import com.js.movie.bean.channel.CResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fills the channel menu grid. A failed reply leaves the grid empty.
 */
class ChannelMenuObserver implements Observer<CResult> {
    final ChannelMenuFragment fragment;

    ChannelMenuObserver(ChannelMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(CResult result) {
        if (result != null && result.getStatus() == 0 && fragment.menuAdapter != null) {
            fragment.menuAdapter.setItems(result.getCars());
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
