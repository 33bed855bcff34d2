/*
 * Scales ViewPager pages by their offset from the centre. The centred page is full size; pages to
 * the left shrink toward half width, pages to the right toward 90% width, and every off-centre
 * page shrinks toward 80% height.
 */
package com.js.movie.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

class ScalePageTransformer implements ViewPager.PageTransformer {

    final HomePagerAdapter adapter;

    ScalePageTransformer(HomePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page away stay at the smallest scale of the neighbouring range.
        if (position < -1) {
            page.setScaleX(0.5f);
            page.setScaleY(0.8f);
        } else if (position <= 0) {
            //设置页面缩放的操作
            page.setScaleX(0.5f + (1 - Math.abs(position)) * 0.5f);
            // Scale grows linearly as the page nears the centre. At position -0.5, scaleX is 0.75
            // and scaleY is 0.9.
            page.setScaleY(0.8f + (1 - 0.8f) * (1 - Math.abs(position)));
        } else if (position <= 1) {
            //设置页面缩放的操作
            page.setScaleX(0.9f + (1 - 0.9f) * (1 - Math.abs(position)));
            // At position 0.5, scaleX is 0.95 and scaleY is 0.9.
            page.setScaleY(0.8f + (1 - 0.8f) * (1 - Math.abs(position)));
        } else {
            page.setScaleX(0.9f);
            page.setScaleY(0.8f);
        }
    }
}
