package com.yf.soybean.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContent;
import com.yf.soybean.widget.MP4TransformGIFView;

/**
 * 看图页中以 MP4 循环播放的动图：可见时播放，划走时暂停
 */
public class MP4MultiMapFragment extends LocalGifFragment {

    public static final String PLAY_TAG = "MP4MultiMapFragment";

    private MP4TransformGIFView videoView;

    public static MP4MultiMapFragment newInstance(SoybeanGIFContent content, int index, String domain,
                                                  SoybeanContentInfoPlus contentInfo) {
        MP4MultiMapFragment fragment = new MP4MultiMapFragment();
        fragment.setArguments(buildArguments(content, index, domain, contentInfo));
        return fragment;
    }

    @Override
    protected View createMediaView(Context context) {
        videoView = new MP4TransformGIFView(context);
        return videoView;
    }

    @Override
    protected String getCacheDirName() {
        return "mp4_cache";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (content == null) {
            return;
        }
        videoView.setPath(getUrl());
        videoView.setPlayTag(PLAY_TAG);
        videoView.setPlayPosition(index);
        videoView.setUserVisibleHint(getUserVisibleHint());
        videoView.loadVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (videoView == null) {
            return;
        }
        videoView.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            videoView.loadVideo();
        } else if (PLAY_TAG.equals(GSYVideoManager.instance().getPlayTag())
                && GSYVideoManager.instance().getPlayPosition() == index) {
            GSYVideoManager.onPause();
        }
    }
}
