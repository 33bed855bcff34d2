/*
 * Handles the server reply to adding a video to the watch list from the full-screen player. Each
 * emitted result goes straight to handleAddResult. Code 1 also stores the given SubVBean locally
 * through HVideoHelp and shows a confirming toast. Any other code, or a stream error, shows the
 * failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.SampleResult;
import com.js.movie.bean.SubVBean;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FullPlayAddSampleObserver implements Observer<SampleResult> {
    final FullPlayActivity activity;
    final SubVBean bean;

    FullPlayAddSampleObserver(FullPlayActivity activity, SubVBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SampleResult result) {
        handleAddResult(result);
    }

    public void handleAddResult(SampleResult result) {
        if (result.getCode() == 1) {
            // The local record is written only after the server reports code 1, so a rejected add
            // leaves the local list unchanged.
            HVideoHelp.HELP.addSjVidoe(bean);
            ToastUtils.show("已加入看单");
        } else {
            ToastUtils.show("加入看单失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.show("加入看单失败");
    }

    @Override
    public void onComplete() {

    }
}
