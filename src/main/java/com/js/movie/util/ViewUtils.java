package com.js.movie.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

/**
 * Small view helpers: fades, the scale-in, and icons built from image files.
 */
public class ViewUtils {

    private static final long DURATION = 300;

    /**
     * Shows the view and fades it in from transparent.
     */
    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(DURATION).setListener(null).start();
    }

    /**
     * Fades the view out; it is GONE once the fade ends.
     */
    public static void fadeOut(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
            }
        }).start();
    }

    /**
     * Shows the view and grows it from nothing to full size.
     */
    public static void scaleIn(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(DURATION).setListener(null).start();
    }

    /**
     * Sets an icon that shows the selected image while the view is selected and the normal image
     * otherwise. Returns false, leaving the view as it was, when either file cannot be decoded.
     */
    public static boolean setSelectorIcon(String normalPath, String selectedPath, ImageView imageView) {
        Bitmap normal = BitmapFactory.decodeFile(normalPath);
        Bitmap selected = BitmapFactory.decodeFile(selectedPath);
        if (normal == null || selected == null || imageView == null) {
            return false;
        }
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected},
                new BitmapDrawable(imageView.getResources(), selected));
        drawable.addState(new int[]{}, new BitmapDrawable(imageView.getResources(), normal));
        imageView.setImageDrawable(drawable);
        return true;
    }

    /**
     * A tinted copy; the drawable passed in keeps its colours.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
