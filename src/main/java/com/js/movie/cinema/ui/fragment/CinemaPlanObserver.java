/*
 * Shows a cinema plan result in the list fragment. onNext casts each value to CinemaPlanInfo for
 * showPlanResult, which swaps the new cinemas into both cinemaList and the adapter. A failed
 * status, an empty list or a stream error clears the adapter and shows the empty view instead.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import com.js.movie.cinema.bean.CinemaPlanInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class CinemaPlanObserver implements Observer {
    final CinemaListFragment fragment;

    CinemaPlanObserver(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (fragment.adapter != null) {
            fragment.adapter.setNewData((List) null);
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Object value) {
        showPlanResult((CinemaPlanInfo) value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * A result counts as success only with status 0 and at least one cinema. For example, status 0
     * with zero cinemas falls through to the empty view.
     */
    public void showPlanResult(CinemaPlanInfo info) {
        if (info != null && info.getStatus() == 0) {
            if (info.getData() != null && info.getData().getCinameList() != null && info.getData().getCinameList().size() > 0) {
                if (fragment.adapter != null) {
                    fragment.emptyView.setVisibility(View.INVISIBLE);
                    // cinemaList is replaced, not appended to, so it stays in step with the
                    // adapter rows that item clicks index.
                    fragment.cinemaList = info.getData().getCinameList();
                    fragment.adapter.setNewData(fragment.cinemaList);
                }
                return;
            }
        }
        if (fragment.adapter != null) {
            fragment.adapter.setNewData((List) null);
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
