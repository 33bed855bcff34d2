/*
 * Handles the buttons of the top state view by what the code does, whatever the method names say.
 * onShare opens the episode download list in full screen, or the activity's download action
 * otherwise. onDownload closes the activity. onCollection restarts the current movie when the
 * network is up. onProjection restarts it with the network check skipped.
 */
package com.js.movie.media;

import android.view.View;

import com.app.movie.AppContext;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.media.VideoStateTopView;

/**
 * 顶部状态栏点击事件
 */
class TopViewActions implements VideoStateTopView.VideoStateTopListener {
    final QyVideoView videoView;

    TopViewActions(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onShare() {
        if (videoView.mIfCurrentIsFullscreen) {
            // The list opens at the current episode index.
            videoView.mDownListView.show(true, videoView.mEpisodeIndex);
        } else {
            // Outside full screen the host activity must be a VideoDesActivity, since it is cast
            // here.
            VideoDesActivity activity = (VideoDesActivity) videoView.mActivity;
            activity.clickDownload(null);
        }
    }

    @Override
    public void onDownload() {
        videoView.mActivity.finish();
    }

    @Override
    public void onCollection() {
        // With no network only a toast is shown and the top view stays up.
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
            ToastUtils.show(AppContext.getInstance(), "无法连接网络，检查网络设置");
        } else {
            videoView.mStateTopView.setVisibility(View.GONE);
            videoView.startMovie(videoView.mCurrentResult);
        }
    }

    @Override
    public void onProjection() {
        // The skip flag and top view type 420 are set before startMovie, and this path does no
        // network check of its own.
        videoView.mSkipNetworkCheck = true;
        videoView.mStateTopView.setType(420);
        videoView.startMovie(videoView.mCurrentResult);
    }
}
