package com.coder.mario.android.utils;

import android.content.Context;

/**
 * Stand-in for com.coder.mario DimensionUtil: dp to pixels and the screen's sizes.
 */
public class DimensionUtil {

    public static float dp2valueFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2valueInt(Context context, float dp) {
        return (int) (dp2valueFloat(context, dp) + 0.5f);
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
