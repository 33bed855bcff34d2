package com.app.movie;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * BlurTransformation<br/>
 * 模糊封面（缩小后再放大），用作竖版视频两侧的底图<br/>
 */

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.app.movie.BlurTransformation";
    private static final int SAMPLING = 16;

    private final int sampling;

    public BlurTransformation() {
        this(SAMPLING);
    }

    /**
     * The picture is shrunk by sampling before it is blown up again: the larger, the blurrier.
     */
    public BlurTransformation(int sampling) {
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + sampling).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + sampling;
    }
}
