/*
 * Takes the episode list result for the current series and, on success, opens the video cache
 * screen. It passes the series id and the current video's type, title and picture along with the
 * result. Each handled outcome first dismisses the activity's loading indicator. Failures show a
 * toast, and stream errors are logged as well.
 */
package com.js.movie.ui;


import com.js.movie.bean.VPlayResult;
import com.js.movie.manager.Navigator;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayInfoObserver implements Observer {
    final VideoDesActivity activity;

    PlayInfoObserver( VideoDesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        handlePlayResult((VPlayResult) data);
    }

    @Override
    public void onError(Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.show(activity.context,"获取剧集信息失败");
        VideoDesActivity.logger.error(throwable);
    }

    @Override
    public void onComplete() {
        VideoDesActivity.logger.debug("downloadVideo onCompleted");
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handlePlayResult(VPlayResult result) {
        // A result that arrives after the activity is destroyed is dropped before any view is
        // touched.
        if (activity.isDestroyed()){
            return;
        }
        activity.dismissLoading();
        // Success needs status 0 and a non-empty moves list. A null result or any other status
        // falls through to the failure toast.
        if(result != null && result.getStatus() == 0 && result.getMoves() != null && result.getMoves().size() > 0) {
            if (result.getMoves().size() > 0) {
                // Without a current video, the type falls back to a fixed label and the title and
                // picture are passed as null.
                Navigator.openVideoCacheWithPic(activity.context, activity.mQyVideoView.mSeriesId+"",result,activity.currentVideo != null ? activity.currentVideo.getType() : "剧集",activity.currentVideo != null ? activity.currentVideo.getTitle() : null,activity.currentVideo != null ? activity.currentVideo.getPic() : null);
            }else{
                ToastUtils.show(activity.context,"获取剧集信息失败");
            }
        }else{
            ToastUtils.show(activity.context,"获取剧集信息失败");
        }
    }
}
