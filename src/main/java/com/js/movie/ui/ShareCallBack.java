package com.js.movie.ui;

import com.js.movie.db.help.AlreadyShareInfoHelp;
import com.js.movie.util.ShareHelper;

/**
 * 分享墙：分享成功后记下这部片子、收起分享墙并继续播放；失败时留在分享墙
 */
class ShareCallBack implements ShareHelper.ShareResultCallback {
    final VideoPlayerActivity activity;

    ShareCallBack(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.msgInfo != null) {
            AlreadyShareInfoHelp.HELP.add(activity.msgInfo.getId());
        }
        activity.mFullShareView.hideShare();
        activity.pausedForShare = false;
        activity.resumePlayback();
    }

    @Override
    public void onFailure() {
    }
}
