/*
 * Applies one search reply (SResult) to the fragment. Code 1 with a non-empty list shows the
 * videos and hides the empty view. Code 1 with a null or empty list clears the list and shows the
 * empty view. Any other code, a null reply or an error also clears the list and shows the empty
 * view.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.search.SResult;
import com.js.movie.ui.SearchActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer {
  final SearchFragment fragment;

  final long startTime;

  SearchResultObserver(SearchFragment fragment, long startTime) {
    this.fragment = fragment;
    this.startTime = startTime;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    if (fragment.adapter != null) {
      fragment.adapter.setVideos(null);
    }
    fragment.emptyView.setVisibility(0);
  }

  @Override
  public void onNext(Object value) {
    SResult result = (SResult) value;
    // This becomes the elapsed time since the start time passed in at construction; for example, a
    // start of 1000 and a current time of 1350 leave end at 350 ms.
    long end = System.currentTimeMillis();
    end = end - startTime;
    if (result != null && result.getCode() == 1) {
      if (fragment.adapter != null) {
        if (result.getData() != null && result.getData().size() > 0) {
          fragment.emptyView.setVisibility(4);
          fragment.adapter.setVideos(result.getData());
        } else {
          fragment.emptyView.setVisibility(0);
          fragment.adapter.setVideos(null);
        }
        // This runs for any code-1 reply while the adapter exists, even an empty one. The
        // instanceof check also rejects a null activity once the fragment is detached.
        if (fragment.getActivity() instanceof SearchActivity) {
          ((SearchActivity) fragment.getActivity()).showSearchFragment(result.getCypher());
        }
      }
    } else {
      if (fragment.adapter != null) {
        fragment.adapter.setVideos(null);
      }
      fragment.emptyView.setVisibility(0);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
