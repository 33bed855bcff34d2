package com.js.movie.widget.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's horizontal tab strip. The design library's TabLayout does the work: tabs, modes,
 * the indicator and the ViewPager binding; Tab and OnTabSelectedListener are its own.
 */
public class YJTabLayout extends TabLayout {

    public YJTabLayout(Context context) {
        super(context);
    }

    public YJTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YJTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Where the selection indicator stands: the selected tab and its offset toward the next one.
     */
    static class Indicator {
        int position;
        float positionOffset;
    }
}
