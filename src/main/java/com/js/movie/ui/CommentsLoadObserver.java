/*
 * Receives one page of comments from an RxJava stream, appends it to the activity's comment list
 * and refreshes the adapter. Errors, completion and subscription are ignored, so a failed load
 * leaves both the list and noMoreData as they were.
 */
package com.js.movie.ui;

import com.js.movie.bean.CommentInfo;
import com.js.movie.bean.CommentListResult;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CommentsLoadObserver implements Observer {
    final VideoDesActivity activity;

    CommentsLoadObserver(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        handleCommentList((CommentListResult) data);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleCommentList(CommentListResult result) {
        if (result != null) {
            // Only a result code of 1 counts as success. A null result, any other code or an empty
            // page changes nothing, including noMoreData.
            if (result.getCode() == 1) {
                List<CommentInfo> data = result.getData();
                if (data != null && data.size() > 0) {
                    // A page shorter than 20 items means there is nothing more to load
                    if (data.size() < 20) {
                        activity.noMoreData = true;
                    }
                    // The first page becomes the list itself, and later pages go on its end. For
                    // example, pages of 20 and then 7 items give a list of 27, and noMoreData
                    // turns true.
                    if (activity.comments == null) {
                        activity.comments = data;
                    } else {
                        activity.comments.addAll(data);
                    }
                    activity.commentAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
