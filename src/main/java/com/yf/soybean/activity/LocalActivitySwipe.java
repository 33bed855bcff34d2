/*
 * Forwards lifecycle and touch hooks to a lazily created SupportActivityDelegate and
 * SwipeBackHelper. On create, the delegate runs first, then the helper, then the swipe edge is
 * configured. The helper must exist before the edge step, because getSwipeBackLayout reads the
 * layout through it. On destroy, the delegate is torn down before the superclass. For touch
 * events, the delegate gets the first chance to consume them.
 */
package com.yf.soybean.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.app.movie.SwipeBackHelper;
import com.app.movie.SwipeBackable;
import com.yf.soybean.local.LocalActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * Activity base that passes lifecycle and touch events to a SupportActivityDelegate and a SwipeBackHelper, so
 * subclasses get swipe-back without extra wiring.
 */
public abstract class LocalActivitySwipe extends LocalActivity implements SwipeBackable, ISupportActivity {
    private SwipeBackHelper swipeHelper;
    private SupportActivityDelegate swipeDelegate;


    /**
     * Created on first use and reused afterwards, so every hook below reaches the same delegate
     * instance.
     */
    @Override
    public SupportActivityDelegate getSupportDelegate() {
        if (swipeDelegate == null) {
            swipeDelegate = new SupportActivityDelegate(this);
        }
        return swipeDelegate;
    }

    /**
     * Built lazily like the delegate. Every swipe accessor below goes through here, so they all
     * share one helper instance.
     */
    public SwipeBackHelper getSwipeHelper() {
        if (swipeHelper == null) {
            swipeHelper = new SwipeBackHelper(this);
        }
        return swipeHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportDelegate().onCreate(savedInstanceState);
        getSwipeHelper().onCreate(savedInstanceState);
        // The helper's onCreate runs just before this line, so the layout reached through
        // getSwipeHelper is already set up when the edge orientation is applied.
        getSwipeBackLayout().setEdgeOrientation(1);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportDelegate().onPostCreate(savedInstanceState);
        getSwipeHelper().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate is shut down while the activity is still alive, and only then does the
        // superclass finish destruction.
        getSupportDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return getSupportDelegate().onCreateFragmentAnimator();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees each event first; if it returns true, the `||` short-circuits and
        // super.dispatchTouchEvent is never called, so normal view dispatch is skipped for that
        // event.
        return getSupportDelegate().dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return getSwipeHelper().getSwipeBackLayout();
    }

    public void setSwipeBackEnabled(boolean enabled) {
        getSwipeHelper().setSwipeBackEnabled(enabled);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return getSwipeHelper().isSwipeBackEnabled();
    }
}
