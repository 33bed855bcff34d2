/*
 * Keeps SubjectActivity's tabs and pager in step. Selecting a tab passes it to activity.selectTab
 * and moves the pager to that tab's position. Unselecting passes it to unselectTab, and
 * reselecting does nothing.
 */
package com.js.movie.ui;

import android.support.design.widget.TabLayout;

class SubjectTabSelectedListener implements TabLayout.OnTabSelectedListener {
	final SubjectActivity activity;
	SubjectTabSelectedListener(SubjectActivity activity){
			this.activity = activity;
	}
        // tab selected
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        	activity.selectTab(tab);
            int position = tab.getPosition();
            activity.viewPager.setCurrentItem(position);
        }

        // tab unselected
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        	activity.unselectTab(tab);
        }

        // tab reselected
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
}
