/*
 * Reacts to edits in the search box by showing or hiding the delete button and switching search
 * fragments, with the activity's fromDelete and fromHint flags each suppressing one reaction.
 */
package com.js.movie.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
  final SearchActivity activity;

  SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (s == null || TextUtils.isEmpty(s.toString())) {
      activity.mDelete.setVisibility(View.GONE);
      // Empty text clears the fragments unless fromDelete is set. That flag is left unchanged here
      // and is reset only by the next non-empty text.
      if (!activity.fromDelete)
        activity.clearSearchFragments();
    } else {
      activity.mDelete.setVisibility(View.VISIBLE);
      activity.fromDelete = false;
      activity.keyword = s.toString();
      // fromHint skips showing the keyword fragment once and is then cleared, so the next edit
      // shows it again.
      if (!activity.fromHint)
        activity.showSearchKeyFragment(activity.keyword);
      else
        activity.fromHint = false;
    }
  }
}
