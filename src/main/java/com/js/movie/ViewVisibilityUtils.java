package com.js.movie;

import android.graphics.Rect;
import android.view.View;

/**
 * 计算一个 View 在屏幕上露出的比例（按高度，0-100）
 */
public class ViewVisibilityUtils {

    private static final ViewVisibilityUtils instance = new ViewVisibilityUtils();

    public static ViewVisibilityUtils getInstance() {
        return instance;
    }

    public int getVisiblePercent(View view) {
        if (view == null || view.getHeight() <= 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
