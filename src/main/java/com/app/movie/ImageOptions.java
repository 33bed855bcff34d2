package com.app.movie;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options of the app's list covers: a grey cover while loading and when the image fails,
 * cropped to fill the view.
 */
public class ImageOptions extends RequestOptions {

    public ImageOptions applyDefaults() {
        placeholder(R.drawable.ic_pre_load_img);
        error(R.drawable.ic_pre_load_img);
        centerCrop();
        return this;
    }
}
