/*
 * Posts a HeadImgEvent with the picture of the video matching the newly selected pager page, but
 * only while the adapter's headImgEnabled flag is set; the scroll callbacks do nothing.
 */
package com.js.movie.ui.adapter;

import android.support.v4.view.ViewPager;

import com.js.movie.bean.event.HeadImgEvent;
import com.js.movie.db.bean.VideoInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class HeadImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomePagerAdapter adapter;
    final List list;

    HeadImagePageChangeListener(HomePagerAdapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onPageSelected(int position) {
        if (list != null && list.size() > 0) {
            // The list index is the page position minus one, and page 0 wraps to the last item.
            // With 5 items, page 0 gives index 4 and page 3 gives index 2. An index past the list
            // end posts nothing.
            position--;
            if (position < 0)
                position = list.size() - 1;
            if (list.size() > position) {
                VideoInfo info = (VideoInfo) list.get(position);
                if (info != null && adapter.headImgEnabled) {
                    EventBus.getDefault().post(new HeadImgEvent(info.getPic()));
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
