/*
 * Shows each emitted search result on SearchActivity by putting its key into the search box hint
 * and handing its data to the video adapter.
 */
package com.js.movie.ui;

import com.js.movie.bean.search.SResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer {
  final SearchActivity activity;

  SearchResultObserver(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Object value) {
    // Values are cast to SResult, so any other emitted type throws ClassCastException.
    showSearchResult((SResult) value);
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {

  }

  public void showSearchResult(SResult result) {
    // Null results and codes other than 1 are ignored, and a null edit text or adapter is skipped
    // on its own.
    if (result != null && result.getCode() == 1) {
      if (activity.mEditText != null)
        activity.mEditText.setHint(result.getKey());
      if (activity.videoAdapter != null) {
        activity.videoAdapter.setVideos(result.getData());
      }
    }
  }
}
