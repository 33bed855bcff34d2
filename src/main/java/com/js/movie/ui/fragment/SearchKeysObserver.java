/*
 * Applies a keyword-suggestion reply (SKeys) to the fragment's adapter and empty view. The keyword
 * the request was made for is captured at construction. Data is shown only when the code is 1 and
 * that keyword still equals the fragment's current, non-empty keyword, so replies to older input
 * are dropped. Errors and any other code clear the suggestions and show the empty view.
 */
package com.js.movie.ui.fragment;

import android.text.TextUtils;

import com.js.movie.bean.search.SKeys;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchKeysObserver implements Observer {
  final SearchKeyFragment fragment;

  final String keyword;

  SearchKeysObserver(SearchKeyFragment fragment, String keyword) {
    this.fragment = fragment;
    this.keyword = keyword;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    // 0 is View.VISIBLE. A failed request leaves any suggestions already in the list untouched.
    fragment.emptyView.setVisibility(0);
  }

  @Override
  public void onNext(Object value) {
    SKeys res = (SKeys) value;
    if (res != null && res.getCode() == 1) {
      if (!TextUtils.isEmpty(fragment.keyword)) {
        // only show results that still match the current input
        if (fragment.keyword.equals(keyword) && fragment.adapter != null) {
          // 4 is View.INVISIBLE, so the empty view keeps its space while the suggestions show.
          fragment.emptyView.setVisibility(4);
          fragment.adapter.setKeywords(res.getData());
        }
      } else {
        // If the current input is empty, a successful reply still clears the list and shows the
        // empty view.
        fragment.adapter.setKeywords(null);
        fragment.emptyView.setVisibility(0);
      }
    } else if (fragment.adapter != null) {
      fragment.adapter.setKeywords(null);
      fragment.emptyView.setVisibility(0);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
  }
}
