package com.js.movie.widget;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

/**
 * A RelativeLayout whose children may be sized as a percentage of it (the support percent
 * library's PercentRelativeLayout and its LayoutParams).
 */
public class YJPercentRelativeLayout extends PercentRelativeLayout {

    public YJPercentRelativeLayout(Context context) {
        super(context);
    }

    public YJPercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
