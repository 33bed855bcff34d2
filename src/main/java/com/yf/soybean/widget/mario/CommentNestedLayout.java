/*
 * Hosts a vertically nested-scrolling child, such as a RecyclerView, in a panel that can be
 * dragged down and closed. The panel offset is this layout's scrollY: 0 when open, growing
 * negative as the panel is pulled down. dispatchTouchEvent keeps the latest MotionEvent and
 * measures the release velocity before passing the event on, so onStopNestedScroll can read both.
 * onNestedPreScroll moves the panel when the child is at its top or the panel is already
 * displaced. onStopNestedScroll then animates the panel open or closed, or hands the fling to the
 * RecyclerView, and a PanelCloseListener is told when a settle animation ends at the closed
 * offset.
 */
package com.yf.soybean.widget.mario;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.coder.mario.android.utils.DimensionUtil;

public class CommentNestedLayout extends FrameLayout implements NestedScrollingParent2 {

    public CommentNestedLayout(@NonNull Context context) {
        super(context);
        initScrollOffsets();
    }

    public CommentNestedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollOffsets();
    }

    public CommentNestedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollOffsets();
    }

    private void initScrollOffsets() {
        setMinScrollOffset(0);
        setMaxScrollOffset(DimensionUtil.dp2valueInt(getContext(), 420));
    }

    public void setPanelCloseListener(PanelCloseListener panelCloseListener) {
        this.panelCloseListener = panelCloseListener;
    }

    public PanelCloseListener getPanelCloseListener() {
        return panelCloseListener;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only a purely vertical scroll is accepted; for any other axes the stored target is
        // cleared, so the fling handoff in onStopNestedScroll finds no RecyclerView.
        setNestedTarget(ViewCompat.SCROLL_AXIS_VERTICAL != axes ? null : target);
        return ViewCompat.SCROLL_AXIS_VERTICAL == axes;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stored so onStopNestedScroll can check whether the gesture ended with an up or a cancel.
        setMotionEvent(ev);
        if (null == getVelocityTracker()) {
            setVelocityTracker(VelocityTracker.obtain());
        }
        int motaionAction = ev.getActionMasked();
        // The velocity is computed here, before super.dispatchTouchEvent, because the child may
        // stop its nested scroll while this event is dispatched, and onStopNestedScroll reads
        // lastVelocityY.
        if (MotionEvent.ACTION_UP == motaionAction || MotionEvent.ACTION_CANCEL == motaionAction) {
            getVelocityTracker().addMovement(ev);
            // Velocity is in pixels per second, capped at 10000; both components are negated, so a
            // finger moving down gives a negative lastVelocityY.
            getVelocityTracker().computeCurrentVelocity(1000, 10000);
            final float vX = 0 - getVelocityTracker().getXVelocity();
            final float vY = 0 - getVelocityTracker().getYVelocity();
            setLastVelocityX(vX);
            setLastVelocityY(vY);
            // The tracker is set to null here, so the check below skips the release event and the
            // next event obtains a fresh tracker.
            resetVelocityTracker();
        }
        if (getVelocityTracker() != null) {
            getVelocityTracker().addMovement(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private OverScroller getOverScroller() {
        if (overScroller == null) {
            overScroller = new OverScroller(getContext());
        }
        return overScroller;
    }

    private void setVelocityTracker(VelocityTracker velocityTracker) {
        this.velocityTracker = velocityTracker;
    }

    private VelocityTracker getVelocityTracker() {
        return velocityTracker;
    }

    private void setNestedTarget(View nestedTarget) {
        this.nestedTarget = nestedTarget;
    }

    private View getNestedTarget() {
        return nestedTarget;
    }

    private void setLastVelocityX(float lastVelocityX) {
        this.lastVelocityX = lastVelocityX;
    }

    private float getLastVelocityX() {
        return lastVelocityX;
    }

    private void setLastVelocityY(float lastVelocityY) {
        this.lastVelocityY = lastVelocityY;
    }

    private float getLastVelocityY() {
        return lastVelocityY;
    }

    public void setMaxScrollOffset(int maxScrollOffset) {
        this.maxScrollOffset = maxScrollOffset;
    }

    public int getMaxScrollOffset() {
        return maxScrollOffset;
    }

    public void setMinScrollOffset(int minScrollOffset) {
        this.minScrollOffset = minScrollOffset;
    }

    public int getMinScrollOffset() {
        return minScrollOffset;
    }

    private void resetVelocityTracker() {
        if (getVelocityTracker() != null) {
            getVelocityTracker().clear();
            setVelocityTracker(null);
        }
    }

    private void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    private MotionEvent getMotionEvent() {
        return motionEvent;
    }

    @Override
    public void computeScroll() {
        if (getOverScroller().computeScrollOffset()) {
            scrollTo(0, getOverScroller().getCurrY());
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Only touch-driven scrolls decide a panel movement; non-touch flings leave consumed as
        // passed in.
        if (ViewCompat.TYPE_NON_TOUCH != type) {
            // dy < 0 is the finger pulling down: when the child cannot scroll further toward its
            // top, the whole dy is consumed and the panel moves down.
            if (dy < 0 && !target.canScrollVertically(dy)) {
                consumed[1] = dy;
            } else if (dy > 0 && getScrollY() < 0) {
                // While the panel is displaced, an upward drag is consumed only up to the distance
                // back to 0; e.g. with scrollY -50 and dy 80, 50 is consumed and the remaining 30
                // goes to the child.
                consumed[1] = Math.min(dy, 0 - getScrollY());
            }
        }
        // scrollBy applies whatever consumed[1] holds, which is the panel movement decided above.
        scrollBy(0, consumed[1]);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Claiming the fling while the panel is displaced keeps the child from flinging; the panel
        // is settled in onStopNestedScroll instead.
        return (0 != getScrollY());
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return (0 != getScrollY());
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // On release: settle the panel open or closed, or pass the fling on to the list
        int action = getMotionEvent().getAction();
        if (ViewCompat.TYPE_TOUCH == type
                && (MotionEvent.ACTION_CANCEL == action || MotionEvent.ACTION_UP == action)) {
            // A release faster than 1000 px/s with the panel displaced is decided by direction: a
            // downward finger (negative lastVelocityY) closes the panel, an upward one opens it.
            if (Math.abs(getLastVelocityY()) > 1000
                    && 0 != getScrollY()) {
                if (0 > getLastVelocityY()) {
                    animateClose();
                } else {
                    animateOpen();
                }
            } else if (Math.abs(getScrollY()) == 0 &&
                    getNestedTarget() instanceof RecyclerView) {
                // With the panel fully open, the child gets a tenth of the release velocity; e.g.
                // 3000 px/s becomes a fling of 300.
                int velocityX = (int) (0.1f * getLastVelocityX());
                int velocityY = (int) (0.1f * getLastVelocityY());
                ((RecyclerView) getNestedTarget()).fling(velocityX, velocityY);
            } else if (getMaxScrollOffset() * 0.55f < Math.abs(getScrollY())) {
                // Slow releases settle by distance: with the default 420dp maximum, more than
                // 231dp pulled down closes the panel and less opens it; exactly 231dp leaves it
                // where it is.
                animateClose();
            } else if (getMaxScrollOffset() * 0.55f > Math.abs(getScrollY())) {
                animateOpen();
            }
        }
    }

    private void animateOpen() {
        // Duration scales with the distance left to go: e.g. from scrollY -210dp, with minimum 0
        // and maximum 420dp, it is 270 * 210 / 420 = 135 ms.
        long duration = (long) (270 * (1f * (getMinScrollOffset() - getScrollY()) / getMaxScrollOffset()));
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(getScrollY(), getMinScrollOffset());
        valueAnimator.addListener(new PanelCloseAnimatorListener());
        valueAnimator.addUpdateListener(new ScrollAnimatorUpdateListener());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    private void animateClose() {
        // Duration is 240 ms times the fraction of the way still to go to -maxScrollOffset,
        // clamped at zero; from half-way down it is 120 ms.
        long duration = Math.max(0L, (long) (240 * (1f * (getMaxScrollOffset() + getScrollY()) / getMaxScrollOffset())));
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(getScrollY(), 0 - getMaxScrollOffset());
        valueAnimator.addUpdateListener(new ScrollAnimatorUpdateListener());
        valueAnimator.addListener(new PanelCloseAnimatorListener());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    private class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // scrollY is set directly on each frame from the pixel values given to setIntValues.
            int animatedValue = (int) animation.getAnimatedValue();
            setScrollY(animatedValue);
        }
    }

    private class PanelCloseAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Compares against -420dp, the closed position under the default maximum offset; both
            // settle animations attach this listener, but only one ending at that position
            // notifies.
            if (getScrollY() == 0 - DimensionUtil.dp2valueInt(getContext(), 420) && getPanelCloseListener() != null) {
                getPanelCloseListener().onPanelClose();
            }
        }
    }

    /**
     * Settle animations move scrollY to minScrollOffset when opening and to -maxScrollOffset when
     * closing.
     */
    private int maxScrollOffset;
    private int minScrollOffset;
    private float lastVelocityY;
    private float lastVelocityX;
    private OverScroller overScroller;
    private VelocityTracker velocityTracker;
    private View nestedTarget;
    private MotionEvent motionEvent;
    private PanelCloseListener panelCloseListener;

    public interface PanelCloseListener {
        void onPanelClose();
    }
}
