package com.js.movie.ui.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the home header with the feed: scrolling down pushes the header image up by at most its own
 * height and fades the cover in; refreshCurrentPage puts both back.
 */
class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeDataFragment fragment;

    HomeScrollListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int height = fragment.mHeadIv.getHeight();
        if (height <= 0) {
            return;
        }
        fragment.mTransformOffset = Math.max(-height, Math.min(0, fragment.mTransformOffset - dy));
        fragment.mHeadLayout.setTranslationY(fragment.mTransformOffset);
        fragment.mTransformView.setAlpha(-fragment.mTransformOffset / (float) height);
    }
}
