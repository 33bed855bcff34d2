/*
 * Touch listener for the GIF button. Press clears overlays, resets the GIF progress UI, makes sure
 * the GIF folder exists, starts capture through mGifHelper and schedules handler message 900.
 * Release hands over to onGifClick. On API 19 or lower, press only shows a toast and release is
 * ignored.
 */
package com.js.movie.media;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Gif按钮事件
 */
class GifTouchListener implements View.OnTouchListener {
    final QyVideoView videoView;

    GifTouchListener(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MobclickAgent.onEvent(videoView.mActivity, "take_gif_click_num");
                // Covers API 19 and below. A toast is shown and the touch is consumed before any
                // overlay is touched.
                if (Build.VERSION.SDK_INT <= 19) {
                    ToastUtils.show(videoView.mActivity, "系统版本过低，暂不支持生成GIF");
                    return true;
                }

                // 避免截取到广告信息
                videoView.mBreakpointAdContainer.setVisibility(View.GONE);
                // Widgets, the right ad and the lock button are hidden, pending handler message
                // 1000 is cancelled, and orientation sensing is switched off before capture
                // starts.
                videoView.hideAllWidget();
                videoView.mRightAdLayout.setVisibility(View.GONE);
                videoView.mLockScreen.setVisibility(View.GONE);
                videoView.mHandler.removeMessages(1000);
                videoView.getOrientationUtils().setEnable(false);
                {// 重置状态
                    if (videoView.mActivity != null) {
                        videoView.mLoadingBar.setProgressDrawable(videoView.mActivity.getResources().getDrawable(R.drawable.video_gif_bar_gradient));
                    }
                    // Duration and progress are reset to 0 on every press, so each capture starts
                    // from an empty bar with the "hold over 1 second" hint.
                    videoView.mGifDuration = 0;
                    videoView.mLoadingBar.setProgress(0);
                    videoView.mGifTagImage.setImageResource(R.drawable.gif_dot);
                    videoView.mGifTagText.setText("长按1秒以上才可以哦");
                }
                videoView.mGifLayout.setVisibility(View.VISIBLE);

                // The directory is created if absent, then passed to startGif.
                File gifDir = new File(StoragePaths.gifDir);
                if (!gifDir.exists()) {
                    gifDir.mkdirs();
                }

                // Capture starts first; message 900 follows 100 ms later on the view's handler.
                videoView.mGifHelper.startGif(gifDir);
                // 开启GIF裁剪
                videoView.mHandler.sendEmptyMessageDelayed(900, 100);

                break;
            // Only DOWN and UP act. Other actions, such as CANCEL, fall through to return true
            // without calling onGifClick.
            case MotionEvent.ACTION_UP:
                if (Build.VERSION.SDK_INT <= 19) {// android4
                    // 不处理
                } else {
                    videoView.onGifClick();
                }
                break;
        }
        // Consuming every event keeps the gesture on this listener, so the UP after a DOWN reaches
        // it.
        return true;
    }
}
