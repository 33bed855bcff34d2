/*
 * Applies a praise request's result to the comment behind CommentPraiseClickListener: the loading
 * dialog is dismissed first, then a success toggles the comment's liked flag, count and icon,
 * while a failed or null result shows a toast.
 */
package com.js.movie.ui;

import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.js.movie.bean.SampleResult;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 评论是否点赞
 */
class PraiseObserver implements Observer {

    final CommentPraiseClickListener parent;

    PraiseObserver(CommentPraiseClickListener commentPraiseClickListener) {
        parent = commentPraiseClickListener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handlePraiseResult((SampleResult) o);
    }

    @Override
    public void onError(Throwable e) {
        // A stream error is logged and only dismisses the loading dialog; the comment and its
        // views stay unchanged.
        ErrorLogger.log(e);
        parent.holder.activity.dismissLoading();
    }

    @Override
    public void onComplete() {

    }

    public void handlePraiseResult(SampleResult result) {
        parent.holder.activity.dismissLoading();
        if (result != null && result.getCode() == 1) {
            // A liked value of 1 means this was an unlike: a count of 5 becomes 4, while a count
            // already at 0 stays at 0 and the icon still resets.
            if (parent.comment.getIs_praised() == 1) {
                parent.comment.setIs_praised(0);
                int num = parent.comment.getPraise_num();
                if (num>0) {
                    num -= 1;
                    parent.comment.setPraise_num(num);
                    parent.holder.praiseView.setText(num+"");
                }
                parent.holder.zanView.setImageResource(R.drawable.icon_comment_zan);
            } else {
                parent.comment.setIs_praised(1);
                // Otherwise the comment becomes liked and its count rises by one, for example from
                // 5 to 6, and the new count is shown as text.
                int num = parent.comment.getPraise_num() + 1;
                parent.holder.praiseView.setText(num+"");
                parent.comment.setPraise_num(num);
                parent.holder.zanView.setImageResource(R.drawable.icon_zan_hov);
            }
        } else {
            ToastUtils.show(parent.holder.activity.context,"请求失败");
        }
    }
}
