/*
 * Fades in the detail screen's title and tints its share icon as the list scrolls. While item 0 is
 * the first visible item, the share of it scrolled off screen sets the title alpha and blends the
 * icon between white and black. Once item 0 has scrolled out of view, the title is fully opaque
 * and the icon is black.
 */
package com.js.movie.ui;

import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.js.movie.util.ColorUtils2;

class DetailTitleScrollListener extends RecyclerView.OnScrollListener {

	final SubjectDetailActivity activity;


	DetailTitleScrollListener(SubjectDetailActivity activity){
			this.activity = activity;
	}
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
			int pos = lm.findFirstVisibleItemPosition();
			if (pos == 0) {
				RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(pos);
				// The ratio is the header's offset divided by its measured height. For example, a
				// 400 px header whose top sits at -100 gives 100 / 400 = 0.25.
				float alphaPercent = Math.abs(holder.itemView.getY()) / holder.itemView.getMeasuredHeight();
				ViewCompat.setAlpha(activity.mTitle,alphaPercent);
				DrawableCompat.setTint(activity.shareIcon, ColorUtils2.blendColors(alphaPercent, Color.WHITE, Color.BLACK));
			} else {
				DrawableCompat.setTint(activity.shareIcon, Color.BLACK);
				ViewCompat.setAlpha(activity.mTitle, 1);
			}
			super.onScrolled(recyclerView, dx, dy);
		}
	}
