/*
 * Reacts to each edit of the city search box. It shows or hides the clear icon, and it opens or
 * removes the search fragment using flags shared with CitySelectActivity.
 */
package com.js.movie.cinema.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CitySearchTextWatcher implements TextWatcher {
  final CitySelectActivity activity;

  CitySearchTextWatcher(CitySelectActivity activity) {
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
    if (s != null && !TextUtils.isEmpty(s.toString())) {
      activity.deleteImage.setVisibility(View.VISIBLE);
      activity.textCleared = false;
      activity.selectedCity = s.toString();
      // searchActive skips one fragment launch: when it is set, this change is consumed and the
      // flag is reset.
      if(!activity.searchActive){
        activity.showSearchFragment(activity.selectedCity);
      }else {
        activity.searchActive = false;
      }
    } else {
      activity.deleteImage.setVisibility(View.GONE);
      // When textCleared is true, removal is skipped and an emptied box leaves the current
      // fragment in place.
      if(!activity.textCleared){
        activity.removeSearchFragment();
      }
    }
  }
}
