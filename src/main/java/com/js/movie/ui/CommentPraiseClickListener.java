/*
 * Handles a tap on a comment's like control: it sends the user to LoginActivity when logged out,
 * refuses liking one's own comment, and otherwise shows loading and sends a praise request whose
 * result PraiseObserver applies to the comment and its views.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.view.View;

import com.app.movie.ApiFactory;
import com.app.movie.CollectApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.bean.CommentInfo;
import com.js.movie.bean.UserInfo;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;

/**
 * 评论是否点赞
 */
class CommentPraiseClickListener implements View.OnClickListener {

    final VideoDesActivity.CommentHolder holder;

    final CommentInfo comment;

    CommentPraiseClickListener(VideoDesActivity.CommentHolder commentHolder, CommentInfo commentInfo) {
        holder = commentHolder;
        comment = commentInfo;
    }

    @Override
    public void onClick(View view) {
        if (!holder.activity.loggedIn) {
            Intent intent = new Intent(holder.activity.context, LoginActivity.class);
            holder.activity.startActivity(intent);
            return;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The comment author's numeric id is turned into a string to compare with the logged-in
        // uid; a match shows a toast and sends no request.
        String myId = String.valueOf(holder.comment.getUser_id());
        if (myId.equals(userInfo.uid)) {
            ToastUtils.show(holder.activity.context,"自己不能给自己点赞");
            return;
        }
        holder.activity.showLoading("请求中...");
        // The request runs on the IO scheduler and delivers on the main thread, where
        // PraiseObserver dismisses the loading shown above.
        ApiFactory.create(CollectApi.class)
                .praise(userInfo.uid, userInfo.token, holder.comment.getComment_id(), holder.comment.getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PraiseObserver(this));
    }
}
