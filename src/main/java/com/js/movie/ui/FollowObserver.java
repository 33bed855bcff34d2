package com.js.movie.ui;

import com.js.movie.R;
import com.js.movie.bean.FollowBloggerResult;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.bean.event.MineAttentionEvent;
import com.js.movie.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 关注 / 取消关注作者的结果：作者主页更新关注按钮；短视频列表更新同一作者的所有行。
 * is_followed 为 1 表示已关注，0 表示已取消
 */
class FollowObserver implements Observer<FollowBloggerResult> {

    private IssueMessageActivity issueActivity;
    private SoybeanVideoPlayActivity playActivity;
    private final int id;

    /**
     * @param authorId 作者 id
     */
    FollowObserver(IssueMessageActivity activity, int authorId) {
        this.issueActivity = activity;
        this.id = authorId;
    }

    /**
     * @param position 点击的视频行
     */
    FollowObserver(SoybeanVideoPlayActivity activity, int position) {
        this.playActivity = activity;
        this.id = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FollowBloggerResult result) {
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            ToastUtils.show("操作失败");
            return;
        }
        boolean followed = result.getData().getIs_followed() == 1;
        ToastUtils.show(followed ? "关注成功" : "取消关注");
        if (issueActivity != null) {
            issueActivity.isFollowed = followed;
            issueActivity.followIcon.setImageResource(followed ? R.drawable.icon_user_follow_already : R.drawable.icon_user_follow);
            EventBus.getDefault().post(new MineAttentionEvent(id + "", followed, "IssueMessageActivity"));
        } else if (playActivity != null && id < playActivity.likeAdapter.getData().size()) {
            int authorId = playActivity.likeAdapter.getData().get(id).getAuthorId();
            for (SoybeanVideoInfo video : playActivity.likeAdapter.getData()) {
                if (video.getAuthorId() == authorId) {
                    video.setFollow(followed);
                }
            }
            playActivity.likeAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new MineAttentionEvent(authorId + "", followed, "SoybeanVideoPlayActivity"));
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show("操作失败");
    }

    @Override
    public void onComplete() {
    }
}
