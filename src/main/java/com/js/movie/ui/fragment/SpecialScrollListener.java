package com.js.movie.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.manager.SoybeanStatisticsManager;

import java.util.List;

/**
 * 列表停下时，把露出的视频行记为曝光
 */
class SpecialScrollListener extends RecyclerView.OnScrollListener {

    final SpecialFragment fragment;

    SpecialScrollListener(SpecialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.adapter == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List<SoybeanVideoInfo> items = fragment.adapter.getData();
        int last = Math.min(layoutManager.findLastVisibleItemPosition(), items.size() - 1);
        for (int i = Math.max(layoutManager.findFirstVisibleItemPosition(), 0); i <= last; i++) {
            if (items.get(i).getIsContent() == 1) {
                SoybeanStatisticsManager.getInstance().addExposureInfo(items.get(i));
            }
        }
    }
}
