/*
 * Completes a subscription-style add of a video to the see list. A result code of 1 stores the
 * bean locally and shows the in-list icon. Any other code or a stream error shows a failure toast
 * and restores the add icon.
 */
package com.js.movie.ui;

import com.app.movie.R;
import com.js.movie.bean.SampleResult;
import com.js.movie.bean.SubVBean;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubVAddCallbackObserver implements Observer {


    final VideoDesActivity activity;
    /**
     * The entry saved through the local database helper when the server accepts the add.
     */
    final SubVBean bean;

    SubVAddCallbackObserver(VideoDesActivity activity,SubVBean bean){
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void onNext(Object data) {
        handleSubAddResult((SampleResult) data);
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show("加入看单失败");
        if (activity.mVideoMenu != null) {
            activity.mVideoMenu.setImageResource(R.drawable.detail_icon_addlist);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleSubAddResult(SampleResult result) {
        // The server result decides first; the local copy is added only for code 1, keeping both
        // sides in step when the request fails.
        if (result.getCode() == 1) {
            HVideoHelp.HELP.addSjVidoe(bean);
            ToastUtils.show("已加入看单");
            activity.mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
        } else {
            ToastUtils.show("加入看单失败");
            if (activity.mVideoMenu != null) {
                activity.mVideoMenu.setImageResource(R.drawable.detail_icon_addlist);
            }
        }
    }
}
