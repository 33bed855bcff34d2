/*
 * Result handler for a praise or cancel request on a play-list row. On success it passes the
 * action code and count view to PlayListVideoItem.updatePraise. On error it resets the button from
 * the unchanged stored flag and shows a message for the action that failed.
 */
package com.app.movie;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.rxjava.response.LocalResponse;
import com.js.movie.util.ToastUtils;

class PraiseCallback extends ActivityOrFragmentTarget {
    final SoybeanContentInfoPlus content;
    /**
     * Holds the action code 1 or 2, not a list position.
     */
    final int position;
    final TextView countView;
    final PlayListVideoItem owner;
    final LinearLayout layout;

    PraiseCallback(PlayListVideoItem owner, Activity activity, SoybeanContentInfoPlus content, int position, TextView countView, LinearLayout layout) {
        super(activity);
        this.owner = owner;
        this.content = content;
        this.position = position;
        this.countView = countView;
        this.layout = layout;
    }

    @Override
    public void onNext(Object o) {
        // Assumes every emitted item is a LocalResponse. Any other type throws ClassCastException
        // here.
        onSuccess((LocalResponse) o);
    }

    public void onSuccess(final LocalResponse response) {
        super.onNext(response);
        owner.updatePraise(content, position, countView);
    }

    @Override
    public void onError(final Throwable ex) {
        super.onError(ex);
        // updatePraise has not run, so the stored flag still holds the state from before the
        // click, and the tap's optimistic toggle is undone. A true flag means a cancel failed, and
        // false means a praise failed.
        layout.setSelected(content.getPraiseTag());
        if (content.getPraiseTag()) {
            ToastUtils.show("取消失败");
        } else {
            ToastUtils.show("点赞失败");
        }
    }
}
