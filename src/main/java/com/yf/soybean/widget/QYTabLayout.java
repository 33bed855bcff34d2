/*
 * Treats each direct child of this LinearLayout as a tab whose index is its child position.
 * Children present when inflation finishes get this layout as click listener. onPageSelected marks
 * the matching child selected. A click moves viewPager to that index when a pager is set, then
 * reports the tab and its index to the listener.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.movie.ClickFilter;

/**
 * tab标签切换
 */
public class QYTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public interface OnTabClickListener {
        void onTabClick(View tab, int index);
    }

    private OnTabClickListener tabClickListener;
    private ViewPager viewPager;

    public QYTabLayout(Context c) {
        // The shorter constructors delegate down to the three-argument one with null attributes
        // and style 0.
        this(c, null);
    }

    public QYTabLayout(Context c, AttributeSet s) {
        this(c, s, 0);
    }

    public QYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabClickListener(OnTabClickListener l) {
        this.tabClickListener = l;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children that exist at this point become clickable tabs; children added later get
        // no listener.
        final int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View tab = getChildAt(index);
            if (tab != null) {
                tab.setOnClickListener(this);
            }
        }
    }

    public void selectTab(int index) {
        final int childCount = getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            View tab = getChildAt(idx);
            if (tab != null) {
                // Exactly one child is selected when index is in range; an index outside 0 to
                // childCount-1 clears them all.
                tab.setSelected(index == idx);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
    	// Clicks that ClickFilter reports as too fast are dropped entirely, listener call
    	// included.
    	if(!ClickFilter.isFastClick()){
	        int index = indexOfChild(v);
	        // Clicking the current tab leaves the pager alone, but the listener still fires;
	        // tapping the third child reports index 2.
	        if (viewPager != null && index != viewPager.getCurrentItem()) {
	            viewPager.setCurrentItem(indexOfChild(v));
	        }
	        if (tabClickListener != null) {
	            tabClickListener.onTabClick(v, index);
	        }
      	}
    }
}
