/*
 * On share success, the share view is hidden, the view's series id is recorded in
 * AlreadyShareInfoHelp and a Umeng event is logged.
 */
package com.js.movie.media;

import com.js.movie.db.help.AlreadyShareInfoHelp;
import com.js.movie.util.ShareHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 分享结果事件
 */
class ShareResultHandler implements ShareHelper.ShareResultCallback {
    final QyVideoView videoView;

    ShareResultHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSuccess() {
        videoView.mShareView.hideShare();
        AlreadyShareInfoHelp.HELP.add(videoView.mSeriesId);
        MobclickAgent.onEvent(videoView.mActivity, "share_video_ok");
    }

    /**
     * A failed share leaves the share view open and records nothing.
     */
    @Override
    public void onFailure() {
    }
}
