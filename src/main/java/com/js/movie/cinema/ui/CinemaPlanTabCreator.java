/*
 * Builds each tab view for a SmartTabLayout on the cinema plan screen. It inflates a tab layout
 * and sets the tab text from the date entry at that tab's position in the held DataBean.
 */
package com.js.movie.cinema.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.R;
import com.js.movie.cinema.bean.CinemaPlanInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class CinemaPlanTabCreator implements SmartTabLayout.TabProvider {
  final CinemaPlanActivity activity;

  final CinemaPlanInfo.DataBean bean;

  CinemaPlanTabCreator(CinemaPlanActivity activity, CinemaPlanInfo.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
    // attachToRoot is false because the tab layout adds the returned view itself; adding it here
    // as well would attach it twice.
    View view = activity.getLayoutInflater().inflate(R.layout.cinema_cinema_plan_tab_layout, container, false);
    final TextView title = (TextView) view.findViewById(R.id.tab_item);
    // Literal "&nbsp;" entities are stripped from the title. Position must index bean.getDate().
    String s = this.bean.getDate().get(position).getTitle().replaceAll("&nbsp;", "");
    title.setText(s);
    return view;
  }
}
