/*
 * Scrolls the city list so the header whose title matches the letter picked on the letter bar sits
 * at the top.
 */
package com.js.movie.cinema.ui;

import android.text.TextUtils;

import com.js.movie.cinema.widget.LetterBarView;

class CityLetterListener implements LetterBarView.OnLetterChangedListener {
  final CitySelectActivity activity;

  CityLetterListener(CitySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLetterChanged(String letter) {
    // An empty letter, or a null or empty list, does nothing.
    if(TextUtils.isEmpty(letter) || activity.cityItems == null || activity.cityItems.size() <= 0){
      return;
    }

    for (int i = 0; i < activity.cityItems.size(); i++) {
      int type = activity.cityItems.get(i).getType();
      // Only type 1 items are compared. The first match is scrolled to offset 0 and the search
      // stops.
      if(type == 1){
        if(letter.equals(activity.cityItems.get(i).getTitle())){
          activity.layoutManager.scrollToPositionWithOffset(i, 0);
          break;
        }
      }
    }
  }
}
