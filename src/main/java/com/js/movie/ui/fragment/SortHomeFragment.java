/*
 * Shows ranking categories as tabs over a ViewPager, with a loading overlay, a search entry and a
 * back arrow. initView starts the loading animation and requests rank cards through RankApi. The
 * result is delivered on the main thread to SortHomeRankObserver, which is handed this fragment.
 * SortPagerAdapter turns each entry of cards into one VideoSortFragment page titled with the
 * card's title. Tapping the loading view sends the same request again.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.bean.WebCardInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.ApiFactory;
import com.app.movie.RankApi;
import com.js.movie.ui.SearchActivity;
import com.js.movie.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SortHomeFragment extends BaseFragment
{
    /**
     * Filled in by SortHomeFragment_ViewBinding and set back to null by its unbind, so these views
     * are only usable between bind and unbind.
     */
    @BindView(R.id.tab_layout)
    YJTabLayout mTabLayout;

    @BindView(R.id.fg_home_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.ll_loading)
    View mLLLoading;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;

    SortPagerAdapter pagerAdapter;
    AnimationDrawable loadingAnimation;
    /**
     * Every SortPagerAdapter call reads this list, so it must be non-null before the adapter is
     * queried.
     */
    List<WebCardInfo> cards;

    private RankApi sortApi;


    @Override
    protected int getLayoutId()
    {
        return R.layout.fg_sort;
    }

    @Override
    protected void initView()
    {
        // Created before loadSorts because that request uses it.
        sortApi = ApiFactory.create(RankApi.class);

        // The iv_loading background must be an AnimationDrawable or this cast throws
        // ClassCastException.
        loadingAnimation = (AnimationDrawable)mIvLoading.getBackground();
        loadingAnimation.start();
        loadSorts();

    }

    private void loadSorts()
    {
        // Runs the call with argument 0 on the IO scheduler and delivers results on the main
        // thread. AutoDispose ends the subscription at the matching lifecycle event, so the
        // observer is not called after the fragment is gone.
        sortApi.getRankCards(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(SortHomeFragment.this)))
                .subscribe(new SortHomeRankObserver(SortHomeFragment.this));
    }

    @OnClick(R.id.ll_find)
    public void goSearchPage(View view)
    {
        // The analytics event is logged before the search screen opens.
        MobclickAgent.onEvent(getContext(), "search_lyt");

        startActivity(new Intent(getActivity(), SearchActivity.class));
    }


    @OnClick(R.id.ll_loading)
    public void clickRefresh(View view)
    {
        // The loading overlay doubles as a retry button and repeats the whole request.
        loadSorts();
    }

    /**
     * Position i maps to cards.get(i) for both the page fragment and its tab title, so pages and
     * tabs stay aligned over 0..cards.size()-1.
     */
    class SortPagerAdapter extends FragmentPagerAdapter
    {
        public SortPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // The position is passed along with the card so each page knows its index.
            return VideoSortFragment.newInstance(cards.get(position), position);
        }

        @Override
        public int getCount()
        {
            return cards.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return cards.get(position).getTitle();
        }
    }

    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View view)
    {
        getActivity().finish();
    }
}
