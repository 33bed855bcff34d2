/*
 * Plays adapter-supplied rows as a vertical, bottom-aligned barrage: each new row grows in at the
 * bottom, and once the view holds three rows the oldest fades out before the next one is shown.
 * startBarrage clears state and calls showNextItem, which binds the next adapter position into a
 * pooled or newly created BarrageItem and runs the shared scale-in animator. That animator's end
 * listener waits the delay duration, then posts either another showNextItem or a fade-out of child
 * 0, through two main-looper handlers. The fade-out end listener returns the faded row to a
 * discard pool keyed by item type, then either shows the next item or clears the view and notifies
 * the CompleteListener. All these steps share currentLast, the animators, the handlers and the
 * pool; reset cancels the pending messages and animators before clearing the rest.
 */
package com.yf.soybean.widget.mario;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.coder.mario.android.utils.DimensionUtil;
import com.app.movie.ViewTransformHelper;
import com.yf.soybean.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarrageLinearLayout extends LinearLayout {

    public BarrageLinearLayout(Context context) {
        super(context);
        initLayout();
    }

    public BarrageLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BarrageLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
    }

    public void startBarrage() {
        // Resetting first drops any pending scheduled step and sets currentLast to -1, so
        // showNextItem begins at position 0.
        reset();
        BarrageAdapter adapter = getBarrageAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            showNextItem();
        }
    }

    /**
     * Cancelling an animator sets its listener's cancelled flag, so the end callback that follows
     * schedules no further step; rows removed here are not put back in the discard pool.
     */
    public void reset() {
        getScaleInHandler().cancelScaleIn();
        getFadeOutHandler().cancelFadeOut();
        if (getScaleInAnimator().isRunning() || getFadeOutAnimator().isStarted()) {
            getScaleInAnimator().cancel();
        }
        if (getFadeOutAnimator().isRunning() || getFadeOutAnimator().isStarted()) {
            getFadeOutAnimator().cancel();
        }
        setCurrentLast(-1);
        removeAllViews();
    }

    public void setFadeOutDuration(long duration) {
        fadeOutDuration = duration;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    public void setScaleInDuration(long duration) {
        scaleInDuration = duration;
    }

    public long getScaleInDuration() {
        return scaleInDuration;
    }

    public void setDelayDuration(long duration) {
        delayDuration = duration;
    }

    public long getDelayDuration() {
        return delayDuration;
    }

    /**
     * Pool of rows waiting for reuse, keyed by the value in BarrageItem.position, which
     * obtainItemView fills with the item type; created lazily on first use.
     */
    private Map<Integer, List<BarrageItem>> getDiscardViewMap() {
        if (discardViewMap == null) {
            discardViewMap = new HashMap<>();
        }
        return discardViewMap;
    }

    /**
     * Resets before swapping, so no scheduled step or running animation keeps working on rows
     * bound by the previous adapter.
     */
    public void setBarrageAdapter(BarrageAdapter adapter) {
        reset();
        barrageAdapter = adapter;
    }

    public BarrageAdapter getBarrageAdapter() {
        return barrageAdapter;
    }

    public void setCurrentLast(int last) {
        currentLast = last;
    }

    public int getCurrentLast() {
        return currentLast;
    }

    /**
     * Always fades child 0, the oldest row at the top, from alpha 1 to 0; the shared animator's
     * listeners are cleared first so a listener is never attached twice across runs.
     */
    private void startFadeOut() {
        getFadeOutAnimator().removeAllListeners();
        getFadeOutAnimator().removeAllUpdateListeners();
        getFadeOutAnimator().setProperty(View.ALPHA);
        getFadeOutAnimator().setTarget(getChildAt(0));
        getFadeOutAnimator().setFloatValues(1.0f, 0.0f);
        getFadeOutAnimator().addListener(getFadeOutAnimatorListenerAdapter());
        getFadeOutAnimator().setDuration(getFadeOutDuration());
        getFadeOutAnimator().start();
    }

    /**
     * currentLast is advanced before the bounds check, so once the adapter is exhausted it is left
     * one past the last index and no row is added; e.g. with a count of 4, the call after position
     * 3 sets it to 4 and returns.
     */
    private void showNextItem() {
        setCurrentLast(getCurrentLast() + 1);
        int currentLast = getCurrentLast();
        BarrageAdapter adapter = getBarrageAdapter();
        if (adapter == null || currentLast >= adapter.getCount()) {
            return;
        }
        BarrageItem itemView = obtainItemView(currentLast);
        // The row is added 42dp tall, but applyScaleProgress(0) below collapses it to zero height
        // before the first frame, and the animation then grows it to 32dp.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dp2valueInt(getContext(), 42));
        // The tag lets the fade-out listener recover the BarrageItem from the view and recycle it.
        itemView.container.setTag(itemView);
        itemView.container.setAlpha(1.0f);
        addView(itemView.container, layoutParams);
        adapter.bindItem(itemView, currentLast);
        // Must follow addView, because applyScaleProgress always acts on the last child, which is
        // now this new row.
        applyScaleProgress(0.0f);
        // Update and end listeners are removed and re-added because this one animator is reused
        // for every row.
        getScaleInAnimator().removeAllListeners();
        getScaleInAnimator().removeAllUpdateListeners();
        getScaleInAnimator().addUpdateListener(getScaleAnimatorUpdateListener());
        getScaleInAnimator().addListener(getScaleInAnimatorListenerAdapter());
        getScaleInAnimator().setFloatValues(0.0f, 1.0f);
        getScaleInAnimator().setDuration(getScaleInDuration());
        getScaleInAnimator().start();
    }

    public ValueAnimator getScaleInAnimator() {
        if (scaleInAnimator == null) {
            scaleInAnimator = new ValueAnimator();
        }
        return scaleInAnimator;
    }

    public ObjectAnimator getFadeOutAnimator() {
        if (fadeOutAnimator == null) {
            fadeOutAnimator = new ObjectAnimator();
        }
        return fadeOutAnimator;
    }

    /**
     * Both handlers run on the main looper, so their delayed callbacks touch the views on the UI
     * thread.
     */
    public ScaleInHandler getScaleInHandler() {
        if (scaleInHandler == null) {
            scaleInHandler = new ScaleInHandler(Looper.getMainLooper());
        }
        return scaleInHandler;
    }

    public FadeOutHandler getFadeOutHandler() {
        if (fadeOutHandler == null) {
            fadeOutHandler = new FadeOutHandler(Looper.getMainLooper());
        }
        return fadeOutHandler;
    }

    /**
     * Reuses the most recently discarded row of the same item type, taking from the end of its
     * list, and falls back to adapter.createItem when the pool for that type is missing or empty;
     * new items get position set to the type so recycleItemView files them under the same key.
     */
    private BarrageItem obtainItemView(int index) {
        BarrageAdapter adapter = getBarrageAdapter();
        if (adapter == null) {
            return null;
        }
        int itemType = adapter.getItemType(index);
        if (getDiscardViewMap().containsKey(itemType)) {
            List<BarrageItem> discardViews = getDiscardViewMap().get(itemType);
            if (discardViews == null || discardViews.size() <= 0) {
                BarrageItem barrageItem = adapter.createItem(itemType);
                barrageItem.position = itemType;
                return barrageItem;
            } else {
                BarrageItem barrageView = discardViews.get(discardViews.size() - 1);
                discardViews.remove(barrageView);
                return barrageView;
            }
        } else {
            BarrageItem barrageItem = adapter.createItem(itemType);
            barrageItem.position = itemType;
            return barrageItem;
        }
    }

    public FadeOutAnimatorListener getFadeOutAnimatorListenerAdapter() {
        if (fadeOutAnimatorListenerAdapter == null) {
            fadeOutAnimatorListenerAdapter = new FadeOutAnimatorListener();
        }
        return fadeOutAnimatorListenerAdapter;
    }

    public ScaleInAnimatorListener getScaleInAnimatorListenerAdapter() {
        if (scaleInAnimatorListenerAdapter == null) {
            scaleInAnimatorListenerAdapter = new ScaleInAnimatorListener();
        }
        return scaleInAnimatorListenerAdapter;
    }

    public ScaleAnimatorUpdateListener getScaleAnimatorUpdateListener() {
        if (scaleAnimatorUpdateListener == null) {
            scaleAnimatorUpdateListener = new ScaleAnimatorUpdateListener();
        }
        return scaleAnimatorUpdateListener;
    }

    /**
     * Acts on the last child, the row being scaled in: at progress 0.5 its height is 16dp and the
     * inner view has scaleY and alpha of 0.5, while scaleX never drops below 0.2, so at progress
     * 0.1 the view is 0.2 wide by 0.1 tall. Translation is reset to zero on every frame.
     */
    private void applyScaleProgress(float progress) {
        View childAt = getChildAt(getChildCount() - 1);
        if (childAt == null) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
        layoutParams.height = DimensionUtil.dp2valueInt(getContext(), progress * 32);
        childAt.setLayoutParams(layoutParams);
        View itemView = childAt.findViewById(R.id.soybean_barrage_id_item_view);
        ViewTransformHelper.setTranslationX(itemView, 0.0f);
        ViewTransformHelper.setTranslationY(itemView, 0.0f);
        ViewTransformHelper.setScaleX(itemView, Math.max(0.2f, progress));
        ViewTransformHelper.setScaleY(itemView, progress);
        ViewTransformHelper.setAlpha(itemView, progress);
    }

    /**
     * Appends to the list for the item's type, creating the list on first use; obtainItemView
     * later takes from the end of that list.
     */
    private void recycleItemView(BarrageItem barrageItem) {
        if (getDiscardViewMap().containsKey(barrageItem.position)) {
            List<BarrageItem> barrageItems = getDiscardViewMap().get(barrageItem.position);
            barrageItems.add(barrageItem);
        } else {
            List<BarrageItem> barrageItems = new ArrayList<BarrageItem>();
            barrageItems.add(barrageItem);
            getDiscardViewMap().put(barrageItem.position, barrageItems);
        }
    }

    /**
     * Resetting on detach stops the handlers and animators, so no delayed step adds or removes
     * rows on a view that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public CompleteListener getCompleteListener() {
        return completeListener;
    }

    /**
     * The cancelled flag is set by onAnimationCancel, which Android calls before onAnimationEnd
     * when an animator is cancelled, and it is cleared on each start, so a cancelled fade neither
     * recycles the row nor advances the barrage.
     */
    private class FadeOutAnimatorListener extends AnimatorListenerAdapter {

        private boolean cancelled;

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            cancelled = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (cancelled) {
                return;
            }
            View child = getChildAt(0);
            if (child == null) {
                return;
            }
            Object tag = child.getTag();
            if (tag instanceof BarrageItem) {
                BarrageItem barrageItem = (BarrageItem) tag;
                recycleItemView(barrageItem);
            }
            // While positions after currentLast remain, only the faded row is removed and the next
            // one is shown; otherwise every row still on screen is removed at once and the
            // CompleteListener fires. For example, with a count of 5, the fade that ends while
            // currentLast is 4 clears the view.
            if (getCurrentLast() < getBarrageAdapter().getCount() - 1) {
                removeView(child);
                showNextItem();
            } else {
                removeAllViews();
                if (getCompleteListener() != null) {
                    getCompleteListener().onComplete();
                }
            }
        }

    }

    private class ScaleInAnimatorListener extends AnimatorListenerAdapter {
        private boolean cancelled;

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            cancelled = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // After a row finishes growing, another row is scheduled while fewer than three are on
            // screen; with three on screen, a fade-out of the oldest is scheduled instead. That
            // fade's end removes one row and adds the next, so three rows stay on screen in steady
            // state.
            if (!cancelled && 3 > getChildCount() && getCurrentLast() < getBarrageAdapter().getCount()) {
                getScaleInHandler().scheduleScaleIn();
            } else if (!cancelled) {
                getFadeOutHandler().scheduleFadeOut();
            }
        }
    }

    private class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            applyScaleProgress(value);
        }
    }

    private class FadeOutHandler extends Handler {

        public FadeOutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            startFadeOut();
        }

        /**
         * Removing any pending FADE_OUT message first keeps at most one fade-out queued; the fade
         * starts after the delay duration.
         */
        public void scheduleFadeOut() {
            removeMessages(FADE_OUT);
            sendEmptyMessageDelayed(FADE_OUT, getDelayDuration());
        }

        public void cancelFadeOut() {
            removeMessages(FADE_OUT);
        }
    }

    private class ScaleInHandler extends Handler {

        public ScaleInHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            showNextItem();
        }

        /**
         * Same pattern as scheduleFadeOut: at most one pending SCALE_IN message, delivered after
         * the delay duration.
         */
        public void scheduleScaleIn() {
            removeMessages(SCALE_IN);
            sendEmptyMessageDelayed(SCALE_IN, getDelayDuration());
        }

        public void cancelScaleIn() {
            removeMessages(SCALE_IN);
        }
    }

    /**
     * getItemType returns 0 unless overridden, so by default all rows share one discard pool.
     */
    public static abstract class BarrageAdapter {

        public int getItemType(int position) {
            return 0;
        }

        public abstract BarrageItem createItem(int itemType);

        public abstract void bindItem(BarrageItem barrageItem, int position);

        public abstract int getCount();
    }

    /**
     * Wraps the adapter's view in a FrameLayout container, which is the view actually added to the
     * barrage, and gives the inner view a 32dp height and the fixed id that applyScaleProgress
     * looks up; position holds the item type used as the pool key.
     */
    public static abstract class BarrageItem<T> {
        private View itemView;
        protected FrameLayout container;
        protected int position;

        public BarrageItem(Context context, View itemView) {
            this.itemView = itemView;
            this.container = new FrameLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dp2valueInt(context, 32));
            itemView.setId(R.id.soybean_barrage_id_item_view);
            container.addView(itemView, layoutParams);
        }
    }

    /**
     * Index of the most recently shown adapter position; -1 means none has been shown yet.
     */
    private int currentLast = -1;

    /**
     * Message codes used with removeMessages and sendEmptyMessageDelayed in the two handlers.
     */
    private final static int SCALE_IN = 432;
    private final static int FADE_OUT = 433;

    private FadeOutHandler fadeOutHandler;
    private ScaleInHandler scaleInHandler;

    private ValueAnimator scaleInAnimator;
    private ObjectAnimator fadeOutAnimator;
    private ScaleInAnimatorListener scaleInAnimatorListenerAdapter;
    private FadeOutAnimatorListener fadeOutAnimatorListenerAdapter;
    private ScaleAnimatorUpdateListener scaleAnimatorUpdateListener;
    private CompleteListener completeListener;

    private Map<Integer, List<BarrageItem>> discardViewMap;
    private BarrageAdapter barrageAdapter;

    /**
     * Defaults in milliseconds; the delay is the pause before each scheduled scale-in or fade-out.
     */
    private final long defaultScaleInDuration = 1024;
    private final long defaultFadeOutDuration = 960;
    private final long defaultDelayDuration = 720;

    private long scaleInDuration = defaultScaleInDuration;
    private long fadeOutDuration = defaultFadeOutDuration;
    private long delayDuration = defaultDelayDuration;

    public interface CompleteListener {
        void onComplete();
    }
}
