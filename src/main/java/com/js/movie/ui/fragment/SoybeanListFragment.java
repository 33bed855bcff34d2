/*
 * Hosts a pager of SpecialFragment columns whose list is fetched from
 * AdConfigService.getColumnList when the view is set up and when the refresh button is pressed;
 * the result goes to a ColumnListObserver holding this fragment. While the fragment lives it runs
 * InspectAttentionService and TimerService, stopping both in onDestroy, and it keeps a Volley disk
 * cache under the app's files directory. Two EventBus subscribers react to events: one shows or
 * hides the attention hint on the first tab, the other moves the pager to its second page.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.toolbox.DiskBasedCache;
import com.js.movie.AdConfigService;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.R;
import com.app.movie.ApiFactory;
import com.js.movie.ui.fragment.BaseFragment;
import com.js.movie.bean.SoybeanColumnList;
import com.js.movie.bean.event.CurrentOtherEvent;
import com.js.movie.bean.event.ShowSoyaAttentionHint;
import com.js.movie.manager.SoybeanStatisticsManager;
import com.js.movie.service.InspectAttentionService;
import com.js.movie.service.TimerService;
import com.js.movie.ui.adapter.SoybeanPagerAdapter;
import com.js.movie.widget.tab.YJTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

public class SoybeanListFragment extends BaseFragment {

    @BindView(R.id.vp_soybean_list)
    ViewPager mHomeControlVp;
    @BindView(R.id.rl_default)
    RelativeLayout mRLDefault;
    @BindView(R.id.tb_soybean_pager)
    YJTabLayout mYJTab;

    DiskBasedCache diskCache;
    List<SoybeanColumnList> columnList;
    /**
     * Shared with the pager adapter; initTabs puts a SpecialFragment at each column position.
     */
    private ConcurrentHashMap<Integer, Fragment> fragmentMap = new ConcurrentHashMap<>();
    SoybeanPagerAdapter pagerAdapter;

    View attentionTipView;

    public static SoybeanListFragment newInstance() {
        Bundle args = new Bundle();
        SoybeanListFragment fragment = new SoybeanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The column request answers on the main thread, so the disk cache below exists before any
        // result is handled.
        requestColumns();
        initDiskCache();
        // The attention check runs while the column pager exists; its hint is shown on tab 0.
        activity.startService(new Intent(activity, InspectAttentionService.class));
        // The columns' timed refresh (TimerRefreshEvent) runs while the pager exists too.
        activity.startService(new Intent(activity, TimerService.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.stopService(new Intent(activity, InspectAttentionService.class));
        activity.stopService(new Intent(activity, TimerService.class));
    }

    @Override
    protected void initListener() {
    }

    final void initTabs() {
        // Tabs are built only for two or more columns; with zero or one the method returns before
        // touching the pager.
        if (columnList != null && columnList.size() > 1 ) {
            for (int i = 0; i < columnList.size(); i++) {
                fragmentMap.put(i, SpecialFragment.newInstance(columnList.get(i).getChannelName(),columnList.get(i).getChannelId()));
            }
        } else {
            return;
        }

        if (mHomeControlVp == null) {
            return;
        }
        // Five pages on each side of the current one stay alive, so nearby columns keep their
        // fragments when swiped to.
        mHomeControlVp.setOffscreenPageLimit(5);
        pagerAdapter = new SoybeanPagerAdapter(getChildFragmentManager(), fragmentMap, columnList);
        mHomeControlVp.setAdapter(pagerAdapter);
        mYJTab.setupWithViewPager(mHomeControlVp);
        mHomeControlVp.addOnPageChangeListener(new TabPageChangeListener(this));
        // Each tab made by setupWithViewPager is swapped at the same index for one that shows the
        // column name in the layout_tab view.
        for (int i = 0; i < columnList.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_tab, null);
            TextView mTvTabTitle = (TextView) view.findViewById(R.id.tv_tab_title);
            mTvTabTitle.setText(columnList.get(i).getChannelName());
            mYJTab.removeTabAt(i);
            mYJTab.addTab(mYJTab.newTab().setCustomView(view), i);
        }

        // Tab 0's custom view supplies the hint view that refreshAttention toggles; until this
        // runs, those events are ignored.
        View customView = mYJTab.getTabAt(0).getCustomView();
        if (customView!=null){
            attentionTipView = customView.findViewById(R.id.rtv_msg_tip);
        }

        // The pager opens on the second column, the same page currentOther returns to.
        mHomeControlVp.setCurrentItem(1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_soybean;
    }

    @OnClick(R.id.btn_refresh)
    public void onRefreshData() {
        requestColumns();
    }

    @Subscribe
    public void refreshAttention(ShowSoyaAttentionHint showSoyaAttentionHint){
        if (attentionTipView!=null){
            if (showSoyaAttentionHint.isShow()){
                if (attentionTipView.getVisibility()==View.GONE){
                    attentionTipView.setVisibility(View.VISIBLE);
                }
            }else {
                if (attentionTipView.getVisibility()==View.VISIBLE){
                    attentionTipView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The list is fetched on the io scheduler and delivered on the main thread; AutoDispose ends
     * the subscription with this fragment's lifecycle.
     */
    public void requestColumns() {
        ApiFactory.create(AdConfigService.class)
                .getColumnList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ColumnListObserver(this));
    }

    final void hideDefaultLayout() {
        if (mRLDefault != null && mRLDefault.getVisibility() == View.VISIBLE) {
            mRLDefault.setVisibility(View.GONE);
        }
    }

    public DiskBasedCache getDiskCache() {
        return diskCache;
    }

    /**
     * The cache sits in the soybean_control folder of internal storage and is initialized
     * synchronously on the calling thread.
     */
    public void initDiskCache() {
        File rootFile = new File(activity.getFilesDir(), "soybean_control");
        diskCache = new DiskBasedCache(rootFile);
        diskCache.initialize();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void currentOther(CurrentOtherEvent event) {
        if (mHomeControlVp != null) {
            mHomeControlVp.setCurrentItem(1);
        }
    }

    public void refreshCurrentPage(){
        // The guard skips the call when there are no columns, no adapter, or a current index past
        // the end of the list.
        if (columnList ==null||mHomeControlVp ==null
                || columnList.size() <= mHomeControlVp.getCurrentItem()||pagerAdapter==null) {
            return;
        }

        columnList.get(mHomeControlVp.getCurrentItem());
        SoybeanStatisticsManager.getInstance().onCacheUpdate("" + columnList.get(mHomeControlVp.getCurrentItem()).getChannelId());

        // The fragment at the current index is fetched from the adapter and, if it is a
        // SpecialFragment, told it is visible after the cache update is reported.
        Object obj = pagerAdapter.instantiateItem(mHomeControlVp, mHomeControlVp.getCurrentItem());
        if (obj instanceof SpecialFragment) {
            ((SpecialFragment) obj).onVisibleChanged(true);
        }
    }

}
