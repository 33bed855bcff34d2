/*
 * Reacts to network state strings from the GSY network module, comparing each one with the last
 * state stored on the current player. On a real change it marks the player and may resume playback
 * from the state-366 top view. A "NONE" state pauses non-local playback and saves the position for
 * later resumption. Every call ends by storing the new state.
 */
package com.js.movie.media;

import android.view.View;

import com.js.movie.util.ToastUtils;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

/**
 * 网络变化监听
 */
class NetChangeHandler implements NetInfoModule.NetChangeListener {
    final QyVideoView videoView;

    NetChangeHandler(QyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void changed(String netState) {
        // The comparison uses the previous state, so only real transitions set mNetChanged. For
        // example, going from "WIFI" to "MOBILE" while the top view type is 366 hides that view
        // and restarts playback.
        if (!videoView.getCurPlay().mNetSate.equals(netState)) {
            Debuger.printfError("******* change network state ******* " + netState);
            videoView.getCurPlay().mNetChanged = true;

            if (videoView.getCurPlay().mStateTopView.getViewStateType() == 366) {
                //隐藏
                videoView.getCurPlay().mStateTopView.setVisibility(View.GONE);
                //切换到移动流量
                if ("MOBILE".equals(netState)) {
                    ToastUtils.show("切换到流量，继续为您播放");
                    videoView.getCurPlay().startPlayLogic();
                } else if ("WIFI".equals(netState)) {
                    ToastUtils.show("切换到WIFI，继续为您播放");
                    videoView.getCurPlay().startPlayLogic();
                }
            }
        }
        //掉网
        if (netState.equals("NONE")) {
            if ("来源：本地".equals(videoView.mSourceLabel)) return;//本地播放不提示

            videoView.getCurPlay().onVideoPause();//暂停播放
            videoView.getCurPlay().setViewType(366);
            ToastUtils.show("当前网络异常，请您检查网络哦");

            // 掉网重连了的
            videoView.mAdIndex = videoView.getCurrentPositionWhenPlaying();
        }
        // Stored last, so the next call compares against this state.
        videoView.getCurPlay().mNetSate = netState;//上一次的状态
    }
}
