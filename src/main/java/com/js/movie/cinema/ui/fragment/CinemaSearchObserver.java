/*
 * Shows a cinema search result in the list fragment. onNext casts each value to CinemaSearchInfo
 * for showSearchResult, which puts the cinemas into cinemaList and the adapter. A failed status,
 * an empty list or a stream error clears the adapter and shows the empty view.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import com.js.movie.cinema.bean.CinemaSearchInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class CinemaSearchObserver implements Observer {
    final CinemaListFragment fragment;

    CinemaSearchObserver(CinemaListFragment fragment) {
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
        showSearchResult((CinemaSearchInfo) value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Success needs status 0 and a non-empty cinema list. If the adapter is null on success, the
     * method returns with cinemaList and the empty view unchanged.
     */
    public void showSearchResult(CinemaSearchInfo info) {
        if (info != null && info.getStatus() == 0) {
            if (info.getData() != null && info.getData().getCinameList() != null && info.getData().getCinameList().size() > 0) {
                if (fragment.adapter != null) {
                    fragment.emptyView.setVisibility(View.INVISIBLE);
                    // cinemaList must match the adapter's rows, because item clicks look up the
                    // tapped cinema in it by position.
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
