package com.coder.mario.nested.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for com.coder.mario NestedRefreshLayout: pull-to-refresh around one scrolling child.
 * Pulling the child down while it is at its top shows the refresh head; releasing past the head's
 * trigger starts a refresh and tells the RefreshStateObserver, and completeLoad ends it.
 */
public class NestedRefreshLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_COMPLETE = 3;

    /** Told when a refresh starts, by a pull or by startRefresh. */
    public interface RefreshStateObserver {
        void onRefreshStart();
    }

    private INestedRefreshHead refreshHead;
    private RefreshStateObserver stateObserver;
    private boolean canPullToRefresh = true;
    private int duration = 300;
    private int state = STATE_IDLE;
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public NestedRefreshLayout(Context context) {
        this(context, null);
    }

    public NestedRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHead(INestedRefreshHead head) {
        if (refreshHead != null) {
            removeView(refreshHead.getView());
        }
        refreshHead = head;
        View view = head.getView();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, head.getScrollRange());
        lp.gravity = Gravity.TOP;
        addView(view, 0, lp);
        view.setTranslationY(-head.getScrollRange());
    }

    public void setStateObserver(RefreshStateObserver observer) {
        this.stateObserver = observer;
    }

    public void setCanPullToRefresh(boolean canPullToRefresh) {
        this.canPullToRefresh = canPullToRefresh;
    }

    /** How long (ms) the content takes to move back; 0 moves it at once. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** Starts a refresh as if the user had pulled past the trigger. */
    public void startRefresh() {
        if (refreshHead == null || state == STATE_REFRESHING) {
            return;
        }
        setState(STATE_PULLING);
        moveTo(refreshHead.getTriggerCritical(), this::beginRefresh);
    }

    /** Ends the refresh and moves the content back. */
    public void completeLoad() {
        if (state == STATE_IDLE) {
            return;
        }
        setState(STATE_COMPLETE);
        moveTo(0, () -> setState(STATE_IDLE));
    }

    private void beginRefresh() {
        setState(STATE_REFRESHING);
        if (stateObserver != null) {
            stateObserver.onRefreshStart();
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (refreshHead != null) {
                refreshHead.onStateChanged(newState);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (refreshHead == null || child != refreshHead.getView()) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (refreshHead != null) {
            refreshHead.getView().setTranslationY(offset - refreshHead.getScrollRange());
            refreshHead.onOffsetChanged(offset);
        }
    }

    private void moveTo(int target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (duration <= 0 || target == offset) {
            setOffset(target);
            end.run();
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                end.run();
            }
        });
        animator.start();
    }

    private boolean canPull() {
        View content = content();
        return canPullToRefresh && refreshHead != null && content != null && !content.canScrollVertically(-1)
                && state != STATE_REFRESHING && state != STATE_COMPLETE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    setState(STATE_PULLING);
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((event.getY() - downY) / 2);
                setOffset(Math.max(0, Math.min(refreshHead.getScrollRange(), pulled)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= refreshHead.getTriggerCritical()) {
                    moveTo(refreshHead.getTriggerCritical(), this::beginRefresh);
                } else {
                    moveTo(0, () -> setState(STATE_IDLE));
                }
                return true;
            default:
                return true;
        }
    }
}
