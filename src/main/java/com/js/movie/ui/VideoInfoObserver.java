/*
 * Receives the video detail response for VideoDesActivity and either binds the detail and starts
 * playback, or reports the failure and shows an error in the loading layout.
 */
package com.js.movie.ui;

import android.view.View;

import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.js.movie.bean.VideoDesResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 影片信息监听 设置
 */
class VideoInfoObserver implements Observer {

    final VideoDesActivity activity;

    VideoInfoObserver(VideoDesActivity video) {
        this.activity = video;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleVideoInfo((VideoDesResult) o);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and the loading view shows the error text, as for a failed result.
        ErrorLogger.log(e);
        if (!activity.isDestroyed()) {
            activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
            activity.mLLLoading.setClickable(true);
        }
    }

    @Override
    public void onComplete() {
    }

    public void handleVideoInfo(VideoDesResult result) {
        // A destroyed activity ends handling before any view is touched.
        if (activity.isDestroyed()) {
            return;
        }

        if (result != null && result.getStatus() == 0 && result.getCurrentVideo() != null) {
            // Success needs status 0 and a current video; the detail is bound and the loading
            // layout hidden before the player is set up and started.
            activity.bindVideoDetail(result);

            activity.loadingAnimation.stop();
            activity.mLLLoading.setVisibility(View.GONE);
            activity.setupPlayer(result);
            activity.startPlay();
        } else {
            if (result != null) {
                // A bad status is reported with its value, so status 3 yields StateException:3,
                // while a null result gets its own tag; the loading layout then shows the error
                // text and becomes clickable.
                activity.reportAccessError("StateException:" + result.getStatus());
            } else {
                activity.reportAccessError("VideoInfoNullException");
            }
            activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
            activity.mLLLoading.setClickable(true);
        }
    }
}
