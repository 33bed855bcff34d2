package com.js.movie.cinema.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon of the search field while it holds text, and hides it once it is empty.
 */
class SearchTextWatcher implements TextWatcher {
  final MovieSearchActivity activity;

  SearchTextWatcher(MovieSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.deleteImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
  }
}
