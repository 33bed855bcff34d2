/*
 * Gives the tab widget one animation API and delegates every call to the AnimatorImpl it was built
 * with, as chosen by AnimatorFactory. Callers set values, duration, interpolator and listeners,
 * then call start. Update and lifecycle callbacks from the implementation are wrapped so that they
 * receive this TabAnimator. ManualAnimatorImpl and ValueAnimatorImpl both add listeners rather
 * than replacing them.
 */
package com.js.movie.widget.tab;

import android.support.annotation.NonNull;
import android.view.animation.Interpolator;

class TabAnimator {
    private final AnimatorImpl impl;

    TabAnimator(AnimatorImpl impl) {
        this.impl = impl;
    }

    public void start() {
        impl.start();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    /**
     * Wraps the callback in a lambda that passes this TabAnimator; a null listener is handed to
     * the implementation as null.
     */
    public void setUpdateListener(final TabAnimatorUpdateListener updateListener) {
        if (updateListener != null) {
            impl.setUpdateListener(() -> updateListener.onUpdate(TabAnimator.this));
        } else {
            impl.setUpdateListener(null);
        }
    }

    /**
     * A non-null listener is wrapped in a ListenerWrapper so that its callbacks receive this
     * TabAnimator.
     */
    public void setListener(TabAnimatorListener listener) {
        if (listener != null) {
            impl.setListener(new ListenerWrapper(TabAnimator.this, listener));
        } else {
            impl.setListener(null);
        }
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public int getAnimatedValue() {
        return impl.getAnimatedValue();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    public void setDuration(long duration) {
        impl.setDuration(duration);
    }

    public void cancel() {
        impl.cancel();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public long getDuration() {
        return impl.getDuration();
    }

    /**
     * The provider used to create the {@link TabAnimator} instances.
     */
    interface AnimatorProvider {
        @NonNull
        TabAnimator provide();
    }

    interface TabAnimatorListener {

        void onStart(TabAnimator animator);

        void onEnd(TabAnimator animator);

        void onCancel(TabAnimator animator);
    }

    /**
     * Gives every callback an empty body, so a subclass such as IndicatorResetListener overrides
     * only the ones it needs.
     */
    static class ListenerAdapter implements TabAnimatorListener {

        @Override
        public void onStart(TabAnimator animator) {
        }

        @Override
        public void onEnd(TabAnimator animator) {
        }

        @Override
        public void onCancel(TabAnimator animator) {
        }
    }

    interface TabAnimatorUpdateListener {
        void onUpdate(TabAnimator animator);
    }

    /**
     * Contract for the animation engine behind a TabAnimator; its callbacks carry no arguments,
     * and TabAnimator adapts them.
     */
    abstract static class AnimatorImpl {
        abstract void start();

        abstract boolean isRunning();

        abstract void setInterpolator(Interpolator interpolator);

        abstract void setUpdateListener(AnimatorUpdateListener tabViewAnimatorUpdateListener);

        abstract void setListener(AnimatorListener tabViewAnimatorListener);

        abstract void setIntValues(int from, int to);

        /**
         * Returns the current int between the values given to setIntValues.
         */
        abstract int getAnimatedValue();

        abstract void setFloatValues(float from, float to);

        abstract void setDuration(long duration);

        abstract void cancel();

        abstract float getAnimatedFraction();

        abstract long getDuration();


        interface AnimatorUpdateListener {
            void onUpdate();
        }

        interface AnimatorListener {
            void onStart();

            void onEnd();

            void onCancel();
        }
    }

}
