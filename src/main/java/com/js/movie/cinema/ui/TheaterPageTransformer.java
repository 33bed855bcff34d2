/*
 * Scales pager pages by their distance from the center. Pages more than one page width away stay
 * at 0.85 in both axes, and closer pages grow linearly up to full size.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

class TheaterPageTransformer implements ViewPager.PageTransformer {
    final TheaterDesActivity activity;

    TheaterPageTransformer(TheaterDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) {//[-Infinity,-1)
            //小于-1放在最小值
            page.setScaleX(0.85f);
            page.setScaleY(0.85f);
        } else if (position > 1) {//(1,+Infinty)
            //大于右面1缩放最小值
            page.setScaleX(0.85f);
            page.setScaleY(0.85f);
        } else {//中间就是-1-1的范围
            //缩放在0.85f到1f之间
            float factor = 1 - Math.abs(position);
            float scale = 0.85f + (factor) * (1 - 0.85f);
            float scaleY = 0.85f + (1 - Math.abs(position)) * (1 - 0.85f);
            page.setScaleX(scale);
            page.setScaleY(scaleY);
        }
    }
}
