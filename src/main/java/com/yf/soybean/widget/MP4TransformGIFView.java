/*
 * Plays a short MP4 through an EmptyControlVideo player. The file is cached under the app cache's
 * mp4_cache folder and, when missing, is downloaded behind a circular progress view. loadVideo
 * chooses between setting up the player from the cached file, starting a download whose callback
 * gets this view and the path, and resuming a player that already has a URL. setPath must be
 * called before loadVideo; userVisible gates automatic starts in loadVideo and setVideoView, while
 * play ignores it and checks only paused. displayListener hears each start.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.movie.AppInstallChecker;
import com.app.movie.OkHttpManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yf.soybean.R;
import com.yf.soybean.manager.CacheManager2;
import com.yf.soybean.widget.gsyvideo.EmptyControlVideo;

import java.io.File;

/**
 * mp4转gif播放容器
 */
public class MP4TransformGIFView extends FrameLayout {

    EmptyControlVideo videoPlayer;
    boolean paused;
    private OnDisplayListener displayListener;
    private String path;
    private boolean userVisible;
    private OkHttpManager downloadTask;

    CircleProgressView progressView;
    ImageView errorView;

    public MP4TransformGIFView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MP4TransformGIFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MP4TransformGIFView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mp4_page_view, MP4TransformGIFView.this, true);
        videoPlayer = view.findViewById(R.id.empty_video);
        progressView = view.findViewById(R.id.circle_loader);
        errorView = view.findViewById(R.id.gif_load_error);
        errorView.setOnClickListener(this::onErrorClick);
    }

    public void setOnDisplayListener(OnDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayTag(String tag) {
        videoPlayer.setPlayTag(tag);
    }

    public void setPlayPosition(int position) {
        videoPlayer.setPlayPosition(position);
    }

    public void loadVideo() {
        // A player whose URL is empty or the literal "waiting" counts as not yet set up, so the
        // file is resolved again; any other URL means the player is set up and only playback is
        // considered.
        if (videoPlayer == null || TextUtils.isEmpty(videoPlayer.getUrl()) || "waiting".equals(videoPlayer.getUrl())) {
            File dir = getContext().getCacheDir();
            String url = new File(dir, "mp4_cache") + File.separator + path;
            //已经下载好 进行mp4播放
            if (AppInstallChecker.exists(AppInstallChecker.getFile(url)) && AppInstallChecker.isFile(url)) {
                setVideoView(AppInstallChecker.getFile(url));
            } else {
                if (setViewVisible(progressView, View.VISIBLE)) {
                    progressView.setProgress(0);
                }
                downloadTask = CacheManager2.getInstance().getHttpManager();
                // Accept-Encoding identity requests the file without compression; the request is
                // tagged with path.
                downloadTask.newRequest()
                        .url(path)
                        .addHeader("Accept-Encoding", "identity")
                        .filePath(url)
                        .tag(path)
                        .execute(new Mp4GifDownloadCallback(MP4TransformGIFView.this, url));
            }
        } else {
            hideProgress();
            setViewVisible(errorView, View.GONE);
            // Starts only when the page is visible and the player is not already in a playing
            // state, so repeated calls do not restart it.
            if (userVisible && !videoPlayer.isInPlayingState()) {
                videoPlayer.startPlayLogic();
                if (displayListener != null) {
                    displayListener.onVideoStart();
                }
            }

        }
    }

    public void setUserVisibleHint(boolean userVisible) {
        this.userVisible = userVisible;
    }

    public void play() {
        // Unlike loadVideo, this starts regardless of userVisible and of the current playing
        // state.
        if (videoPlayer != null && !paused) {
            videoPlayer.startPlayLogic();
            if (displayListener != null) {
                displayListener.onVideoStart();
            }
        }
    }

    final boolean setViewVisible(View view, int visible) {
        if (view != null) {
            view.setVisibility(visible);
            return true;
        }
        return false;
    }

    /**
     * Hides the circular progress and resets it to zero when the view exists.
     */
    final void hideProgress() {
        if (setViewVisible(progressView, View.GONE)) {
            progressView.setProgress(0);
        }
    }

    final void setVideoView(File file) {
        hideProgress();
        if (videoPlayer != null && file != null) {
            // The player gets the cached file as a file URI, a VideoCallBack holding this view and
            // the file, and a thumbnail from the same path.
            videoPlayer.setUpLazy("file:///" + file.getPath(), false, null, null, "");
            videoPlayer.setVideoAllCallBack(new VideoCallBack(MP4TransformGIFView.this, file));
            videoPlayer.loadThumb(file.getPath());
            if (userVisible && !videoPlayer.isInPlayingState()) {
                videoPlayer.startPlayLogic();
                if (displayListener != null) {
                    displayListener.onVideoStart();
                }
            }
            // The error image is hidden only when setup actually ran, that is, with both a player
            // and a file.
            setViewVisible(errorView, View.GONE);
        }
    }

    /**
     * Reruns loadVideo, which downloads again if the cached file is missing.
     */
    public void onErrorClick(View view) {
        setViewVisible(errorView, View.GONE);
        loadVideo();
    }

    public void releasePlayer() {
        // Releases through the shared GSYVideoManager, so it affects every player that manager
        // tracks, not only this view's.
        GSYVideoManager.releaseAllVideos();
    }

    public interface OnDisplayListener {
        void onVideoStart();
    }
}
