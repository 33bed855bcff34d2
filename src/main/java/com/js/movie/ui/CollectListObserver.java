/*
 * Turns a favourites-list response into rows for VideoMenuActivity: each entry is copied into a
 * SubVBean, stored through HVideoHelp and handed to the adapter, or an empty state is shown when
 * there are none. A stream error switches the loading view to its error state.
 */
package com.js.movie.ui;

import android.view.View;

import com.app.movie.R;
import com.js.movie.bean.CollectInfo;
import com.js.movie.bean.CollectListResult;
import com.js.movie.bean.SubVBean;
import com.js.movie.db.help.HVideoHelp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的收藏视频 请求结果
 */
class CollectListObserver implements Observer {

    final VideoMenuActivity activity;

    CollectListObserver(VideoMenuActivity videoMenuActivity) {
        this.activity = videoMenuActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleCollectList((CollectListResult) o);
    }

    @Override
    public void onError(Throwable e) {
        activity.mLoadingView.showError();
    }

    @Override
    public void onComplete() {

    }

    public void handleCollectList(CollectListResult result) {
        // A finishing activity, a null result or a null data list ends handling here, without
        // hiding the loading view.
        if (activity.isFinishing() || result == null || result.getData() == null) {
            return;
        }
        activity.mLoadingView.hideLoading();
        List<SubVBean> data = new ArrayList<>();
        for (CollectInfo temp : result.getData()) {
            SubVBean subject = new SubVBean();
            subject.setV_id(temp.getVideo_id());
            subject.setV_sbTitle(temp.getSub_title());
            subject.setV_img(temp.getImg());
            subject.setV_index(temp.getIndex());
            subject.setV_title(temp.getTitle());
            subject.setTime(temp.getTime());
            data.add(subject);
            // Each converted row is written through HVideoHelp as soon as it is built, before the
            // adapter receives the finished list.
            HVideoHelp.HELP.addSjVidoe(subject);
        }
        if (data.size() > 0) {
            activity.mEmptyLayout.setVisibility(View.GONE);
            activity.adapter.setItems(data);
        } else {
            activity.mEmptyLayout.setVisibility(View.VISIBLE);
            activity.mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            activity.mEmptyLayout.setEmptyText("没有收藏的视频");
            activity.mMenu.setText("编辑");
            activity.mMenu.setEnabled(false);
        }
    }
}
