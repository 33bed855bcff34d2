/*
 * Pull-to-refresh layout that filters its own touch interception so that horizontal swipes reach
 * the children. On down it records the start point and the active pointer. On move it compares
 * horizontal travel from lastX with vertical travel from initialY. A horizontal drag past the
 * paging slop asks the parent not to intercept and declines interception itself, while vertical
 * travel past the slop goes to the base refresh handling. Up and cancel clear the pointer, and a
 * secondary pointer-up hands tracking to another finger.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class PHSwipeRefreshLayout extends SwipeRefreshLayout {
    private float initialX;
    private float initialY;
    private float lastX;
    private float lastY;
    private int touchSlop;
    /**
     * -1 means no pointer is tracked; move events then go straight to the superclass without the
     * direction check.
     */
    private int activePointerId = -1;

    public PHSwipeRefreshLayout(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public PHSwipeRefreshLayout(Context context, AttributeSet a) {
        super(context, a);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        // The paging slop is the distance a touch must travel before it counts as a paged scroll.
        // It is used for both the horizontal and the vertical thresholds below.
        this.touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    private void requestParentDisallowIntercept(boolean z) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(z);
        }
    }

    private void resetActivePointer() {
        this.activePointerId = -1;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 (ACTION_MASK) strips the pointer index, leaving ACTION_DOWN 0, UP 1,
        // MOVE 2, CANCEL 3 and POINTER_UP 6.
        int action = motionEvent.getAction() & 255;
        if (action == 3 || action == 1) {
            resetActivePointer();
            return false;
        }
        if (action != 0) {
            if (action != 2) {
                if (action == 6) {
                    onSecondaryPointerUp(motionEvent);
                }
            } else if (this.activePointerId != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                // Horizontal distance is measured from lastX, which moves after each accepted
                // horizontal step. Vertical distance is measured from initialY, which is set only
                // on down.
                float x = motionEvent.getX(findPointerIndex) - this.lastX;
                float abs = Math.abs(x);
                float y = motionEvent.getY(findPointerIndex);
                float abs2 = Math.abs(y - this.initialY);
                // Example with slop 16: dx 30 and dy 10 count as horizontal, while dx 10 and dy 20
                // fall through to the vertical branch.
                if (abs > ((float) this.touchSlop) && abs > abs2) {
                    requestParentDisallowIntercept(true);
                    // lastX becomes initialX shifted one slop in the drag direction, so the next
                    // move measures from there; for example, initialX 100 dragged right gives 116.
                    float f = this.initialX - ((float) this.touchSlop);
                    if (x > 0.0f) {
                        f = this.initialX + ((float) this.touchSlop);
                    }
                    this.lastX = f;
                    this.lastY = y;
                    return false;
                } else if (abs2 > ((float) this.touchSlop)) {
                    return super.onInterceptTouchEvent(motionEvent);
                }
            }
        } else {
            this.lastX = motionEvent.getX();
            this.initialX = this.lastX;
            this.lastY = motionEvent.getY();
            this.initialY = this.lastY;
            this.activePointerId = motionEvent.getPointerId(0);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    private void onSecondaryPointerUp(MotionEvent motionEvent) {
        int actionIndex = MotionEventCompat.getActionIndex(motionEvent);
        if (motionEvent.getPointerId(actionIndex) == this.activePointerId) {
            // The other of the first two pointers becomes active; only index 0 or 1 is considered,
            // and only lastX is refreshed.
            actionIndex = actionIndex == 0 ? 1 : 0;
            this.lastX = motionEvent.getX(actionIndex);
            this.activePointerId = motionEvent.getPointerId(actionIndex);
        }
    }
}
