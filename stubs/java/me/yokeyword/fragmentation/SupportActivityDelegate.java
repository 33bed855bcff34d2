package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivityDelegate: hands out the activity's fragment animator
 * and leaves touches to the activity.
 */
public class SupportActivityDelegate {

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** The animator used when none is set: the default vertical one. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /** False: touches are never blocked, so the activity handles the event. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
