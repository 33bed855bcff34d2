package com.js.movie.ui.fragment;

import com.js.movie.util.ToastUtils;
import com.js.movie.bean.SoybeanTeaseResult;
import com.js.movie.bean.SoybeanVideoInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 点赞结果：成功时标记已赞并更新点赞数，失败时重绘这一行（图标回到未赞）
 */
class LikeObserver implements Observer<SoybeanTeaseResult> {

    final SpecialFragment fragment;
    final int position;
    final SoybeanVideoInfo item;

    LikeObserver(SpecialFragment fragment, int position, SoybeanVideoInfo item) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanTeaseResult result) {
        if (result != null && result.getCode() == 0) {
            item.setLike(true);
            item.setFollownum(item.getFollownum() + 1);
            if (result.getData() != null && result.getData().getCount() != null) {
                try {
                    item.setFollownum(Integer.parseInt(result.getData().getCount()));
                } catch (NumberFormatException ignored) {
                    // keeps the local count
                }
            }
        } else {
            ToastUtils.show("点赞失败");
        }
        fragment.adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show("点赞失败");
        fragment.adapter.notifyItemChanged(position);
    }

    @Override
    public void onComplete() {
    }
}
