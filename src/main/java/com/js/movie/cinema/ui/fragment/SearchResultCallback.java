package com.js.movie.cinema.ui.fragment;

import android.view.View;

import com.js.movie.cinema.bean.MovieSearchInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows movie search results in MovieListFragment, or the empty view when there are none.
 */
class SearchResultCallback implements Observer {
    final MovieListFragment fragment;

    SearchResultCallback(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (fragment.adapter != null) {
            fragment.adapter.setNewData(null);
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Object value) {
        showSearchResult((MovieSearchInfo) value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void showSearchResult(MovieSearchInfo info) {
        if (info != null && info.getStatus() == 0) {
            // A non-empty list replaces movieList, which the item click listener indexes.
            if (info.getData() != null && info.getData().getMovieList() != null && info.getData().getMovieList().size() > 0) {
                if (fragment.adapter != null) {
                    fragment.emptyView.setVisibility(View.INVISIBLE);
                    fragment.movieList = info.getData().getMovieList();
                    fragment.adapter.setNewData(fragment.movieList);
                }
                return;
            }
        }
        // A null reply, a non-zero status, and a null or empty list all show the empty view.
        if (fragment.adapter != null) {
            fragment.adapter.setNewData(null);
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
