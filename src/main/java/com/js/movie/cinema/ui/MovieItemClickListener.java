/*
 * Opens MovieDetailActivity for a poster tapped in the theater pager. It passes that movie's id
 * under EXTRA_MOVIE_ID.
 */
package com.js.movie.cinema.ui;

import android.content.Intent;
import android.view.View;

import com.js.movie.cinema.bean.MovieItemInfo;

class MovieItemClickListener implements View.OnClickListener {
    final TheaterPagerAdapter pagerAdapter;
    final int position;

    MovieItemClickListener(TheaterPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps on a side page that is not the pager's current item are ignored, so only the
        // centered poster opens its details.
        if (position != pagerAdapter.activity.viewPager.getCurrentItem()) {
            return;
        }
        Intent intent = new Intent(pagerAdapter.activity, MovieDetailActivity.class);
        // position was fixed when the page was created and is used here to index movieList.
        MovieItemInfo movieItemInfo = pagerAdapter.activity.movieList.get(position);
        intent.putExtra(MovieDetailActivity.EXTRA_MOVIE_ID, movieItemInfo.getMovieId());
        pagerAdapter.activity.startActivity(intent);
    }
}
