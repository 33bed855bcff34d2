/*
 * Applies one page of filtered subjects to the depot activity and resets its refresh and load-more
 * state when the request ends. Status 0 with subjects replaces the adapter's videos, while status
 * 0 without subjects either marks the end of paging or clears the list with a hint toast. Status
 * -1 shows the hint and clears any adapter, and other statuses change nothing. onComplete and
 * onError both stop the spinners, but only onComplete clears firstPage.
 */
package com.js.movie.ui;

import com.js.movie.bean.subject.SjList;
import com.js.movie.util.ToastUtils;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

class SjListObserver implements io.reactivex.Observer {

    final VideoDepotActivity activity;

    SjListObserver(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object value) {
        applySubjects((SjList) value);
    }

    public void applySubjects(SjList mSjList) {
        if (mSjList != null) {
            if (mSjList.getStatus() == 0) {
                if (activity.depotAdapter != null) {
                    // The response is stored before the subject check, so it is kept even when the
                    // page has no subjects.
                    activity.currentPage = mSjList;
                    if (mSjList.getSubjects() != null) {
                        mSjList.getSubjects();
                        activity.hideLoading();
                        activity.depotAdapter.setVideos(mSjList.getSubjects());
                    } else {
                        // During load-more, a missing subject list means paging has reached its
                        // end, so the list already shown is kept.
                        if (activity.loadingMore) {
                            //上拉加载到底啦
                            activity.loadEnd = true;
                        } else {
                            activity.depotAdapter.setVideos(new ArrayList<>());
                            ToastUtils.show(activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                        }
                    }
                }
            } else if (mSjList.getStatus() == -1) {
                ToastUtils.show(activity.getBaseContext(), "未筛选到信息,换个条件试试吧");
                // loadEnd is set only while paging, but the list is cleared in either case.
                if (activity.loadingMore) {
                    activity.loadEnd = true;
                }
                if (activity.depotAdapter != null) {
                    activity.depotAdapter.setVideos(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        // Clears loadingMore so a later scroll can start a new load-more request.
        if (activity.loadingMore) {
            activity.loadingMore = false;
            if (activity.recyclerView != null) {
                activity.recyclerView.setLoadMore(false);
            }
        }
        ToastUtils.show(activity.getBaseContext(), "网络错误");
    }

    @Override
    public void onComplete() {
        // Refresh and load-more indicators are reset here and in onError.
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        activity.firstPage = false;
        if (activity.loadingMore) {
            activity.loadingMore = false;
            if (activity.recyclerView != null) {
                activity.recyclerView.setLoadMore(false);
            }
        }
    }
}
