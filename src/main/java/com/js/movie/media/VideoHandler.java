/*
 * Message loop driving the timed behaviour of QyVideoView: ad rotation, GIF recording progress,
 * the device search timeout, and stall detection with channel switching. Several cases reschedule
 * themselves and others post follow-up messages. Each behaviour therefore runs as a chain of
 * delayed messages on the view's mHandler.
 */
package com.js.movie.media;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.app.movie.R;
import com.app.movie.RoundedCornersTransformation;
import com.js.movie.bean.YrResourceInfo;
import com.js.movie.manager.ChannelFailTracker;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class VideoHandler extends Handler {
    final QyVideoView videoView;

    VideoHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // rotate the right-side ad
            case 1000:
                // When sNeedReset is set, the index advances and the right ad is reloaded.
                // Otherwise rotation only keeps ticking while there are at least two images, every
                // getImageShowTime seconds.
                if (QyVideoView.sNeedReset) {
                    videoView.mRightAdIndex++;
                    videoView.mRightAdLayout.setVisibility(View.INVISIBLE);
                    videoView.loadRightAdImage();
                } else {
                    if (videoView.mRightAdInfo.getResourceInfos() != null
                            && videoView.mRightAdInfo.getResourceInfos().size() > 1) {
                        videoView.mHandler.sendEmptyMessageDelayed(1000,
                                videoView.mRightAdInfo.getImageShowTime() * 1000);
                    }
                }
                break;
            // rotate the bottom ad
            case 1001:
                if (QyVideoView.sNeedReset) {
                    // A missing or destroyed activity stops the rotation here, before Glide is
                    // given the context.
                    if (videoView.getActivityContext() == null || ((Activity) videoView.getActivityContext()).isDestroyed()) {
                        return;
                    }
                    videoView.mBottomAdIndex++;
                    // The index wraps to 0 past the end: with three resources, index 2 advances to
                    // 3 and wraps to 0.
                    if (videoView.mBottomAdResources.size() <= videoView.mBottomAdIndex) {
                        videoView.mBottomAdIndex = 0;
                    }
                    YrResourceInfo currentBottomAd = videoView.mBottomAdResources.get(videoView.mBottomAdIndex);
                    if (currentBottomAd != null) {
                        Glide.with(videoView.getActivityContext()).load(currentBottomAd.getAdImg())
                                .apply(new RequestOptions().centerCrop().transform(new RoundedCornersTransformation(videoView.getActivityContext(), 4.5f)))
                                .listener(new AdImageLoadListener(this, currentBottomAd)).into(videoView.mBottomAdImage);
                    }
                }
                // Removing first keeps a single pending rotation; a show time of 0 or less stops
                // the rotation.
                if (videoView.mBottomAdInfo.getImageShowTime() > 0) {
                    videoView.mHandler.removeMessages(1001);
                    videoView.mHandler.sendEmptyMessageDelayed(1001,
                            videoView.mBottomAdInfo.getImageShowTime() * 1000);
                }
                break;
            // GIF recording progress tick
            case 900:
                // Ticks every 100 ms only while the GIF overlay is visible; hiding the overlay
                // ends the chain.
                if (videoView.mGifLayout.getVisibility() == View.VISIBLE) {
                    videoView.mGifDuration += 100;
                    // Progress is duration / 100, so 1000 ms shows 10.
                    videoView.mLoadingBar.setProgress(videoView.mGifDuration / 100);
                    // At exactly 1000 ms the bar and tag switch to the success style. At 10000 ms
                    // recording stops through onGifClick and no further tick is posted.
                    if (videoView.mGifDuration == 1000) {
                        if (videoView.mActivity != null) {
                            videoView.mLoadingBar.setProgressDrawable(videoView.mActivity.getResources().getDrawable(R.drawable.video_gif_bar_gradient_success));
                        }
                        videoView.mGifTagImage.setImageResource(R.drawable.icon_gif_blue);
                        videoView.mGifTagText.setText("可随时松手啦");
                    } else if (videoView.mGifDuration >= 10000) {
                        videoView.onGifClick();
                        return;
                    }
                    sendEmptyMessageDelayed(900, 100L);
                }
                break;
            // long stall with no channel left to switch to
            case 717:
                QyVideoView.sLogger.debug("触发长时间卡顿");
                videoView.setViewType(503);
                break;
            // hide the channel switch list
            case 7117:
                // Hides the channel list only if the controller is still visible.
                if (videoView.mChannelControllerLayout.getVisibility() != View.VISIBLE) {
                    break;
                }
                videoView.setChannelVisibility(View.GONE, false);
                break;
            // device search timed out
            case 67:
                // If a device turned up during the search, the timeout does nothing.
                if (videoView.mDeviceSearched) {
                    return;
                }
                videoView.mSearchDeviceLayout.setVisibility(View.GONE);
                ToastUtils.show("没有搜索到设备，请确保设备都在同一个WIFI下");
                break;
            // device search started
            case 621:
                // A pending timeout is removed so a restarted search always gets the full 30
                // seconds.
                videoView.mHandler.removeMessages(67);
                videoView.mSearchDeviceLayout.setVisibility(View.VISIBLE);
                videoView.mHandler.sendEmptyMessageDelayed(67, 30000);
                break;
            // playback stalled: offer a channel switch
            case 64:
                removeMessages(64);
                QyVideoView.sLogger.debug("触发卡顿");
                // Fewer than two active sources leaves nothing to switch to, so 717 is posted
                // instead.
                if (videoView.mMsgInfo == null || videoView.mMsgInfo.getActivefrom() == null || videoView.mMsgInfo.getActivefrom().size() <= 1) {
                    videoView.mHandler.sendEmptyMessage(717);
                    return;
                }
                QyVideoView.sLogger.debug("显示切换列表 ");
                // The playfroms entry at mChannelIndex + 1 is recorded as failed when that index
                // exists.
                if (videoView.mMsgInfo.getPlayfroms().size() > videoView.mChannelIndex + 1) {
                    String channelName = videoView.mMsgInfo.getPlayfroms().get(videoView.mChannelIndex + 1);
                    ChannelFailTracker.recordChannelFailure(channelName);
                }
                MobclickAgent.onEvent(videoView.mActivity, "switch_channel_show");
                // The list stays for 20 seconds before 7117 hides it, and any stall check still
                // queued is cleared.
                videoView.setChannelVisibility(0, true);
                videoView.mHandler.removeMessages(64);
                videoView.mHandler.sendEmptyMessageDelayed(7117, 20000);
                break;
            default:
                break;
        }
    }
}
