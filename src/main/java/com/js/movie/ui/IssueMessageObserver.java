package com.js.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.js.movie.bean.SoybeanHomeResult;
import com.js.movie.bean.SoybeanVideoInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 作者主页的一页视频：第 1 页替换列表并用作者信息（取自视频）填页头，之后的页追加
 */
class IssueMessageObserver implements Observer<SoybeanHomeResult> {

    final IssueMessageActivity activity;
    /**
     * The page this request asked for; a refresh may reset the activity's page meanwhile.
     */
    private final int page;

    IssueMessageObserver(IssueMessageActivity activity) {
        this.activity = activity;
        this.page = activity.page;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SoybeanHomeResult result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.mNestedRefresh.completeLoad();
        List<SoybeanVideoInfo> videos = result == null ? null : result.getVideoInfos();
        if (result == null || result.getStatus() != 0) {
            onError(new IllegalStateException("status " + (result == null ? "null" : result.getStatus())));
            return;
        }
        if (videos == null || videos.isEmpty()) {
            if (page == 1) {
                activity.adapter.setNewData(null);
                activity.adapter.setEmptyView(activity.emptyView);
            } else {
                activity.adapter.loadMoreEnd();
            }
            return;
        }
        if (page == 1) {
            showAuthor(videos.get(0));
            activity.adapter.setNewData(videos);
        } else {
            activity.adapter.addData(videos);
            activity.adapter.loadMoreComplete();
        }
    }

    private void showAuthor(SoybeanVideoInfo video) {
        activity.authorId = video.getAuthorId();
        activity.nickName = video.getAuthorName();
        activity.isFollowed = video.isFollow();
        activity.nickNameView.setText(video.getAuthorName());
        activity.mTvIssueNickName.setText(video.getAuthorName());
        activity.fansView.setText(String.valueOf(video.getFollownum()));
        activity.followIcon.setImageResource(video.isFollow() ? R.drawable.icon_user_follow_already : R.drawable.icon_user_follow);
        Glide.with(activity).load(video.getAuthorIcon()).into(activity.avatarView);
        Glide.with(activity).load(video.getAuthorIcon()).into(activity.mIvContentAvatar);
        activity.hasLoadedUser = true;
    }

    @Override
    public void onError(Throwable e) {
        if (activity.isFinishing()) {
            return;
        }
        activity.mNestedRefresh.completeLoad();
        if (activity.page == 1) {
            activity.adapter.setNewData(null);
            activity.adapter.setEmptyView(activity.emptyView);
        } else {
            activity.page--;
            activity.adapter.loadMoreFail();
        }
    }

    @Override
    public void onComplete() {
    }
}
