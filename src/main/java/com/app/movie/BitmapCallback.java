package com.app.movie;

import android.graphics.Bitmap;

public interface BitmapCallback {
    /**
     * A single-method callback that hands the Bitmap to the caller once it is ready.
     */
    void onBitmapReady(Bitmap bitmap);
}
