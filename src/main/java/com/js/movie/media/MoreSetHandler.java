/*
 * Handles the four buttons of the more-settings panel. Each logs a Umeng event and hands the
 * action to the view. Collection first hides the panel, then needs a logged-in user before it
 * notifies the view's listener.
 */
package com.js.movie.media;

import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.media.VideoMoreSetView;
import com.js.movie.widget.pop.MediaLoginWindow;
import com.umeng.analytics.MobclickAgent;

/**
 * 更多设置面板的点击事件
 */
class MoreSetHandler implements VideoMoreSetView.VideoMoreSetListener {
    final QyVideoView videoView;

    MoreSetHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onShare() {
        MobclickAgent.onEvent(videoView.mActivity, "more_on_share_click");
        // The share view is given the activity before showShare is called with the current message
        // info.
        videoView.mShareView.setActivity(videoView.mActivity);
        videoView.mShareView.showShare(videoView.mMsgInfo);
    }

    @Override
    public void onDownload() {
        MobclickAgent.onEvent(videoView.mActivity, "more_on_down_click");
        videoView.onDownloadClick();
    }

    @Override
    public void onCollection() {
        MobclickAgent.onEvent(videoView.mActivity, "more_on_collection_click");
        videoView.mMoreSetView.hideWithAnimation();
        // A logged-out user gets the login popup with LoginWindowCallback, which calls onCancelled
        // after success. A logged-in user reaches onCancelled at once. So onCancelled only runs
        // for a logged-in user.
        if (!UserManager.getInstance().isLoggedIn()) {
            MediaLoginWindow loginWindow = new MediaLoginWindow(videoView.mActivity);
            ToastUtils.show("登录后即可加入看单哦");
            loginWindow.show(videoView, videoView.mActivity, new LoginWindowCallback(this, loginWindow));
        } else {
            if (videoView.mQyVideoListener != null) {
                videoView.mQyVideoListener.onCancelled();
            }
        }
    }

    @Override
    public void onProjection() {
        videoView.onProjectionClick();
        // Unlike the other buttons, the event is logged after the click has been handled.
        MobclickAgent.onEvent(videoView.mActivity, "more_on_projection_click");
    }
}
