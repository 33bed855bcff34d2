/*
 * Builds a tabbed pager of content channels from the app-wide content-channel record, whose ID and
 * name strings each hold a comma-separated list. initView splits both strings, passes the parallel
 * arrays to ChannelPagerAdapter and then links the tab layout to the pager. If the record is
 * missing or either string is empty, it returns early and the pager gets no adapter.
 */
package com.js.movie.ui.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.app.movie.AppContext;
import com.js.movie.R;
import com.js.movie.ui.adapter.ChannelPagerAdapter;
import com.js.movie.widget.tab.YJTabLayout;

public class GDTContentChannelFragmenet extends BaseFragment {

    @BindView(R.id.vp_gdt_channel)
    ViewPager mViewPager;
    @BindView(R.id.tl_gdt_channel_tab_layout)
    YJTabLayout mYJTabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_gdt_content_channel;
    }

    @Override
    protected void initView() {
        if (AppContext.getInstance().getContentChannel()==null||TextUtils.isEmpty(AppContext.getInstance().getContentChannel().getChannelId())
                ||TextUtils.isEmpty(AppContext.getInstance().getContentChannel().getChannelName())){
            return;
        }
        String channelId = AppContext.getInstance().getContentChannel().getChannelId();
        String channelName = AppContext.getInstance().getContentChannel().getChannelName();
        // The i-th ID pairs with the i-th name: "3,7" with "News,Sport" gives two pages, few
        // enough to keep the tabs fixed.
        String[] channelIds = channelId.split(",");
        String[] channelNames = channelName.split(",");
        ChannelPagerAdapter channelPagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(),channelIds,channelNames);
        mViewPager.setAdapter(channelPagerAdapter);
        // 频道不多时固定标签 (1)，否则可滚动 (0)
        if(channelIds.length<=5)
            mYJTabLayout.setTabMode(1);
        else
            mYJTabLayout.setTabMode(0);
        mYJTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initListener() {

    }
}
