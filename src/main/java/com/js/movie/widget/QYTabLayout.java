/*
 * Bottom tab bar whose direct children are the tabs, kept in step with a ViewPager.
 * onFinishInflate gives each child this layout as click listener, plus a touch listener that
 * records touchedIndex and feeds the shared GestureDetector. A click switches pages without
 * animation unless an OnTabClickListener consumes it. Page changes refresh ImageView selection and
 * log an analytics event per index. A double tap is reported only when the preceding click hit the
 * tab that was already current.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.js.movie.util.ViewClickGuard;
import com.umeng.analytics.MobclickAgent;

public class QYTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener,
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private ViewPager viewPager;
    private int index = 0;
    private OnTabClickListener tabClickListener;
    private OnTabLongClickListener tabLongClickListener;
    /**
     * A single detector serves all tabs; touchedIndex tells the double-tap callback which child
     * fed it last.
     */
    private GestureDetector gestureDetector = new GestureDetector(new DoubleTapListener());
    /**
     * True when the last click landed on the current page's tab; it gates the double-tap callback.
     */
    private boolean clickedSelected;
    private int touchedIndex;

    public QYTabLayout(Context context) {
        this(context, null);
    }

    public QYTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Listeners are attached only to children present at inflation; tabs added later get none.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setOnClickListener(QYTabLayout.this);
            childAt.setOnTouchListener((view, motionEvent) -> {
                touchedIndex = indexOfChild(view);
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(motionEvent);
                }
                // Returning false leaves the event to the child, so its normal click handling
                // still runs.
                return false;
            });
        }
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setTabLongClickListener(OnTabLongClickListener listener) {
        this.tabLongClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks that ViewClickGuard flags as repeats are dropped before any state changes.
        if (ViewClickGuard.isRepeatClick(view)) {
            return;
        }

        this.index = indexOfChild(view);
        // 是否重复点击正在选中的标签
        int currentItem = viewPager.getCurrentItem();
        clickedSelected = currentItem == this.index;

        if (this.tabClickListener != null) {
            // A listener returning true takes over, and the page is not switched; false lets the
            // default switch happen.
            if (!this.tabClickListener.onTabClick(view, this.index)) {
                viewPager.setCurrentItem(indexOfChild(view), false);
            }
        } else {
            viewPager.setCurrentItem(indexOfChild(view), false);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Registering first and then syncing with the current item keeps the tabs right now and on
        // later page changes.
        this.viewPager.addOnPageChangeListener(this);
        updateTabSelection(viewPager.getCurrentItem());
    }

    /**
     * Only ImageView children take the selected state. Indexes 0 to 4 each log their own event and
     * others log nothing, including on the initial sync from setupWithViewPager.
     */
    public void updateTabSelection(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ImageView) {
                if (index == i) {
                    childAt.setSelected(true);
                } else {
                    childAt.setSelected(false);
                }
            }
        }

        if (getContext() == null) return;
        switch (index) {
            case 0:
                MobclickAgent.onEvent(getContext(), "bottom_01");
                break;

            case 1:
                MobclickAgent.onEvent(getContext(), "bottom_02");
                break;

            case 2:
                MobclickAgent.onEvent(getContext(), "bottom_03");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "bottom_04");
                break;
            case 4:
                MobclickAgent.onEvent(getContext(), "bottom_05");
                break;
        }
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeds the detector without updating touchedIndex, and returns false so the touched view
        // still handles the event.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public interface OnTabClickListener {
        boolean onTabClick(View tab, int selectedIndex);
    }

    /**
     * Despite the name, this receives double taps, with the index of the child touched last.
     */
    public interface OnTabLongClickListener {
        void onTabDoubleTap(int touchedIndex);
    }

    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Both a listener and a click on the already current tab are required; otherwise the
            // double tap passes through silently.
            if(tabLongClickListener != null && clickedSelected){
                tabLongClickListener.onTabDoubleTap(touchedIndex);
            }
            return super.onDoubleTap(e);
        }
    }
}
