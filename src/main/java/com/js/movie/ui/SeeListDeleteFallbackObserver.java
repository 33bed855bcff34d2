/*
 * Finishes removing the current series from the see list. On a result code of 1, the local record
 * is deleted and the icon switches back to the add image. On any other code or a stream error, a
 * failure toast appears and the in-list icon is restored.
 */
package com.js.movie.ui;

import com.app.movie.R;
import com.js.movie.bean.SampleResult;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SeeListDeleteFallbackObserver implements Observer {
    final VideoDesActivity activity;

    SeeListDeleteFallbackObserver(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        handleDeleteResult((SampleResult) data);
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show("看单删除失败");
        if (activity.mVideoMenu != null) {
            activity.mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleDeleteResult(SampleResult result) {
        if (result.getCode() == 1) {
            // The local record is keyed by the player's series id converted to a string; for
            // example, id 1024 becomes "1024".
            HVideoHelp.HELP.deleteSjVidoe(activity.mQyVideoView.mSeriesId + "");
            ToastUtils.show("已删除看单");
            activity.mVideoMenu.setImageResource(R.drawable.detail_icon_addlist);
        } else {
            ToastUtils.show("看单删除失败");
            if (activity.mVideoMenu != null) {
                activity.mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            }
        }
    }
}
