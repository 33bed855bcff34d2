/*
 * A View that only holds tab attributes read from XML: text, an icon and a layout resource, looked
 * up through the design library's TabItem styleable.
 */
package com.js.movie.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.R;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class TabItem extends View {
    final CharSequence text;
    final Drawable icon;
    final int layoutResId;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        text = a.getText(R.styleable.TabItem_android_text);
        icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // 0 means no layout attribute was given.
        layoutResId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Recycled once all three values have been read, since the array is not used afterwards.
        a.recycle();
    }
}
