/*
 * Handles the result of a praise or unpraise request made from ListDetailActivity. On success it
 * applies the change through updatePraise. On failure it resets the praise selection and shows a
 * toast. Both paths stop early when the activity reports the response or itself invalid, or is
 * destroyed.
 */
package com.yf.soybean.activity;

import android.app.Activity;

import com.app.movie.ActivityOrFragmentTarget;
import com.js.movie.util.ToastUtils;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.rxjava.response.LocalResponse;

class ListDetailPraiseCallback extends ActivityOrFragmentTarget {

    final ListDetailActivity activity;

    final SoybeanContentInfoPlus contentInfo;

    final int position;

    ListDetailPraiseCallback(ListDetailActivity activity, Activity context, SoybeanContentInfoPlus contentInfo, int position) {
        super(context);
        this.activity = activity;
        this.contentInfo = contentInfo;
        this.position = position;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((LocalResponse) o);
    }

    public void handleResponse(LocalResponse response) {
        super.onNext(response);
        // When isInvalidResponse returns true, handling ends, so only accepted responses reach
        // updatePraise.
        boolean responseValid = activity.isInvalidResponse(response);
        if (responseValid) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        activity.updatePraise(contentInfo, position);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (activity.isActivityInvalid())
            return;
        if (activity.isDestroyed()) {
            return;
        }
        // 1：点赞，其他：取消点赞
        if (position == 1) {
            // The position field carries the request mode here: a failed praise resets the
            // selection with 2, and any other mode resets it with 1.
            activity.setPraiseSelected(2);
            ToastUtils.show("点赞失败");
            return;
        }
        activity.setPraiseSelected(1);
        ToastUtils.show("取消点赞失败");
    }
}
