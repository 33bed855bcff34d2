package com.yf.soybean.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.app.movie.SwipeBackHelper;
import com.app.movie.SwipeBackable;
import com.yf.soybean.local.LocalActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.u2bc;
import me.yokeyword.fragmentation.u2bd;

/**
 * Activity base that passes lifecycle and touch events to a u2bd and a SwipeBackHelper, so
 * subclasses get swipe-back without extra wiring.
 */
public abstract class LocalActivitySwipe extends LocalActivity implements SwipeBackable, u2bc {
    private SwipeBackHelper swipeHelper;
    private u2bd swipeDelegate;


    /**
     * Created on first use and reused afterwards, so every hook below reaches the same u2bd
     * instance.
     */
    @Override
    public u2bd ˆ() {
        if (swipeDelegate == null) {
            swipeDelegate = new u2bd(this);
        }
        return swipeDelegate;
    }

    public SwipeBackHelper getSwipeHelper() {
        if (swipeHelper == null) {
            swipeHelper = new SwipeBackHelper(this);
        }
        return swipeHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ˆ().ʻ(savedInstanceState);
        getSwipeHelper().onCreate(savedInstanceState);
        // Must follow the helper's onCreate, because the layout is obtained through the helper.
        getSwipeBackLayout().setEdgeOrientation(1);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ˆ().ʼ(savedInstanceState);
        getSwipeHelper().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ˆ().ʽ();
        super.onDestroy();
    }

    @Override
    public FragmentAnimator ˉ() {
        return ˆ().ʼ();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the delegate reports the event as handled, normal dispatch to the view tree is
        // skipped.
        return ˆ().ʻ(ev) || super.dispatchTouchEvent(ev);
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
