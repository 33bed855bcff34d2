package com.js.movie.cinema.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.js.movie.cinema.ui.MovieDetailActivity;

/**
 * Opens MovieDetailActivity for the tapped poster. The position indexes fragment.movieList, so that
 * list must match what the adapter shows.
 */
class MovieItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MovieListFragment fragment;

    MovieItemClickListener(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.context, MovieDetailActivity.class);
        intent.putExtra(MovieDetailActivity.EXTRA_MOVIE_ID, fragment.movieList.get(position).getMovieId());
        fragment.startActivity(intent);
    }
}
