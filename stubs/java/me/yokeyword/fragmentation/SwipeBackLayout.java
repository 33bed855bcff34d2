package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Fragmentation's SwipeBackLayout: wraps an activity's content so that dragging it
 * from the chosen screen edge past a third of its width closes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    private static final float SCROLL_THRESHOLD = 0.33f;

    private final ViewDragHelper helper;
    private Activity activity;
    private View contentView;
    private int edgeFlag = EDGE_LEFT;
    private boolean enable = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = ViewDragHelper.create(this, new ViewDragCallback());
        helper.setEdgeTrackingEnabled(edgeFlag);
    }

    /** One of EDGE_LEFT, EDGE_RIGHT or EDGE_ALL. */
    public void setEdgeOrientation(int orientation) {
        edgeFlag = orientation;
        helper.setEdgeTrackingEnabled(orientation);
    }

    /** Width (px) of the edge strip where a drag may start. */
    public void setEdgeLevel(int widthPixel) {
        try {
            java.lang.reflect.Field edgeSize = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            edgeSize.setAccessible(true);
            edgeSize.setInt(helper, widthPixel);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /** Moves the activity's content into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decorChild.setBackgroundColor(Color.TRANSPARENT);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enable && helper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return super.onTouchEvent(event);
        }
        helper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (helper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && helper.isEdgeTouched(edgeFlag, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if ((edgeFlag & EDGE_LEFT) != 0 && left >= 0) {
                return Math.min(left, getWidth());
            }
            if ((edgeFlag & EDGE_RIGHT) != 0 && left <= 0) {
                return Math.max(left, -getWidth());
            }
            return 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            int finalLeft = 0;
            if (Math.abs(left) > getWidth() * SCROLL_THRESHOLD) {
                finalLeft = left > 0 ? getWidth() : -getWidth();
            }
            helper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (Math.abs(left) >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
