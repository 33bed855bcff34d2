/*
 * Runs the cinema section's main screen: a pager of four fragment tabs (movie, cinema, subscribe,
 * mine) with a tab strip above it. initData builds the tabs through setupTabs, and the fields used
 * there are filled in by MainActivity2_ViewBinding. Other code can switch tabs by posting a
 * TabSelectedInfo on EventBus, which onNetEvent receives on the main thread. The back key first
 * closes any open popup and otherwise shows a single reused exit dialog.
 */
package com.js.movie.cinema.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.app.movie.R;
import com.js.movie.cinema.adapter.MainFragmentPagerAdapter;
import com.js.movie.cinema.bean.TabSelectedInfo;
import com.js.movie.cinema.ui.fragment.CinemaFragment;
import com.js.movie.cinema.ui.fragment.CinemaMyFragment;
import com.js.movie.cinema.ui.fragment.MovieFragment;
import com.js.movie.cinema.ui.fragment.SubscribeFragment;
import com.js.movie.ui.BaseActivity;
import com.js.movie.widget.YJViewPager;
import com.js.movie.widget.ScreenLayout;
import com.js.movie.widget.dialog.ExitDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity2 extends BaseActivity {


    /**
     * Bound fields are package-private rather than private because MainActivity2_ViewBinding, in
     * the same package, assigns them directly.
     */
    @BindView(R.id.view_pager)
    YJViewPager viewPager;

    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagerTab;

    @BindView(R.id.screen_layout)
    ScreenLayout screenLayout;


    /**
     * Parallel to tabIcons and tabTitles: index i of all three lists describes the same tab, so
     * entries must be added in the same order and number.
     */
    private List<Class<? extends Fragment>> fragmentClasses;
    List<Integer> tabIcons;
    List<Integer> tabTitles;



    MainFragmentPagerAdapter pagerAdapter;

    private ExitDialog exitDialog;

    @Override
    protected void initData() {
        setupTabs();

    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
    }

    /**
     * Builds the tab lists, wraps them in an adapter, and attaches it to the pager and tab strip,
     * in that order.
     */
    protected void setupTabs() {

        fragmentClasses = new ArrayList<>();
        tabIcons = new ArrayList<>();
        tabTitles = new ArrayList<>();

        fragmentClasses.add(MovieFragment.class);
        tabIcons.add(R.drawable.cinema_tab_movie_selector);
        tabTitles.add(R.string.tab_movie);

        fragmentClasses.add(CinemaFragment.class);
        tabIcons.add(R.drawable.cinema_tab_cinema_selector);
        tabTitles.add(R.string.tab_cinema);

        fragmentClasses.add(SubscribeFragment.class);
        tabIcons.add(R.drawable.cinema_tab_subscrib_selector);
        tabTitles.add(R.string.tab_subscribe);

        fragmentClasses.add(CinemaMyFragment.class);
        tabIcons.add(R.drawable.cinema_tab_me_selector);
        tabTitles.add(R.string.tab_my);


        // The loop count comes from fragmentClasses, so tabTitles must have at least as many
        // entries or get(i) throws.
        int size = fragmentClasses.size();
        FragmentPagerItems ins = new FragmentPagerItems(this);

        for (int i = 0; i < size; i++) {
            // Each pass builds a one-item list and appends it to ins, which ends up holding the
            // four tabs in list order: 0 movie, 1 cinema, 2 subscribe, 3 mine.
            ins.addAll(FragmentPagerItems.with(this).add(getString(tabTitles.get(i)), fragmentClasses.get(i)).create());
        }

        // 设置 viewpager适配器
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), ins);
        // 设置viewpager最大缓存数量
        viewPager.setOffscreenPageLimit(ins.size());
        // The adapter must be on the pager before the tab strip is attached, because setViewPager
        // builds the tabs from it.
        viewPager.setAdapter(pagerAdapter);

        // 设置自定义图标文字
        viewpagerTab.setCustomTabView(new MainTabViewCreator(this));
        // viewpagerTab跟上ViewPager
        viewpagerTab.setViewPager(viewPager);
    }


    /**
     * An open popup of BaseActivity takes priority. The exit dialog shows only when there is
     * none.
     */
    @Override
    public void onBackPressed() {
        if (hasOpenPopup()) {
            dismissOpenPopup();
            return;
        }

        showExitDialog();
    }




    /**
     * Creates the dialog lazily and reuses it, so exit mode is set only once.
     */
    private void showExitDialog() {
        // Skips showing when the activity is already finishing, since a dialog cannot be attached
        // to a closing window.
        if (isFinishing()) {
            return;
        }

        if (exitDialog == null) {
            exitDialog = new ExitDialog(this);
            exitDialog.setExitMode(true);
        }

        exitDialog.show();
    }




    /**
     * Enabled because onNetEvent below is an EventBus subscriber.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * MAIN thread mode lets events posted from any thread change the pager safely; the position is
     * passed unchecked and indexes the tabs built in setupTabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(TabSelectedInfo selectedInfo) {
        if (selectedInfo != null) {
            viewPager.setCurrentItem(selectedInfo.getSelectPosition());
        }
    }


}
