package com.js.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The home page's filter bar; its background is swapped as the pages change.
 */
public class UnRelativeLayout extends RelativeLayout {

    public UnRelativeLayout(Context context) {
        super(context);
    }

    public UnRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
