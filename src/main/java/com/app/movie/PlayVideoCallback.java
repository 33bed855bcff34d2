/*
 * Player callbacks for one play-list row. They keep VideoPlayListActivity.sPlayPaused set while
 * fullscreen is open and clear it after a delay once fullscreen closes. When a video finishes, the
 * saved continue-play setting decides between showing replay and reporting the play position to
 * the owner's listener, leaving fullscreen first when needed. Play errors show the player's
 * load-error state.
 */
package com.app.movie;

import com.coder.mario.android.utils.PreferenceUtil;
import com.yf.soybean.activity.VideoPlayListActivity;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.widget.gsyvideo.SampleGSYVideo;

class PlayVideoCallback extends PlayerCallback {
    final SampleGSYVideo video;
    final SoybeanContentInfoPlus content;
    final PlayListVideoItem owner;

    PlayVideoCallback(PlayListVideoItem owner, SampleGSYVideo video, SoybeanContentInfoPlus content) {
        this.owner = owner;
        this.video = video;
        this.content = content;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // The flag is set before the null check, so it is set even without a player view.
        VideoPlayListActivity.sPlayPaused = true;
        if (null == video) {
            return;
        }

        // Turns sound on for fullscreen, and puts the row's title on the fullscreen player
        // instance, which differs from the list player.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(false);
        video.getCurrentPlayer().getTitleTextView().setText(content.getTitle());
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (null == video) {
            return;
        }

        // The flag is cleared 300 ms later rather than at once.
        video.postDelayed(() -> VideoPlayListActivity.sPlayPaused = false, 300);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        if (null == video) {
            return;
        }

        video.setUploadValidPlay(false);

        // The setting defaults to true when it has never been saved, and the result is stored on
        // the owner.
        owner.continuePlay = PreferenceUtil.getBoolean(owner.mContext, "Soybean.Setting", "continued.play", true);
        if (!owner.continuePlay) {
            video.setVideoReplay();
        } else {
            if (video.isIfCurrentIsFullscreen()) {
                // Leaves fullscreen first, then waits 1000 ms before clearing the pause flag and
                // reporting the position.
                com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(owner.mContext);
                video.postDelayed(() -> {
                    VideoPlayListActivity.sPlayPaused = false;
                    notifyPlayPosition();
                }, 1000);
            } else {
                notifyPlayPosition();
            }
        }
    }

    /**
     * Does nothing when the owner has no listener.
     */
    private void notifyPlayPosition() {
        if (null != owner.listener) {
            owner.listener.onPlayPosition(video.getPlayPosition());
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        if (null == video) {
            return;
        }
        video.showLoadError();
    }
}
