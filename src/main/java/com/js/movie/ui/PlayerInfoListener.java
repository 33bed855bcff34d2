package com.js.movie.ui;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放器状态：缓冲开始与结束切换缓冲提示，首帧出现后收起准备界面
 */
class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    final VideoPlayerActivity activity;

    PlayerInfoListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                activity.showBufferingIndicator();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                activity.hideBufferingIndicator();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                activity.urlResolved = true;
                activity.prepareLayoutVisible = false;
                activity.mVideoPrepareLayout.setVisibility(View.GONE);
                activity.hideBufferingIndicator();
                activity.cancelChannelTip();
                break;
            default:
                break;
        }
        return true;
    }
}
