/*
 * A FrameLayout that hands refresh intervals, in seconds, to a RefreshController and can add a
 * close button, which is created on first request and reused after that.
 */
package com.yf.ads.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.js.movie.RefreshController;

public class BannerView extends FrameLayout{

    private ImageView closeButton;
    private RefreshController refreshController;

    protected BannerView(Context context){
        super(context);
    }

    public void setRefresh(int seconds){
        refreshController.setInterval(seconds);
    }

    /**
     * Passing false does nothing, so a button that was already added is not removed.
     */
    public void setShowClose(boolean isShow){
        if (isShow){
            if (closeButton == null){
                closeButton = new ImageView(getContext());
            }
            addView(closeButton);
        }
    }
}
