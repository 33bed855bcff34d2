/*
 * Supplies one ImageView per movie in activity.movieList to the theater ViewPager. Each poster is
 * loaded with Glide, centre-cropped with rounded corners, and given a MovieItemClickListener for
 * its position. Each page object is the view itself: instantiateItem adds and returns the view,
 * destroyItem removes it, and isViewFromObject compares the two by identity.
 */
package com.js.movie.cinema.ui;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.app.movie.RoundedCornersTransformation;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.bumptech.glide.request.RequestOptions;

class TheaterPagerAdapter extends PagerAdapter {
    final TheaterDesActivity activity;

    TheaterPagerAdapter(TheaterDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count is read from movieList's current size on every call.
        return activity.movieList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new ImageView is built on each call; no page view is reused.
        ImageView imageView = new ImageView(activity);
        MovieItemInfo movieItemInfo = activity.movieList.get(position);
        // The options apply RoundedCornersTransformation with 2.0f to every poster.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCornersTransformation(activity, 2.0f));
        Glide.with(activity)
                .load(movieItemInfo.getMovieImg())
                .apply(options)
                .into(imageView);
        // The listener keeps this page's position so that taps on off-center pages can be ignored.
        imageView.setOnClickListener(new MovieItemClickListener(this, position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The comparison is by identity, which works because instantiateItem returns the very view
        // it added to the container.
        return o == view;
    }
}
