/*
 * Backs a TabAnimator with the platform ValueAnimator, which exists from API 12. Each call is
 * forwarded to one animator instance that lives as long as this object.
 */
package com.js.movie.widget.tab;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.animation.Interpolator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
@RequiresApi(Build.VERSION_CODES.HONEYCOMB_MR1)
class ValueAnimatorImpl extends TabAnimator.AnimatorImpl {
    private final ValueAnimator animator = new ValueAnimator();

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void setUpdateListener(final AnimatorUpdateListener tabViewAnimatorUpdateListener) {
        // Adds a platform update listener on each call, so earlier listeners keep firing; the
        // ValueAnimator argument is ignored.
        animator.addUpdateListener((animator) -> tabViewAnimatorUpdateListener.onUpdate());
    }

    @Override
    public void setListener(final AnimatorListener tabViewAnimatorListener) {
        // Platform lifecycle events reach the given listener through a ValueAnimatorListener.
        animator.addListener(new ValueAnimatorListener(ValueAnimatorImpl.this, tabViewAnimatorListener));
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    @Override
    public int getAnimatedValue() {
        // Valid only after setIntValues, because the boxed animated value is cast to int.
        return (int) animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public float getAnimatedFraction() {
        // The platform fraction already has the interpolator applied.
        return animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

}
