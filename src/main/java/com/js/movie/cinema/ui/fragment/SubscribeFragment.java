/*
 * Hosts a two-tab pager, movie first and cinema second, under a SmartTabLayout strip. BaseFragment
 * inflates the layout named by getLayoutId. This class binds the views with ButterKnife in
 * onCreateView and releases them in onDestroyView. setupViewPager, reached through initView, reads
 * the context saved in onAttach and the bound pager views, so both must be set before it runs.
 */
package com.js.movie.cinema.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.movie.R;
import com.js.movie.cinema.adapter.MainFragmentPagerAdapter;
import com.js.movie.ui.fragment.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment extends BaseFragment {

    /**
     * Set in onAttach and used to build the FragmentPagerItems.
     */
    private Context context;
    MainFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * pageClasses and tabTitles are parallel lists, where index i pairs a page class with its
     * title string resource. SubscribeTabViewCreator reads tabTitles by tab position.
     */
    private List<Class<? extends Fragment>> pageClasses;
    List<Integer> tabTitles;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_fragment_subscribe;
    }

    @Override
    protected void initView() {
        setupViewPager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    protected void setupViewPager() {
        pageClasses = new ArrayList<>();
        tabTitles = new ArrayList<Integer>();
        pageClasses.add(MovieSaveFragment.class);
        tabTitles.add(R.string.tab_movie);
        pageClasses.add(CinemaSaveFragment.class);
        tabTitles.add(R.string.tab_cinema);


        FragmentPagerItems pages;
        int size = pageClasses.size();

        pages = new FragmentPagerItems(context);
        // Each pass builds a one-item FragmentPagerItems and adds it to pages, so the page order
        // follows the lists: movie at 0 and cinema at 1.
        for (int i = 0; i < size; i++) {
            pages.addAll(FragmentPagerItems.with(context).add(getString(tabTitles.get(i)), pageClasses.get(i)).create());
        }

        // The pager's fragments are managed by the activity's FragmentManager, not by this
        // fragment's child manager.
        pagerAdapter = new MainFragmentPagerAdapter(getActivity().getSupportFragmentManager(), pages);
        // The limit equals the page count (2 here), so every page is kept alive once created.
        viewpager.setOffscreenPageLimit((pages.size()));
        viewpager.setAdapter(pagerAdapter);
        // The tab provider is set before setViewPager, because SmartTabLayout creates the tab
        // views when the pager is attached.
        viewpagertab.setCustomTabView(new SubscribeTabViewCreator(this));
        viewpagertab.setViewPager(viewpager);
    }
}
