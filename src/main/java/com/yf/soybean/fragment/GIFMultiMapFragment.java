package com.yf.soybean.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.movie.MovieRepository;
import com.app.movie.ObjectTarget;
import com.yf.soybean.adapter.GifBarrageAdapter;
import com.yf.soybean.bean.SoybeanBarrageDataInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContent;
import com.yf.soybean.rxjava.response.LocalResponseO;
import com.yf.soybean.widget.GIFPageImageView;
import com.yf.soybean.widget.mario.BarrageLinearLayout;

/**
 * 看图页中的 GIF：可见时播放，不可见时暂停；页面上滚动显示这张图的弹幕
 */
public class GIFMultiMapFragment extends LocalGifFragment {

    private GIFPageImageView gifView;
    private BarrageLinearLayout barrageView;

    public static GIFMultiMapFragment newInstance(SoybeanGIFContent content, int index, String domain,
                                                  SoybeanContentInfoPlus contentInfo) {
        GIFMultiMapFragment fragment = new GIFMultiMapFragment();
        fragment.setArguments(buildArguments(content, index, domain, contentInfo));
        return fragment;
    }

    @Override
    protected View createMediaView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        gifView = new GIFPageImageView(context);
        barrageView = new BarrageLinearLayout(context);
        layout.addView(gifView);
        layout.addView(barrageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        return layout;
    }

    @Override
    protected String getCacheDirName() {
        return "gif_cache";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (content == null) {
            return;
        }
        gifView.setPath(getUrl());
        gifView.setUserVisibleHint(getUserVisibleHint());
        gifView.loadGif();
        loadBarrage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (gifView == null) {
            return;
        }
        gifView.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            gifView.play();
        } else {
            gifView.pause();
        }
    }

    private void loadBarrage() {
        MovieRepository.getInstance().loadBarrage(content.getIdInt(), 0, new ObjectTarget<SoybeanBarrageDataInfo>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (isUnavailable()) {
                    return;
                }
                SoybeanBarrageDataInfo data = ((LocalResponseO<SoybeanBarrageDataInfo>) o).getData();
                barrageView.setBarrageAdapter(new GifBarrageAdapter(getContext(), data.getBarrageList()));
                barrageView.startBarrage();
            }
        });
    }
}
