/*
 * NestedScrollView subclass that adds no behaviour: each constructor forwards to the superclass
 * and calls init, whose body is empty, so instances scroll like the base class.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class QYNestedScrollView extends NestedScrollView {
    public QYNestedScrollView(Context context) {
        super(context);
        init();
    }

    public QYNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QYNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }
}
