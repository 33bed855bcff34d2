/*
 * Builds each SmartTabLayout tab by inflating cinema_movie_tab_layout and setting its tab_item
 * text to the fragment's title for that position.
 */
package com.js.movie.cinema.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

class SubscribeTabViewCreator implements SmartTabLayout.TabProvider {
    final SubscribeFragment fragment;

    SubscribeTabViewCreator(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tabView = fragment.getLayoutInflater().inflate(R.layout.cinema_movie_tab_layout, container, false);
        TextView textView = ((TextView) tabView.findViewById(R.id.tab_item));
        // The modulo keeps the index inside tabTitles, so with 2 titles, position 3 maps to 1. An
        // empty tabTitles would throw ArithmeticException.
        textView.setText(fragment.getResources().getString(fragment.tabTitles.get(position % fragment.tabTitles.size())));
        return tabView;
    }
}
