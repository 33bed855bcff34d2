package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivityDelegate: keeps the activity's fragment animator and
 * blocks touches while it says fragments are not clickable (during a fragment transition).
 */
public class SupportActivityDelegate {

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private boolean fragmentClickable = true;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        fragmentClickable = true;
    }

    /** The animator used when none is set: the default vertical one. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentClickable(boolean clickable) {
        this.fragmentClickable = clickable;
    }

    /** True while touches are blocked, so the activity drops the event. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !fragmentClickable;
    }
}
