/*
 * Handles the server reply to removing the current video from the watch list. On code 1 it deletes
 * the local record keyed by the activity's videoId through HVideoHelp and shows a confirming
 * toast. Any other code, or an error, shows the failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.SampleResult;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FullPlayDeleteSampleObserver implements Observer<SampleResult> {
    final FullPlayActivity activity;

    FullPlayDeleteSampleObserver(FullPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SampleResult result) {
        handleDeleteResult(result);
    }

    public void handleDeleteResult(SampleResult result) {
        if (result.getCode() == 1) {
            // Appending "" turns videoId into the string key that the helper takes.
            HVideoHelp.HELP.deleteSjVidoe(activity.videoId + "");
            ToastUtils.show("已删除看单");
        } else {
            ToastUtils.show("看单删除失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.show("看单删除失败");
    }

    @Override
    public void onComplete() {

    }
}
