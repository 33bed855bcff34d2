package com.yf.soybean.visibility.calculator;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.visibility.scroll.ItemsProvider;
import com.yf.soybean.visibility.scroll.RecyclerViewItemPositionGetter;

/**
 * 同一时间只激活一行：滚动停止时激活可见比例最大的一行；滚动中当前行可见不足 70% 时切换
 */
public class SingleListViewItemActiveCalculator {

    private static final int ACTIVE_PERCENTS = 70;

    private final ItemsProvider itemsProvider;
    private final RecyclerViewItemPositionGetter positionGetter;
    private int activePosition = RecyclerView.NO_POSITION;

    public SingleListViewItemActiveCalculator(ItemsProvider itemsProvider, RecyclerViewItemPositionGetter positionGetter) {
        this.itemsProvider = itemsProvider;
        this.positionGetter = positionGetter;
    }

    public void onScrollStateIdle() {
        activateMostVisible();
    }

    public void onScrolled(int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View activeView = activePosition == RecyclerView.NO_POSITION ? null : positionGetter.getViewForPosition(activePosition);
        if (activeView == null || positionGetter.getVisibilityPercents(activeView) < ACTIVE_PERCENTS) {
            activateMostVisible();
        }
    }

    private void activateMostVisible() {
        int first = positionGetter.getFirstVisiblePosition();
        int last = positionGetter.getLastVisiblePosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int best = RecyclerView.NO_POSITION;
        int bestPercents = 0;
        for (int position = first; position <= last && position < itemsProvider.listItemSize(); position++) {
            View view = positionGetter.getViewForPosition(position);
            if (view == null || itemsProvider.getListItem(position) == null) {
                continue;
            }
            int percents = positionGetter.getVisibilityPercents(view);
            if (percents > bestPercents) {
                best = position;
                bestPercents = percents;
            }
        }
        if (best == RecyclerView.NO_POSITION || best == activePosition) {
            return;
        }
        if (activePosition != RecyclerView.NO_POSITION && activePosition < itemsProvider.listItemSize()) {
            ListItem current = itemsProvider.getListItem(activePosition);
            View currentView = positionGetter.getViewForPosition(activePosition);
            if (current != null && currentView != null) {
                current.deactivate(currentView, activePosition);
            }
        }
        activePosition = best;
        itemsProvider.getListItem(best).setActive(positionGetter.getViewForPosition(best), best);
    }
}
