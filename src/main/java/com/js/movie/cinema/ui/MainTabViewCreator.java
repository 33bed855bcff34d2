/*
 * Builds each tab view for a SmartTabLayout from MainActivity2's icon and title lists. It inflates
 * the custom tab layout, sets the icon resource and the title string for that position, and
 * returns the view. Both lists hold resource ids.
 */
package com.js.movie.cinema.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.movie.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class MainTabViewCreator implements SmartTabLayout.TabProvider {
  final MainActivity2 activity;

  MainTabViewCreator(MainActivity2 activity) {

    this.activity = activity;
  }

  @Override
  public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
    View tabIcon = this.activity.getLayoutInflater().inflate(R.layout.cinema_custom_tab_icon, container, false);
    ImageView icon = (ImageView) tabIcon.findViewById(R.id.iv_icon);
    // The position is wrapped with modulo, so with 3 icons, position 4 uses index 1. An empty list
    // makes the modulo throw an ArithmeticException.
    icon.setImageResource((Integer) this.activity.tabIcons.get(position % this.activity.tabIcons.size()));
    TextView tv = (TextView) tabIcon.findViewById(R.id.tab_textview);
    tv.setText(this.activity.getResources().getString((Integer) this.activity.tabTitles.get(position % this.activity.tabTitles.size())));
    return tabIcon;
  }
}
