/*
 * Hosts the home screen's channel tabs. On view creation it binds the views and fills a pager from
 * locally stored channel cards, or shows a loading placeholder when none are stored. It then
 * requests channels from the network and may slide in a "continue watching" banner. The inner
 * pager adapter turns each card into either a web page with an encrypted query or a native channel
 * page, and caches each fragment by position. Click handlers check the network, log an analytics
 * event and open search, history, downloads, playlists or filtered depot screens. Tapping the
 * banner resolves the last watched video and plays it; EventBus events and the static access
 * methods let other classes drive the fragment.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.js.movie.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.depot.DpKey;
import com.js.movie.bean.event.HomeDataCurrentEvent;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.CardHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.SensorsManager;
import com.js.movie.manager.UserManager;
import com.js.movie.util.SignUtil;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.app.movie.ErrorLogger;
import com.js.movie.UrlConstants;
import com.app.movie.CardApi;
import com.app.movie.ApiFactory;
import com.app.movie.MovieApi2;
import com.js.movie.ui.DownloadingVideoActivity;
import com.js.movie.ui.LoginActivity;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.SearchActivity;
import com.js.movie.ui.VideoDepotActivity;
import com.js.movie.ui.VideoHistoryActivity;
import com.js.movie.ui.VideoMenuActivity;
import com.js.movie.ui.VideoPlayerActivity;
import com.js.movie.ui.fragment.ChannerMenuFragment;
import com.js.movie.ui.fragment.HomePagerFragment;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.widget.UnRelativeLayout;
import com.js.movie.widget.tab.YJTabLayout;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.Encryptor;
import com.qy.encrypt.KeyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeDataFragment extends Fragment {

    @BindView(R.id.tab_layout)
    YJTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search_tab)
    RelativeLayout mSearchTabLayout;
    @BindView(R.id.tab_search)
    TextView mTabSearch;
    @BindView(R.id.tab_search_layout)
    RelativeLayout mTabSearchLayout;
    @BindView(R.id.history_layout)
    LinearLayout mCacheLayout;
    @BindView(R.id.video_layout)
    LinearLayout mMovieLayout;
    @BindView(R.id.movie_2)
    TextView mTextView2;
    @BindView(R.id.movie_1)
    TextView mTextView1;

    @BindView(R.id.stub_per_load)
    ViewStub mStubPerView;

    /**
     * Inflated from mStubPerView only when the stored card list is empty; stays null otherwise, so
     * every use of it is null-checked.
     */
    View loadingView;
    TextView loadingNameText;

    /**
     * Public so that other classes can reach the cached page fragments through its fragments map.
     */
    public HomePagerAdapter pagerAdapter;

    @BindView(R.id.tab_filter)
    TextView mTabFilter;
    @BindView(R.id.filter_tab)
    UnRelativeLayout mFilterLayout;
    @BindView(R.id.toast_text)
    TextView mToastText;
    @BindView(R.id.toast_layout)
    RelativeLayout mToastLayout;
    int pendingIndex;

    Context context;
    ObjectAnimator toastAnimator;

    /**
     * Both titles are overwritten by each computeTabWidth call; they are empty strings when the
     * card has fewer depot keys than needed.
     */
    String firstDepotTitle;
    String secondDepotTitle;
    AnimatorSet animatorSet;
    @BindView(R.id.main_appbar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.iv_tab_nav)
    ImageView mAllChannelImageView;
    /**
     * Set by showContinueToast and read by the banner click; it stays null when no matching
     * history record was found, and then the click does nothing.
     */
    private HVideoBean historyVideo;
    /**
     * Only ever read and reset here; when true, setCards pushes the flag into the cached channel
     * pages before replacing the cards.
     */
    private boolean needRefresh = false;

    // Static entry points for the listener and observer classes of this package
    static void access$2400(HomeDataFragment fragment, int position) {
        // Calls onStart directly on the cached page at this position, but only if that page is a
        // WebFragment.
        fragment.startWebFragment(position);
    }

    static void access$2500(HomeDataFragment fragment, String error) {
        fragment.reportAccessError(error);
    }

    static boolean access$2600(HomeDataFragment fragment, MovieResult movieResult) {
        return fragment.playIfUrlAvailable(movieResult);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the loading view's retry click, which checks the network with this context.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for HomeDataCurrentEvent so that setCurrentItem can switch pages when such an
        // event is posted.
        EventBus.getDefault().register(this);
        SensorsManager.getInstance().setNeedSensorsApp(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The home tab is resumed only when MainActivity reports tab index 0 as current, while
        // onPause pauses it whenever the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity.getCurrentTabIndex() == 0) {
                activity.resumeHomeTab();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.pauseHomeTab();
        }
    }

    @OnClick(R.id.iv_tab_nav)
    public void openAllChannelFram(View view) {
        showChannelMenu(view);
    }

    /**
     * Acts as a toggle: if a menu fragment with this class-name tag already exists it is removed,
     * otherwise a new one is placed into menu_content.
     */
    public void showChannelMenu(View view) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String tag = ChannerMenuFragment.class.getName();
        if (manager.findFragmentByTag(tag) != null) {
            hideChannelMenu();
        } else {
            Fragment fragment = new ChannerMenuFragment();
            Bundle bundle = new Bundle();
            int[] location = new int[2];
            // The clicked view's window position is passed as startX/startY floats, so the menu
            // can start from the spot that was tapped.
            view.getLocationInWindow(location);
            bundle.putFloat("startX", location[0]);
            bundle.putFloat("startY", location[1]);
            fragment.setArguments(bundle);
            transaction.replace(R.id.menu_content, fragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Allowing state loss keeps the commit from throwing when the click arrives after the
            // activity saved its state.
            transaction.commitAllowingStateLoss();
        }
    }

    public void hideChannelMenu() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String tag = ChannerMenuFragment.class.getName();
        // Looks the menu up by the same tag that showChannelMenu used, so only that menu is
        // removed, and nothing happens when it is absent.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commit();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fg_main_home_layout, container, false);
        // Every @BindView field is only usable after this bind, so no view field may be touched
        // before onCreateView has run.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        mTabSearch.setText("搜你想看");

        if (mFilterLayout != null) {
            // Sets the filter bar background to fully transparent (alpha 0) at start, and sets it
            // back so that the view uses the changed drawable.
            Drawable drawable = mFilterLayout.getBackground();
            if (drawable != null) {
                drawable.setAlpha(0);
                mFilterLayout.setBackground(drawable);
            }
        }

        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // Tab changes and page swipes each get their own listener holding this fragment, and the
        // two global layout listeners react once the movie and cache layouts are laid out.
        mTabLayout.addOnTabChangeListener(new TabChangeListener(this));
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));

        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MovieLayoutListener(this));

        mCacheLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CacheLayoutListener(this));

        // Stored cards give an immediate first screen before the network reply arrives, and
        // cardList gets the same order as the pager positions, which the depot click handlers rely
        // on.
        List<CardInfo> cards = CardHelp.HELP.loadAll();
        if (cards != null) {
            if (cards != null && cards.size() > 0) {
                hasCards = true;
                cardList.addAll(cards);
                // Up to five cards selects tab mode 1 and six or more selects mode 0, so three
                // cards give mode 1 and eight give mode 0.
                if (cards.size() <= 5) {
                    mTabLayout.setTabMode(1);
                } else {
                    mTabLayout.setTabMode(0);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (pagerAdapter != null) {
                    // The offscreen limit equals the card count, so every page fragment stays
                    // alive; for example, 7 cards keep all 7 pages alive.
                    mViewPager.setOffscreenPageLimit(cards.size());
                    pagerAdapter.setCards(cards);
                }
            } else if (loadingView == null) {
                loadingView = mStubPerView.inflate();
                Drawable drawable = loadingView.findViewById(R.id.iv_loading).getBackground();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    animationDrawable.start();
                }
                loadingNameText = (TextView) loadingView.findViewById(R.id.tv_loading_name);
                // The placeholder doubles as a retry button: it does nothing while the activity is
                // finishing, shows a toast when offline and otherwise requests the channels again.
                loadingView.setOnClickListener(v -> {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    if (!NetworkUtils2.isNetworkAvailable(context)) {
                        ToastUtils.show(getContext(), "请检查网络链接");
                        return;
                    }
                    loadHomeData();
                });
                // The search bar stays hidden while no channel has been loaded yet.
                mSearchTabLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Any exception from the network request or from the banner setup is logged, so it does
        // not interrupt view creation.
        try {
            loadHomeData();
            showContinueToast();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void startWebFragment(int position) {
        if (pagerAdapter != null && pagerAdapter.fragments != null) {
            if (pagerAdapter.fragments.containsKey(position) && pagerAdapter.fragments.get(position)
                    instanceof WebFragment) {
                WebFragment webFragment = (WebFragment) pagerAdapter.fragments.get(position);
                webFragment.onStart();
            }
        }
    }

    /**
     * Shows the banner at most once per pref flag: it needs the show flag still true, a stored
     * value of exactly three "&"-separated parts, and a history record under the first two parts.
     */
    private void showContinueToast() {
        if (mToastLayout == null || mToastText == null) {
            return;
        }

        boolean isShowToast = AppContext.getPrefBoolean("ts_video_show", true);
        if (!isShowToast) {
            return;
        }

        String urlId = AppContext.getPrefString("ts_video_url", null);
        if (TextUtils.isEmpty(urlId)) {
            return;
        }

        String[] dest = urlId.split("&");
        if (dest.length != 3) {
            return;
        }
        // For a stored value "a&b&c" the history lookup key is "a&b"; the third part is ignored
        // here.
        historyVideo = HVideoHelp.HELP.loadOne(dest[0] + "&" + dest[1]);
        if (historyVideo == null) {
            return;
        }

        mToastText.setText("继续观看  " + historyVideo.getTittle());
        // Slides the banner down from one measured height above its place to its resting position
        // in 350 ms; if the layout has not been measured yet, the height is 0 and the banner just
        // appears.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout
                .getMeasuredHeight(), 0);

        animator.addListener(new ShowToastListener(this));
        animator.setDuration(350);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();

        // Clearing the flag makes later calls stop at the flag check, so the banner is not shown
        // again while the flag stays false.
        AppContext.putPrefBoolean("ts_video_show", false);
    }

    private void hideToast() {
        if (mToastLayout == null) {
            return;
        }
        // Moves the banner back up by its own measured height; HideToastListener receives the end
        // of the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout
                .getMeasuredHeight());
        animator.setDuration(350);
        animator.addListener(new HideToastListener(this));
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    /**
     * Returns the pixel width the depot title row needs for the card at index: each visible title
     * adds its text width plus twice the left padding, then the filter button width and twice the
     * row's left padding are added.
     */
    final int computeTabWidth(int index) {
        List<DpKey> chReList = null;
        // An index past the card list leaves the depot list null, so both titles become empty and
        // both title views are hidden.
        if (cardList.size() > index) {
            chReList = cardList.get(index).getDepot_key();
        }
        firstDepotTitle = chReList == null || chReList.size() <= 0 ?
                "" : chReList.get(0).getTitle();
        secondDepotTitle = chReList == null || chReList.size() <= 1 ?
                "" : chReList.get(1).getTitle();
        Paint paint = mTextView1.getPaint();
        paint.setTextSize(mTextView1.getTextSize());
        float tabWidth = 0f;
        if (!TextUtils.isEmpty(firstDepotTitle)) {
            mTextView1.setVisibility(View.VISIBLE);
            // Example: a 60 px title with 10 px left padding adds 60 + 20 = 80 px, and a second 80
            // px title adds 100 px, for 180 px before the filter and row padding.
            tabWidth += paint.measureText(firstDepotTitle) + mTextView1.getPaddingLeft() * 2;
        } else {
            mTextView1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secondDepotTitle)) {
            mTextView2.setVisibility(View.VISIBLE);
            tabWidth += paint.measureText(secondDepotTitle) + mTextView2.getPaddingLeft() * 2;
        } else {
            mTextView2.setVisibility(View.GONE);
        }

        // 对相应的筛选按钮重新丈量
        tabWidth += mTabFilter.getMeasuredWidth();
        tabWidth += mMovieLayout.getPaddingLeft() * 2;

        return (int) (tabWidth);
    }


    /**
     * Returns true and shows a toast when offline, so each click handler can stop right after
     * calling it.
     */
    private boolean isNetworkDisconnected() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络未连接，请检查网络");
            return true;
        }

        return false;
    }

    @OnClick(R.id.tab_search_layout)
    public void fg_tab_search_layout(View v) {
        if (isNetworkDisconnected()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "search_lyt");
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.his_btn)
    public void onFgTabHistoryClick(View view) {
        if (isNetworkDisconnected()) {
            return;
        }

        MobclickAgent.onEvent(getContext(), "history_btn");
        Intent intent = new Intent(getActivity(), VideoHistoryActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.loaded_btn)
    public void onFgTabDownLoadClick(View view) {
        if (isNetworkDisconnected()) {
            return;
        }

        MobclickAgent.onEvent(getContext(), "loaded_btn");
        Intent intent = new Intent(getActivity(), DownloadingVideoActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.tab_file)
    public void onfgTabFileClick(View view) {
        if (isNetworkDisconnected()) {
            return;
        }

        MobclickAgent.onEvent(getContext(), "loading_btn");
        // Opens the login screen when no user is logged in, and the playlist screen otherwise.
        boolean isLogin = UserManager.getInstance().isLogin();
        if (!isLogin) {
            MobclickAgent.onEvent(getContext(), "main_enter_login");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), VideoMenuActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.tab_filter)
    public void onFgTabFilter2Click(View v) {
        if (isNetworkDisconnected()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "filter_btn");
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        // The extras are added only when the current pager index has a card, while the depot
        // screen is opened either way; the genre, area and time filters get fixed default values
        // here.
        if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
            CardInfo cardInfo = cardList.get(mViewPager.getCurrentItem());
            if (null != cardInfo) {
                intent.putExtra("cid", (int) cardInfo.getCid());
                intent.putExtra("genres_key", "0");
                intent.putExtra("area_key", "全部");
                intent.putExtra("time_key", "全部");
                intent.putExtra("title", cardInfo.getTitle());
            }
        }
        startActivity(intent);
    }

    @OnClick(R.id.movie_2)
    public void onMovieText2Click(View v) {
        if (isNetworkDisconnected()) {
            return;
        }

        MobclickAgent.onEvent(getContext(),"depot_tab_key");
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        // Unlike the filter button, this handler opens nothing when the current pager index has no
        // card.
        if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
            CardInfo cardInfo = cardList.get(mViewPager.getCurrentItem());
            intent.putExtra("cid", (int) cardInfo.getCid());
            intent.putExtra("title", cardInfo.getTitle());
            List<DpKey> keydepot = cardInfo.getDepot_key();
            // Uses the second depot key (index 1), which matches the title that computeTabWidth
            // shows in mTextView2.
            if(keydepot.size()>1){
                DpKey key = keydepot.get(1);
                if(null!=key&&key.getKey()!=null){
                    intent.putExtra("genres_key", key.getKey().getGenres());
                    intent.putExtra("area_key", key.getKey().getArea());
                    intent.putExtra("time_key", key.getKey().getTime());
                }
            }

            startActivity(intent);
        }
    }

    @OnClick(R.id.movie_1)
    public void onMovieText1Click(View v) {
        if (isNetworkDisconnected()) {
            return;
        }
        MobclickAgent.onEvent(getContext(),"depot_tab_key");
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
            CardInfo cardInfo = cardList.get(mViewPager.getCurrentItem());
            if (null != cardInfo) {
                intent.putExtra("cid", (int) cardInfo.getCid());
                intent.putExtra("title", cardInfo.getTitle());
                List<DpKey> keydepot = cardInfo.getDepot_key();
                // Uses the first depot key (index 0), which matches mTextView1's title; without a
                // key, only cid and title are passed.
                if(keydepot.size()>0){
                    DpKey key = keydepot.get(0);
                    if(null!=key&&key.getKey()!=null){
                        intent.putExtra("genres_key", key.getKey().getGenres());
                        intent.putExtra("area_key", key.getKey().getArea());
                        intent.putExtra("time_key", key.getKey().getTime());
                    }
                }

                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.toast_close_img)
    public void onDeleteToastClick(View v) {
        // Drops any pending message 102, the message WeakHandler handles by hiding the banner, so
        // that the banner is not hidden twice.
        handler.removeMessages(102);
        hideToast();
    }

    @OnClick(R.id.toast_layout)
    public void onHistoryToastLayoutClick(View view) {
        if (historyVideo == null) {
            return;
        }

        if (!StringUtils.isEmpty(historyVideo.getUrl())) {
            int position = (int) historyVideo.getP_index();
            String id = null;
            String video = null;
            String url = historyVideo.getUrl();

            // The stored url is split on "&": "123&4" gives id "123" and video "4", while "123" or
            // "123&" gives video "1".
            String[] ids = url.split("&");
            if (ids.length > 0) {
                id = ids[0];

                if (ids.length > 1 && !StringUtils.isEmpty(ids[1])) {
                    video = ids[1];
                } else {
                    video = "1";
                }
            }

            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                ToastUtils.show(getActivity(), "网络未连接，请检查网络");
                return;
            }

            // On a non-WiFi connection the user is warned but playback still goes on.
            if (!NetworkUtils2.isWifiConnected(getActivity())) {
                ToastUtils.show(getActivity(), "当前是非WIFI状态连接，播放将耗数据流量");
            }

            MovieApi2 service = ApiFactory.create(MovieApi2.class);
            // Assumes the host is MainActivity, whose loading indicator is shown while the parse
            // request runs.
            MainActivity activity = (MainActivity) getActivity();
            activity.showLoading(getString(R.string.parsing));
            // The request runs on the IO scheduler and delivers to the main thread, and
            // AutoDispose ends the subscription with this fragment's lifecycle;
            // PlayHistoryObserver gets the result along with the saved position.
            service.parseVideo(id, video)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new PlayHistoryObserver(this, position));
        }
    }

    /**
     * Plays only when the status is 0 and at least one stream has a non-empty url, checked in the
     * order HD, SD, then SuperHD; the whole result is passed to the player either way, and the
     * return value tells whether playback started.
     */
    private boolean playIfUrlAvailable(MovieResult movieResult) {
        if (movieResult != null && movieResult.getStatus() == 0) {
            MovieResult.MsgInfo msgInfo = movieResult.getMsg();
            if (msgInfo != null) {
                if (msgInfo.getHD() != null && !StringUtils.isEmpty(msgInfo.getHD().getUrl())) {
                    playVideo(movieResult);
                    return true;
                } else if (msgInfo.getSD() != null && !StringUtils.isEmpty(msgInfo.getSD().getUrl())) {
                    playVideo(movieResult);
                    return true;
                } else if (msgInfo.getSuperHD() != null && !StringUtils.isEmpty(msgInfo.getSuperHD()
                        .getUrl())) {
                    playVideo(movieResult);
                    return true;
                }
            }
        }
        return false;
    }

    private void playVideo(MovieResult movieResult) {
        if (movieResult == null) {
            return;
        }
        Intent i = new Intent(getActivity(), VideoPlayerActivity.class);
        i.putExtra("video", movieResult);
        // The player is started with request code 0x90 (144), so its result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(i, 0x90);
    }


    private void loadHomeData() {

        if (getActivity().isFinishing()) {
            return;
        }

        // When offline, the only feedback is an error text on the loading placeholder, and only
        // when that placeholder was inflated; without it the call returns silently.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            if (!getActivity().isFinishing() && getActivity() != null && loadingView != null &&
                    loadingNameText != null) {
                loadingNameText.setText(getString(R.string.network_error_pop));
            }
            return;
        }

        // ChannelLoadObserver receives the channel reply on the main thread, and the subscription
        // is disposed with this fragment's lifecycle.
        ApiFactory.create(CardApi.class)
                .getChannels(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ChannelLoadObserver(this));

    }

    private void reportAccessError(String error) {
        // The operator code is read from prefs with 5002 as the default, and time is the local
        // hour of day from 0 to 23.
        int typeCode = AppContext.getPrefInt("sp_key_ip_typepro", 5002);
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Map<String, String> map = new HashMap<>();
        map.put("error", error);
        map.put("operator", String.valueOf(typeCode));
        map.put("time", String.valueOf(hourOfDay));
        map.put("from", DeviceUtils.getCityName());
        map.put("domain", UrlConstants.HOST);
        MobclickAgent.onEvent(AppContext.getInstance(), "home_access_error", map);
    }

    public void selectPage(int index) {
        // Out-of-range indexes at or past the page count are ignored.
        if (pagerAdapter == null || index >= pagerAdapter.getCount()) {
            return;
        }

        mViewPager.setCurrentItem(index);
    }

    public void refreshCurrentPage() {
        if (pagerAdapter == null || mViewPager == null) {
            return;
        }

        // getItem returns the cached fragment for a position already built, so this refreshes the
        // live page rather than creating one.
        Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
        // Refreshes only a HomePagerFragment that is both added-and-visible and marked visible to
        // the user.
        if (fragment.isVisible() && fragment.getUserVisibleHint() && fragment instanceof
                HomePagerFragment) {
            HomePagerFragment currentFrag = (HomePagerFragment) fragment;
            currentFrag.refreshData();
        }
    }

    int selectedIndex = 0;
    /**
     * Filled from the stored cards in onViewCreated; its indexes are read as pager positions by
     * the depot and filter handlers.
     */
    List<CardInfo> cardList = new ArrayList<>();
    boolean hasCards = false;

    /**
     * Counts the web pages built so far; getItem subtracts it so that native channel pages get
     * indexes that skip web pages.
     */
    private int webOffset = 0;

    /**
     * Builds page fragments from the card list: "jump_web" cards become WebFragments and all
     * others become HomePagerFragments, each cached by position in fragments.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        private List<CardInfo> cards = new ArrayList<>();
        public ConcurrentHashMap<Integer, Fragment> fragments = new ConcurrentHashMap<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is returned as is, so webOffset grows only the first time each web
            // position is built.
            if (fragments.containsKey(position)) {
                return fragments.get(position);
            }

            String type = getTypeAt(position);
            if ("jump_web".equals(type)) {
                webOffset++;
                String url = buildUrl(position);
                WebFragment webFragment = WebFragment.newInstance(url);
                fragments.put(position, webFragment);
                return webFragment;
            } else {
                // The index depends on the order in which positions are first built: with types
                // [channel, jump_web, channel] built as 0, 1, 2, the native pages get indexes 0
                // and 2 - 1 = 1.
                HomePagerFragment homePagerFrag = HomePagerFragment.newInstance(position - webOffset,
                        getBottomTitleAt(position),
                        getJumpUrlAt(position),
                        getTypeAt(position),
                        getCidAt(position),
                        getTitleAt(position)
                );

                fragments.put(position, homePagerFrag);

                return homePagerFrag;
            }
        }

        @Override public int getCount() {
            return cards.size() > 0 ? cards.size() : 0;
        }

        private String getTitleAt(int position) {
            // Each getter returns an empty value ("" or 0) only when there are no cards at all;
            // otherwise it indexes the list directly by position.
            return cards.size() > 0 ? cards.get(position).getTitle() : "";
        }

        public int getCidAt(int position) {
            return cards.size() > 0 ? (int) cards.get(position).getCid() : 0;
        }

        public String getBottomTitleAt(int position) {
            return cards.size() > 0 ? cards.get(position).getBotton_title() : "";
        }

        public String getJumpUrlAt(int position) {
            return cards.size() > 0 ? cards.get(position).getJump_url() : "";
        }

        public String getVodidAt(int position) {
            return cards.size() > 0 ? cards.get(position).getVodid() : "";
        }

        public String getTypeAt(int position) {
            return cards.size() > 0 ? cards.get(position).getType() : "";
        }

        public void setCards(List<CardInfo> list) {
            if (needRefresh) {
                for (Fragment fragment : fragments.values()) {
                    if (fragment instanceof HomePagerFragment) {
                        ((HomePagerFragment) fragment).setNeedRefresh(needRefresh);
                    }
                }
                needRefresh = false;
            }
            // The stored list is replaced with the new cards, and notifyDataSetChanged makes the
            // pager read the count and titles again.
            cards.clear();
            cards.addAll(list);
            notifyDataSetChanged();
        }

        @Override public CharSequence getPageTitle(int position) {
            return getTitleAt(position);
        }

        /**
         * Uses the card's jump url, or a fixed default address when that is empty, and appends the
         * "?par=" encrypted query built from the card's vodid.
         */
        public String buildUrl(int position) {

            String url = getJumpUrlAt(position);
            if (TextUtils.isEmpty(url)) {
                url = "https://www.baidu.com/";
            }

            String query = buildEncryptedQuery(getVodidAt(position));
            return url + query;
        }

    }

    public String buildEncryptedQuery(String vodid) {

        // The signature covers vodid, the timestamp in seconds and a constant salt, in that order,
        // so the receiver can check both the id and the time.
        final Long time = DeviceUtils.getUnixTimeSeconds();
        final String sign = SignUtil.sign(vodid
                + time + "SIGN_SALT_PLACEHOLDER");

        // With vodid "v1" and time 1000 the plain query is "vodid=v1&timestamp=1000&sign="
        // followed by the signature; only its encrypted form leaves this method.
        String uri = "vodid=" + vodid + "&timestamp=" + time + "&sign=" + sign;
        RandomGetter randomGetter = new RandomGetter();
        char[] values = new String(randomGetter.get64Bytes1()).toCharArray();
        // KeyHelper and Encryptor are both built from the same 64-byte value, and a 32-length key
        // is drawn from a SecureRandom for each call.
        KeyHelper keyHelper = new KeyHelper(values);
        Encryptor encryptor = new Encryptor(values);
        Random random = new SecureRandom();
        return "?par=" + encryptor.encrypt(uri, keyHelper.generateKey(random, 32));
    }

    /**
     * Holds the fragment only through a WeakReference, so pending messages do not keep a destroyed
     * fragment alive; message 102 hides the banner if the fragment still exists.
     */
    private static class WeakHandler extends Handler {
        WeakReference<HomeDataFragment> fragmentRef;

        public WeakHandler(HomeDataFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override public void handleMessage(Message msg) {
            if (msg.what == 102) {
                if (fragmentRef.get() != null) {
                    fragmentRef.get().hideToast();
                }
            }
        }
    }

    /**
     * Created when the fragment object is constructed; onDeleteToastClick removes message 102 from
     * this same handler.
     */
    Handler handler = new WeakHandler(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery of HomeDataCurrentEvent once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void setCurrentItem(HomeDataCurrentEvent homeDataCurrentEvent) {
        // Applies the same bounds check as selectPage, so an event index at or past the page count
        // is ignored.
        if (pagerAdapter == null || homeDataCurrentEvent.getIndex() >= pagerAdapter.getCount()) {
            return;
        }
        mViewPager.setCurrentItem(homeDataCurrentEvent.getIndex());
    }
}
