package com.js.movie.ui.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the blurred banner picture behind the home header.
 */
class HeadIconTarget extends SimpleTarget<Bitmap> {
    final HomeDataFragment fragment;

    HeadIconTarget(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (fragment.mHeadIv != null) {
            fragment.mHeadIv.setImageBitmap(resource);
        }
    }
}
