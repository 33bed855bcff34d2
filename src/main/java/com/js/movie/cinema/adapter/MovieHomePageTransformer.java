/*
 * Scales banner pages by offset from the centered page: left pages narrow toward 0.5 width, right
 * pages toward 0.9, and both toward 0.8 height. It runs for the banner in MovieHomeAdapter.
 */
package com.js.movie.cinema.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

class MovieHomePageTransformer implements ViewPager.PageTransformer {

    final MovieHomeAdapter adapter;

    MovieHomePageTransformer(MovieHomeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * @param page     每个页面
     * @param position 当前page的位置
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Far-left pages hold the value the next branch reaches at position -1, so scaling stays
        // continuous.
        if (position < -1) {
            page.setScaleX(0.5f);
            page.setScaleY(0.8f);
        } else if (position <= 0) {
            // Example: position -0.5 gives scaleX 0.75 and scaleY about 0.9; at 0 both are about
            // 1.
            float scaleX = 0.5f + 0.5f * (1 - Math.abs(position));
            float scaleY = 0.8f + 0.19999999f * (1 - Math.abs(position));
            page.setScaleX(scaleX);
            page.setScaleY(scaleY);
        } else if (position <= 1) {
            float scaleX = 0.9f + 0.100000024f * (1 - Math.abs(position));
            float scaleY = 0.8f + 0.19999999f * (1 - Math.abs(position));
            page.setScaleX(scaleX);
            page.setScaleY(scaleY);
        } else {
            // Far-right pages hold the value the previous branch reaches at position 1.
            page.setScaleX(0.9f);
            page.setScaleY(0.8f);
        }
    }
}
