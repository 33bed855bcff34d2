/*
 * Takes the cinema home-page result from an RxJava stream and rebuilds the fragment's section list
 * from it. onNext casts each value to HomeCinemaInfo and hands it to showCinemaHome.
 * showCinemaHome fills the fragment's shared cinemaHomeInfos list, hides the loading layout and
 * pushes the list into the adapter. onComplete and onError stop the refresh spinner, and onError
 * also shows an error message. Both do nothing once the fragment has no host.
 */
package com.js.movie.cinema.ui.fragment;

import android.view.View;

import com.app.movie.R;
import com.js.movie.cinema.bean.CinemaHomeInfo;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.HomeCinemaInfo;
import com.js.movie.cinema.bean.SlideInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class CinemaHomeObserver implements Observer {
    final CinemaFragment fragment;

    CinemaHomeObserver(CinemaFragment fragment) {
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
        // getString below needs an attached fragment and would throw without a host, so the
        // callback stops here.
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
        // The cast is unchecked, so a value that is not a HomeCinemaInfo throws
        // ClassCastException.
        showCinemaHome((HomeCinemaInfo) value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Section types are 1 for the slides and 2 for the cinema list. A section with no data is type
     * 3 when nothing came back, or type 4 when slides exist but there are no cinemas. For example,
     * 2 slides and 0 cinemas give [type 1, type 4], and 0 slides and 5 cinemas give [type 2].
     */
    public void showCinemaHome(HomeCinemaInfo info) {
        if (fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null info, non-zero status or null data leaves the previous list untouched, but that
        // list is still handed to the adapter below.
        if (info != null && info.getStatus() == 0) {
            if (info.getData() != null) {
                // The list is cleared only once data is known to be present, so a failed refresh
                // keeps the old sections on screen.
                fragment.cinemaHomeInfos.clear();
                List<SlideInfo> slides = info.getData().getSlide();
                boolean hasSlide = false;
                if (slides != null && slides.size() > 0) {
                    CinemaHomeInfo homeInfo = new CinemaHomeInfo();
                    homeInfo.setType(1);
                    homeInfo.setSlideList(slides);
                    fragment.cinemaHomeInfos.add(homeInfo);
                    hasSlide = true;
                }
                List<CinemaInfo> cinemas = info.getData().getCinameList();
                if (cinemas != null && cinemas.size() > 0) {
                    CinemaHomeInfo homeInfo = new CinemaHomeInfo();
                    homeInfo.setType(2);
                    homeInfo.setCinameList(cinemas);
                    fragment.cinemaHomeInfos.add(homeInfo);
                } else {
                    CinemaHomeInfo h = new CinemaHomeInfo();
                    h.setType(hasSlide ? 4 : 3);
                    fragment.cinemaHomeInfos.add(h);
                }
            }
        }
        // This runs whatever the status check decided, so the loading layout goes away even for a
        // failed response.
        if (fragment.mLoadingLayout != null) {
            fragment.mLoadingLayout.setVisibility(View.GONE);
        }
        if (fragment.cinemaAdapter != null) {
            fragment.cinemaAdapter.setNewData(fragment.cinemaHomeInfos);
        }
        // The list holds the animation wrapper, which (recyclerview-animators 1.1.0) does not hear of
        // the adapter's changes, so it is told itself.
        if (fragment.mRecyclerView != null) {
            fragment.mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
