/*
 * Receives the result of a praise or unpraise request made from HomePageAdapter. On success it
 * calls the superclass and then HomePageAdapter.handlePraiseResult with the adapter, content and
 * position. On failure it calls the superclass and then asks the adapter to redraw the praise view
 * with a failure message.
 */
package com.yf.soybean.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.movie.ActivityOrFragmentTarget;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.rxjava.response.LocalResponse;

class ThumbUpSubscriber extends ActivityOrFragmentTarget {

    final HomePageAdapter adapter;
    final SoybeanContentInfoPlus contentInfo;
    final int position;
    final LinearLayout container;
    final TextView likeView;

    ThumbUpSubscriber(HomePageAdapter adapter, Activity activity, SoybeanContentInfoPlus contentInfo, int position,
                      LinearLayout container, TextView likeView) {
        super(activity);
        this.adapter = adapter;
        this.contentInfo = contentInfo;
        this.position = position;
        this.container = container;
        this.likeView = likeView;
    }

    @Override
    public void onNext(Object response) {
        // A response that is not a LocalResponse throws ClassCastException here.
        handleResponse((LocalResponse) response);
    }

    public void handleResponse(LocalResponse response) {
        super.onNext(response);
        HomePageAdapter.handlePraiseResult(adapter, contentInfo, position);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Position 1 marks a praise attempt and any other value a cancel. The message is "点赞失败"
        // (praise failed) or "取消点赞失败" (cancel praise failed), and the same flag goes to
        // updatePraiseView.
        boolean isPraise = (position == 1);
        if (isPraise) {
            this.adapter.updatePraiseView(container, likeView, contentInfo, isPraise, "点赞失败");
        } else {
            this.adapter.updatePraiseView(container, likeView, contentInfo, isPraise, "取消点赞失败");
        }
    }
}
