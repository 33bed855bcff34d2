/*
 * Turns the movie home-page result from an RxJava stream into the fragment's section list. onNext
 * casts each value to HomeMovieInfo for showMovieHome. showMovieHome rebuilds the shared
 * movieList, hides the loading layout, resets the adapter data and refreshes the RecyclerView.
 * onComplete and onError stop the refresh spinner, and onError also sets the error text. Both do
 * nothing once the fragment has lost its host.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import com.app.movie.R;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.js.movie.cinema.bean.HomeMovieInfo;
import com.js.movie.cinema.bean.MovieHomeInfo;
import com.js.movie.cinema.bean.SlideInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class MovieHomeObserver implements Observer {
    final MovieFragment fragment;

    MovieHomeObserver(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (fragment.getHost() == null) {
            return;
        }
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // getString needs the fragment attached and would throw without a host, so nothing is
        // touched.
        if (fragment.getHost() == null) {
            return;
        }
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        if (fragment.mErrorText != null) {
            fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
        }
    }

    @Override
    public void onNext(Object value) {
        // The cast is unchecked, so any other value type throws ClassCastException.
        showMovieHome((HomeMovieInfo) value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Slides become a type 1 section and movies a type 2 section. If there are no movies, a type 3
     * entry is added when slides are also missing, or a type 4 entry when slides exist. For
     * example, 3 slides and 0 movies give [type 1, type 4].
     */
    public void showMovieHome(HomeMovieInfo info) {
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null info, non-zero status or null data skips the rebuild, but the previous movieList
        // is still set on the adapter below.
        if (info != null && info.getStatus() == 0) {
            if (info.getData() != null) {
                // The list is cleared only after data is confirmed, so a failed load keeps the
                // earlier sections.
                fragment.movieList.clear();
                List<SlideInfo> slideInfos = info.getData().getSlide();
                boolean hasSlide = false;
                if (slideInfos != null && slideInfos.size() > 0) {
                    MovieHomeInfo slideInfo = new MovieHomeInfo();
                    slideInfo.setType(1);
                    slideInfo.setSlideList(slideInfos);
                    hasSlide = true;
                    fragment.movieList.add(slideInfo);
                }
                List<MovieItemInfo> movies = info.getData().getMovieList();
                if (movies != null && movies.size() > 0) {
                    MovieHomeInfo movieInfo = new MovieHomeInfo();
                    movieInfo.setType(2);
                    movieInfo.setMovieList(movies);
                    fragment.movieList.add(movieInfo);
                } else {
                    MovieHomeInfo homeInfo = new MovieHomeInfo();
                    homeInfo.setType(hasSlide ? 4 : 3);
                    fragment.movieList.add(homeInfo);
                }
            }
        }
        // This runs on both success and failure, so the loading layout is always hidden once a
        // result arrives.
        if (fragment.mLoadingLayout != null) {
            fragment.mLoadingLayout.setVisibility(View.GONE);
        }
        if (fragment.adapter != null) {
            fragment.adapter.setNewData(fragment.movieList);
        }
        // The list holds the animation wrapper, which (recyclerview-animators 1.1.0) does not hear of
        // the adapter's changes, so it is told itself.
        if (fragment.mRecyclerView != null) {
            fragment.mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
