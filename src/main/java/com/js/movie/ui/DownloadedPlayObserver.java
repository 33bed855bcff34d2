/*
 * RxJava observer for a play-info request on the downloaded-video screen. onNext passes the result
 * to handleResult, which hides the loading indicator and then either opens the cached-video player
 * or shows a failure toast. onError hides the indicator and shows the same toast.
 */
package com.js.movie.ui;


import com.js.movie.bean.VPlayResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.manager.Navigator;
import com.js.movie.util.ToastUtils;

class DownloadedPlayObserver implements io.reactivex.Observer<VPlayResult> {
    final DownloadedVideoActivity activity;
    final String videoId;

    DownloadedPlayObserver(DownloadedVideoActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onNext(VPlayResult result) {
        this.handleResult(result);
    }

    public void handleResult(VPlayResult result) {
        this.activity.dismissLoading();
        // Any one of four cases counts as failure: a null result, a nonzero status, a null move
        // list or an empty move list. A status 0 result with at least one move goes on to the
        // player.
        if (result == null || result.getStatus() != 0 || result.getMoves() == null || result.getMoves().size() <= 0) {
            // The toast is skipped while the activity is finishing, but the loading indicator was
            // already dismissed above.
            if (this.activity.isFinishing()) {
                return;
            }

            ToastUtils.show(this.activity.context, "获取剧集信息失败");
            return;
        }

        // The cover picture comes from the adapter's first item, whatever row was tapped, and a
        // null item gives a null picture URL.
        DownloadVideoInfo info = this.activity.adapter.getItem(0);
        Navigator.openVideoCacheWithPic(this.activity.context, this.videoId, result, null, null, info == null ? null : info.getPicUrl());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Unlike handleResult, a finishing activity returns here before dismissLoading is called.
        if (this.activity.isFinishing()) {
            return;
        }

        this.activity.dismissLoading();
        ToastUtils.show(this.activity.context, "获取剧集信息失败");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }
}
