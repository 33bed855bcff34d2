/*
 * Runs the home tab: it loads channel cards, turns each card into a ViewPager page with a custom
 * animated tab, and drives the header, the filter bar and a "continue watching" bar. onViewCreated
 * first fills the pager from cards cached in the local database, or inflates a tappable loading
 * view when there are none, and then always asks CardApi for fresh cards, whose result goes to
 * CardInfoObserver. mCardList and HomePagerAdapter.mFragmentCache are both indexed by pager
 * position and shared by the click handlers, the EventBus subscribers and the listener classes
 * that receive this fragment. EventBus events blur a picture into the header, switch pages, and
 * trigger the first page's load once. The resume bar slides in from saved preferences and is
 * hidden by its close button or by handler message 102.
 */
package com.js.movie.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.ApiFactory;
import com.app.movie.CardApi;
import com.app.movie.ErrorLogger;
import com.app.movie.BlurTransformation;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.IpApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.bean.CardInfoResult;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.ReportInfo;
import com.js.movie.bean.depot.DpKey;
import com.js.movie.bean.event.HeadImgEvent;
import com.js.movie.bean.event.HomeDataCurrentEvent;
import com.js.movie.bean.event.HomeInitEvent;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.CardHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.manager.ReportManager;
import com.js.movie.manager.UserManager;
import com.js.movie.ui.DownloadingVideoActivity;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.SearchActivity;
import com.js.movie.ui.VideoDepotActivity;
import com.js.movie.ui.VideoHistoryActivity;
import com.js.movie.ui.VideoMenuActivity;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.SignUtil;
import com.js.movie.util.StringUtils;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.UnRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qy.enc.EncryptionManager;
import com.umeng.analytics.MobclickAgent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeDataFragment extends Fragment {
    /**
     * Set in onAttach and used afterwards for tab inflation, Glide loads and network checks, so it
     * is null before attachment.
     */
    Context mContext;

    @BindView(R.id.iv_head)
    ImageView mHeadIv;
    /**
     * Header container moved by mTransformOffset; refreshCurrentPage puts it back at zero.
     */
    @BindView(2131493196)
    FrameLayout mHeadLayout;
    @BindView(2131493194)
    FrameLayout mFrameLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.search_tab_layout)
    RelativeLayout mSearchTabLayout;
    @BindView(R.id.filter_layout)
    UnRelativeLayout mFilterLayout;
    /**
     * Overlay whose alpha refreshCurrentPage resets to 0 together with mTransformOffset.
     */
    @BindView(R.id.layout_transformer_view)
    View mTransformView;
    @BindView(2131493210)
    View mWebBar;
    @BindView(R.id.tab_search)
    TextView mTabSearch;
    @BindView(R.id.tab_search_layout)
    RelativeLayout mTabSearchLayout;
    @BindView(R.id.cache_layout)
    LinearLayout mCacheLayout;
    @BindView(R.id.movie_layout)
    LinearLayout mMovieLayout;
    @BindView(R.id.stub_per_view)
    ViewStub mStubPerView;//懒加载view
    @BindView(R.id.tab_filter)
    TextView mTabFilter;
    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView2)
    TextView mTextView2;
    /**
     * 继续观看提示
     */
    @BindView(R.id.toast_text)
    TextView mToastText;
    @BindView(R.id.toast_layout)
    RelativeLayout mToastLayout;

    /**
     * Created in onViewCreated, so it is null before the view exists; the public methods check for
     * that.
     */
    public HomePagerAdapter mPagerAdapter;

    /**
     * Playback record found by showHistoryToast; tapping the resume bar replays it, and while it
     * is null the tap does nothing.
     */
    private HVideoBean mHistoryVideo;


    /**
     * Read once by HomePagerAdapter.setCards: when true, every cached HomePagerFragment gets
     * setAutoLoad(true) and the flag is then cleared.
     */
    boolean mNeedsReset = false;
    /**
     * True between onStart and onStop; setHeadBg ignores header images that arrive outside that
     * window.
     */
    private boolean mStarted;
    static boolean sInitialized = false;

    /**
     * Set when the database supplied at least one card during onViewCreated.
     */
    boolean mHasCards = false;

    /**
     * One listener instance shared by every HomePagerFragment the adapter creates; it is built in
     * onViewCreated before any page is requested.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    int mPendingPosition = 0;
    /**
     * Copy of the cards in pager order, so position i of the ViewPager reads mCardList.get(i); the
     * filter clicks, computeTabWidth and notifyPageSelected check its size before indexing.
     */
    List<CardInfo> mCardList = new ArrayList<>();

    /**
     * Incremented in getItem whenever a new WebFragment is created, and subtracted from the
     * position to give each HomePagerFragment its own index.
     */
    private int mJumpWebCount = 0; // 统计 jump_web 出现的数量

    ObjectAnimator mToastAnimator;
    AnimatorSet mAnimatorSet;
    ObjectAnimator cacheAnimator;

    /**
     * header 偏移量
     */
    int mTransformOffset = 0;
    int mSpareIndex;
    static boolean sPendingTabSwitch = false;
    /**
     * Makes setViewComplete act on the first HomeInitEvent only; it is cleared after that first
     * call.
     */
    private boolean mAwaitingInitialTab = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe methods receive events before the view is built.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The main ad is scheduled only when the host is MainActivity and its home tab, index 0,
        // is selected; onPause cancels it again.
        if (getActivity() instanceof MainActivity) {
            MainActivity homeActivity = (MainActivity) getActivity();
            if (homeActivity.getCurrentTabIndex() == 0) {
                homeActivity.scheduleMainAd();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).cancelMainAd();
        }
    }


    @OnClick(R.id.all_channel)
    public void openAllChannel(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).stopMainAd();
        }
        showChannelMenu(view);
    }
    /**
     * 全部频道按钮
     */
    private void showChannelMenu(View view) {
        // Works as a toggle: if a ChannelMenuFragment is already registered under its class-name
        // tag it is removed, otherwise a new one is shown under that tag, so a second tap closes
        // the menu.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        DialogFragment channelFragment = (DialogFragment) supportFragmentManager.findFragmentByTag(ChannelMenuFragment.class.getName());
        if (channelFragment != null) {
            dismissDialogByTag(ChannelMenuFragment.class.getName());
        } else {
            ChannelMenuFragment channelMenuFragment = new ChannelMenuFragment();
            channelMenuFragment.show(supportFragmentManager, ChannelMenuFragment.class.getName());
        }
    }

    /**
     * 关闭指定tag的DialogFragment
     */
    private void dismissDialogByTag(String tag) {
        // Removes the dialog through a fragment transaction rather than calling dismiss, and
        // commits only when a fragment with the tag exists; an unknown tag leaves the transaction
        // unused.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        DialogFragment dialog = (DialogFragment) supportFragmentManager.findFragmentByTag(tag);
        if (dialog != null) {
            transaction.remove(dialog);
            transaction.commit();
        }
    }

    /**
     * home相关初始化
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment manager adds it; binding
        // must follow right away because onViewCreated uses the bound views.
        View view = inflater.inflate(R.layout.fg_main_home_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 布局
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabSearch.setText("海量影片 搜你想看");
        // The filter bar's background starts fully transparent; only its drawable's alpha changes,
        // not the bar's own.
        if (mFilterLayout != null) {
            //off drawable background alpha
            Drawable d = mFilterLayout.getBackground();
            if (d != null) {
                d.setAlpha(0);
                mFilterLayout.setBackground(d);
            }
        }
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        mPagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.addOnTabSelectedListener(new HomeTabSelectedListener(this));
        // TabLayoutOnPageChangeListener keeps the tab indicator in step with swipes;
        // HomePageChangeListener is told about the same page changes as well.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TabSearchLayoutListener(this));
        mCacheLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HomeDataLayoutListener(this));
        mScrollListener = new HomeScrollListener(this);
        // A synchronous read from the database, giving an immediate first screen before the
        // network answer.
        List<CardInfo> cards = CardHelp.HELP.loadAll();//取出数据库的数据赋值给此cards数组
        //如果数据库里有数据
        if (cards != null) {
            // With cached cards the pages are built at once; an offscreen limit equal to the card
            // count keeps every page alive, and the first tab gets the selected size and alpha.
            if (cards != null && cards.size() > 0) {
                mHasCards = true;
                mCardList.addAll(cards);
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mPagerAdapter != null) {
                    mViewPager.setOffscreenPageLimit(cards.size());
                    mPagerAdapter.setCards(cards);
                    setupTabs();
                    if (mTabLayout.getTabCount() > 0) {
                        animateTabSelected(mTabLayout.getTabAt(0));
                    }
                }
            } else if (mLoadingView == null) {
                mLoadingView = mStubPerView.inflate();
                Drawable d = mLoadingView.findViewById(R.id.iv_loading).getBackground();
                if (d instanceof AnimationDrawable) {
                    (((AnimationDrawable) d)).start();
                }
                mLoadingNameText = mLoadingView.findViewById(R.id.tv_loading_name);
                mLoadingView.setOnClickListener(v -> {
                    if (getActivity().isFinishing()) return;
                    if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                        ToastUtils.show(getContext(), "请检查网络链接");
                        return;
                    }
                    loadCardList();
                });
                mSearchTabLayout.setVisibility(View.INVISIBLE);
            }
        }
        //联网拿取数据
        try {
            // Runs even when cached cards were shown, so the network list can replace them; an
            // exception here is logged and does not stop view creation.
            loadCardList();
            showHistoryToast();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Loading view from the stub, null until inflated; loadCardList writes the network error text
     * into mLoadingNameText.
     */
    View mLoadingView;
    TextView mLoadingNameText;

    /**
     * 当配置完数据之后,通知相关Fragment开始加载数据
     */
    @Subscribe
    public void setViewComplete(HomeInitEvent initEvent) {
        // Starts the first page's load with the currently selected tab; the flag turns later
        // HomeInitEvents into no-ops.
        if (mAwaitingInitialTab) {
            notifyPageSelected(mTabLayout.getSelectedTabPosition(), true);
            mAwaitingInitialTab = false;
        }
    }

    /**
     * Skips negative indexes and jump_web cards, whose pages are WebFragments. With cards [normal,
     * jump_web], index 1 does nothing and index 0 calls setLoadingState on the HomePagerFragment
     * from getItem(0).
     */
    final void notifyPageSelected(int index, boolean buildViewCreated) {
        if (index >= 0 && (mCardList == null || mCardList.size() <= index || !"jump_web".equals(mCardList.get(index).getType()))) {
            HomePagerFragment hpf = (HomePagerFragment) mPagerAdapter.getItem(index);
            hpf.setLoadingState(buildViewCreated);
        }
    }


    /**
     * Rebuilds the tabs from the adapter's cards, one per card in order; removeAllTabs comes first
     * so repeated calls don't stack duplicate tabs.
     */
    final void setupTabs() {
        List<CardInfo> list = mPagerAdapter.getCards();
        int len = list.size();
        mTabLayout.removeAllTabs();
        for (int i = 0; i < len; i++) {
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.getTabAt(i).setCustomView(createTabView(list.get(i).getTitle()));
        }
    }

    /**
     * Inflated with mTabLayout as the parent only for layout params; the tab attaches the view
     * itself through setCustomView.
     */
    private View createTabView(String text) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout, mTabLayout, false);
        TextView tab = tabView.findViewById(R.id.item_tab_tv);
        tab.setText(text);
        return tabView;
    }

    /**
     * Over 200 ms the label grows from 15 to 24 (setTextSize with one argument uses sp) while its
     * alpha goes from 0.6 to 1; tabs without a custom view are skipped.
     */
    final void animateTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView tabTextView = customView.findViewById(R.id.item_tab_tv);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(15, 24);
        valueAnimator.addUpdateListener(animation -> tabTextView.setTextSize((int) animation.getAnimatedValue()));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tabTextView, "alpha", 0.6f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(valueAnimator, alphaAnimator);
        animatorSet.start();
    }

    /**
     * The exact reverse of animateTabSelected: 24 back to 15 and alpha 1 to 0.6, also over 200 ms.
     */
    final void animateTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView tabTextView = customView.findViewById(R.id.item_tab_tv);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(24, 15);
        valueAnimator.addUpdateListener(animation -> tabTextView.setTextSize((int) animation.getAnimatedValue()));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tabTextView, "alpha", 1f, 0.6f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(valueAnimator, alphaAnimator);
        animatorSet.start();
    }


    @Subscribe
    public void setHeadBg(HeadImgEvent imgEvent) {
        // Loads the URL as a bitmap through BlurTransformation with 26 as its argument and passes
        // it to HeadIconTarget, which holds this fragment; events that arrive while the fragment
        // is stopped are dropped.
        if (mStarted) {
            RequestOptions options = new RequestOptions()
                    .transform(new BlurTransformation(26));
            Glide.with(mContext).asBitmap().load(imgEvent.getImgUrl())
                    .apply(options)
                    .into(new HeadIconTarget(this));
        }
    }

    final void startWebFragment(int position) {
        // Calls onStart by hand only on a WebFragment already cached at that position; an uncached
        // position or a native page does nothing.
        if (mPagerAdapter != null && mPagerAdapter.mFragmentCache != null
                && mPagerAdapter.mFragmentCache.containsKey(position)
                && mPagerAdapter.mFragmentCache.get(position) instanceof WebFragment) {
            mPagerAdapter.mFragmentCache.get(position).onStart();
        }
    }

    /**
     * 初始化 历史播放
     */

    private void showHistoryToast() {
        // Shows the bar at most once per stored flag. ts_video_url must split on '&' into exactly
        // three parts, and the first two rejoined form the history key: "a&b&c" looks up "a&b". An
        // empty value, any other part count or no matching record returns early.
        if (mToastLayout != null && mToastText != null) {
            //防止小窗口多次展示
            final boolean showToast = AppContext.getPrefBoolean("ts_video_show", true);
            if (showToast) {
                String videoData = AppContext.getPrefString("ts_video_url", null);
                if (TextUtils.isEmpty(videoData)) return;
                String[] splitStr = videoData.split("&");
                if (splitStr.length == 3) {
                    mHistoryVideo = HVideoHelp.HELP.loadOne(splitStr[0] + "&" + splitStr[1]);
                    if (mHistoryVideo == null) return;
                    mToastText.setText("继续观看  " + mHistoryVideo.getTittle());
                    // Slides in from one measured height above its resting place, once laid out.
                    // The bar starts out gone and so unmeasured: invisible, it is laid out first.
                    mToastLayout.setVisibility(View.INVISIBLE);
                    mToastLayout.post(() -> {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight(), 0);
                        animator.addListener(new HomeToastShowListener(this));
                        animator.setDuration(350);
                        animator.setInterpolator(new FastOutSlowInInterpolator());
                        animator.start();
                    });
                    // Cleared only once the animation is set up, so an empty value or an unmatched
                    // key leaves the flag set.
                    AppContext.putPrefBoolean("ts_video_show", false);
                }
            }
        }
    }

    /**
     * Animates from the bar's current translation to one measured height above its resting place;
     * HomeToastHideListener handles the end of the animation.
     */
    final void hideToast() {
        if (mToastLayout != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight());
            animator.setDuration(350);
            animator.addListener(new HomeToastHideListener(this));
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }
    }

    /**
     * Titles of the first two depot keys of the card last passed to computeTabWidth, empty when
     * missing.
     */
    String mDepotKeyTitle1, mDepotKeyTitle2;

    /**
     * Returns the pixel width the filter row needs and shows or hides the two key labels. Each
     * present title adds its text width plus twice its left padding, then the filter's measured
     * width and twice the row's left padding are added. Titles 60 and 80 px wide with padding 10
     * give 80 and 100; a 50 px filter and a row padding of 12 (24) make 254. An out-of-range
     * position hides both labels.
     */
    final int computeTabWidth(int position) {
        List<DpKey> depot_key = null;
        if (mCardList.size() > position) {
            depot_key = mCardList.get(position).getDepot_key();
        }
        mDepotKeyTitle1 = (depot_key != null && depot_key.size() > 0 ? depot_key.get(0).getTitle() : "");
        mDepotKeyTitle2 = (depot_key != null && depot_key.size() > 1 ? depot_key.get(1).getTitle() : "");

        float tab1Width = 0;
        float tab2Width = 0;
        int filterWidth = 0;

        // The first label's paint measures both titles, so the second label is measured at the
        // first one's text size.
        Paint paint = mTextView1.getPaint();
        paint.setTextSize(mTextView1.getTextSize());

        if (!TextUtils.isEmpty(mDepotKeyTitle1)) {
            mTextView1.setVisibility(View.VISIBLE);
            int leftRightPadding = mTextView1.getPaddingLeft() * 2;
            tab1Width = paint.measureText(mDepotKeyTitle1) + leftRightPadding;
        } else {
            mTextView1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDepotKeyTitle2)) {
            mTextView2.setVisibility(View.VISIBLE);
            int leftRightPadding = mTextView2.getPaddingLeft() * 2;
            tab2Width = paint.measureText(mDepotKeyTitle2) + leftRightPadding;
        } else {
            mTextView2.setVisibility(View.GONE);
        }

        int mMovieLayoutLeftPadding = mMovieLayout.getPaddingLeft() * 2;
        // Measured width is 0 until the filter has been laid out, so early calls come back short
        // by that width.
        filterWidth = mTabFilter.getMeasuredWidth();
        return (int) (tab1Width + tab2Width + filterWidth + mMovieLayoutLeftPadding);
    }

    /**
     * Shows the toast itself, so callers only return when it yields true.
     */
    private boolean isNetworkUnavailable() {
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络未连接，请检查网络");
            return true;
        }
        return false;
    }
    /**
     * 搜索栏
     */
    @OnClick({R.id.tab_search_layout})
    public void fg_tab_search_layout(View view) {
        // Opens search only when a network is available, after logging the search_lyt event to
        // MobclickAgent.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "search_lyt");
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * 播放历史
     */
    @OnClick(R.id.tab_history_btn)
    public void onFgTabHistoryClick(View v) {
        // Like the search bar: a network check, an analytics event, then the history screen.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "history_btn");
        getActivity().startActivity(new Intent(getActivity(), VideoHistoryActivity.class));
    }
    /**
     * 下载
     */
    @OnClick(R.id.tab_download_btn)
    public void onFgTabDownLoadClick(View v) {
        // Same network gate and event logging before the download list opens.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "loaded_btn");
        getActivity().startActivity(new Intent(getActivity(), DownloadingVideoActivity.class));
    }

    /**
     * 离线
     */
    @OnClick(R.id.tab_file_btn)
    public void onFgTabFileClick(View v) {
        // Logged-out users get the login dialog, toggled by tag like the channel menu (a second
        // tap removes it); logged-in users go to VideoMenuActivity.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "loading_btn");
        if (!UserManager.getInstance().isLoggedIn()) {
            MobclickAgent.onEvent(getContext(), "main_enter_login");
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            DialogFragment loginFragment = (DialogFragment) supportFragmentManager.findFragmentByTag(LoginFragment.class.getName());
            if (loginFragment != null) {
                dismissDialogByTag(LoginFragment.class.getName());
            } else {
                LoginFragment loginFragment1 = new LoginFragment();
                loginFragment1.show(supportFragmentManager, LoginFragment.class.getName());
            }
        } else {
            startActivity(new Intent(getActivity(), VideoMenuActivity.class));
        }
    }

    /**
     * 筛选
     */
    @OnClick(R.id.tab_filter)
    public void onFgTabFilter2Click(View view) {
        // Defaults are genres "0" and "全部" for area and time; if the current page has no card the
        // activity still starts, with no extras.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "filter_btn");
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        if (mCardList != null && mCardList.size() > mViewPager.getCurrentItem()) {
            CardInfo mCardInfo = mCardList.get(mViewPager.getCurrentItem());
            if (mCardInfo != null) {
                intent.putExtra("cid", (int) mCardInfo.getCid());
                intent.putExtra("genres_key", "0");
                intent.putExtra("area_key", "全部");
                intent.putExtra("time_key", "全部");
                intent.putExtra("title", mCardInfo.getTitle());
            }
        }
        startActivity(intent);
    }

    /**
     * 分类筛选条件2
     */
    @OnClick(R.id.textView2)
    public void onMovieText2Click(View view) {
        // Uses the second depot key's filters. The activity starts only when the current page has
        // a card; a card with fewer than two keys or a key without filters sends just cid and
        // title.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "depot_tab_key");
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        if (mCardList != null && mCardList.size() > mViewPager.getCurrentItem()) {
            CardInfo mCardInfo = mCardList.get(mViewPager.getCurrentItem());
            intent.putExtra("cid", (int) mCardInfo.getCid());
            intent.putExtra("title", mCardInfo.getTitle());
            List<DpKey> depot_key = mCardInfo.getDepot_key();
            if (depot_key.size() > 1) {
                DpKey dpKey = depot_key.get(1);
                if (dpKey != null && dpKey.getKey() != null) {
                    intent.putExtra("genres_key", dpKey.getKey().getGenres());
                    intent.putExtra("area_key", dpKey.getKey().getArea());
                    intent.putExtra("time_key", dpKey.getKey().getTime());
                }
            }
            startActivity(intent);
        }
    }

    /**
     * 分类筛选条件1
     */
    @OnClick(R.id.textView1)
    public void onMovieText1Click(View view) {
        // Same as the second label but with the first depot key, and it also needs the card itself
        // to be non-null before starting.
        if (isNetworkUnavailable()) return;
        MobclickAgent.onEvent(getContext(), "depot_tab_key");
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        if (mCardList != null && mCardList.size() > mViewPager.getCurrentItem()) {
            CardInfo mCardInfo = mCardList.get(mViewPager.getCurrentItem());
            if (mCardInfo != null) {
                intent.putExtra("cid", (int) mCardInfo.getCid());
                intent.putExtra("title", mCardInfo.getTitle());
                List<DpKey> depot_key = mCardInfo.getDepot_key();
                if (depot_key.size() > 0) {
                    DpKey dpKey = depot_key.get(0);
                    if (dpKey != null && dpKey.getKey() != null) {
                        intent.putExtra("genres_key", dpKey.getKey().getGenres());
                        intent.putExtra("area_key", dpKey.getKey().getArea());
                        intent.putExtra("time_key", dpKey.getKey().getTime());
                    }
                }
                startActivity(intent);
            }
        }
    }

    /**
     * 关闭历史播放弹窗
     */
    @OnClick(R.id.delete_toast)
    public void onDeleteToastClick(View view) {
        // Removes pending message 102 first so the handler does not hide the bar a second time
        // after this manual hide.
        mHandler.removeMessages(102);
        hideToast();
    }

    /**
     * 历史播放弹窗点击
     * 解析后全屏播放
     */
    @OnClick(R.id.toast_layout)
    public void onHistoryToastLayoutClick(View view) {
        // The stored URL splits on '&' into vid and page, page defaulting to "1" when missing or
        // empty: "v1&3" gives v1 and 3, "v1" gives v1 and 1. The saved p_index goes to
        // HomeMovieObserver, and a mobile-data warning does not stop playback.
        if (mHistoryVideo == null) return;
        if (!StringUtils.isEmpty(mHistoryVideo.getUrl())) {
            int pIndex = (int) mHistoryVideo.getP_index();
            String vid = null;
            String page = null;
            String[] urls = mHistoryVideo.getUrl().split("&");
            if (urls.length > 0) {
                int index = 0;
                vid = urls[index++];
                if (urls.length > index && !StringUtils.isEmpty(urls[index])) {
                    page = urls[index++];
                } else {
                    page = "1";
                }
            }

            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                ToastUtils.show(getActivity(), "网络未连接，请检查网络");
                return;
            }
            if (!NetworkUtils2.isWifiConnected(getActivity())) {
                ToastUtils.show(getActivity(), "当前是非WIFI状态连接，播放将耗数据流量");
            }
            MovieApi2 movieApi2 = ApiFactory.create(MovieApi2.class);
            ((MainActivity) getActivity()).showLoading(getString(R.string.parsing));
            Observable<MovieResult> observable = movieApi2.parseVideo(vid, page);
            // Parsing runs on the io scheduler and the result comes back on the main thread;
            // AutoDispose drops it once the fragment's lifecycle ends, after the loading dialog
            // has been shown.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new HomeMovieObserver(this, pIndex));
        }
    }

    /**
     * Returns true only when status is 0 and msg is non-null, after starting full-screen play;
     * status 0 logs the success event even when msg is null and false is returned.
     */
    final boolean tryPlayResult(MovieResult movieResult) {
        if (movieResult != null && movieResult.getStatus() == 0) {
            MobclickAgent.onEvent(getContext(), "parser_video_next_success");
            if (movieResult.getMsg() != null) {
                launchFullPlay(movieResult);
                return true;
            }
        }
        return false;
    }

    private void launchFullPlay(MovieResult movieResult) {
        if (movieResult == null) return;
        FullPlayActivity.start(getActivity(), movieResult);
    }

    /**
     * 加载频道卡片数据
     */

    final void loadCardList() {
        // Offline, the only feedback is the network error text, and only if the loading view
        // exists; a visible cached list stays unchanged. Otherwise CardInfoObserver receives the
        // result on the main thread, bound to the fragment's lifecycle.
        if (getActivity().isFinishing()) return;
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            if (!getActivity().isFinishing() && getActivity() != null
                    && mLoadingView != null && mLoadingNameText != null) {
                mLoadingNameText.setText(getString(R.string.network_error_pop));
            }
            return;
        }
        ApiFactory.create(CardApi.class).getCardInfo(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new CardInfoObserver(this));
    }
    /**
     * Does nothing without an IP. IpApi is queried when no type is stored (-1) or the stored IP
     * differs; the stored default is the IP itself, so a first run relies on the type check. The
     * new IP is then saved, and a cached code, kept under the Base64 of the IP, decides between a
     * page request and local decoding. Any exception is logged and swallowed.
     */
    final void resolveAreaInfo(final CardInfoResult.CodeAreaInfo info) {
        try {
            //本地解析ip
            if (!TextUtils.isEmpty(info.getIp())) {
                //ipapi request
                if (-1 == AppContext.getPrefInt("sp_key_ip_type_pro", -1)
                        || !AppContext.getPrefString("sp_key_ip_value", info.getIp()).equals(info.getIp())) {
                    ApiFactory.create(IpApi.class).getIpInfo(info.getIp())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IpInfoObserver(this, info));

                }
                AppContext.putPrefString("sp_key_ip_value", info.getIp());

                String IP_CODE_VALUE = AppContext.getPrefString(EncryptionManager.normalEncode64(info.getIp()), "");
                if (TextUtils.isEmpty(IP_CODE_VALUE)) {
                    if (!TextUtils.isEmpty(info.getPageUrl())) {
                        //pre request
                        final Charset charset;
                        // Falls back to UTF-8 when the charset is empty or not supported on the
                        // device.
                        if (!TextUtils.isEmpty(info.getCharset())
                                && Charset.isSupported(info.getCharset())) {
                            charset = Charset.forName(info.getCharset());
                        } else {
                            charset = Charset.forName("UTF-8");
                        }
                        // Wraps the enqueued request in an Observable; ResponseCallback gets the
                        // emitter and charset, so its outcome reaches ReportObserver on the main
                        // thread.
                        Observable.create((ObservableOnSubscribe<Object>) e -> {
                            ReportInfo reportInfo = new ReportInfo(ReportInfo.InfoType.REAL,
                                    info.getPageUrl(), "post".equals(info.getMethod()) ?
                                    ReportInfo.InfoMethod.POST : ReportInfo.InfoMethod.GET);

                            Map<String, String> headerMap = info.getHeaderMap();
                            if (!headerMap.isEmpty()) {
                                reportInfo.getHeadMap().putAll(headerMap);
                            }

                            Map<String, String> paramMap = info.getParamMap();
                            if (!paramMap.isEmpty()) {
                                // Parameters go into a form body only for method "post"; any other
                                // method, including null, puts them in the query string.
                                if ("post".equals(info.getMethod())) {
                                    reportInfo.getBodyFormMap().putAll(paramMap);
                                } else {
                                    reportInfo.getQueryMap().putAll(paramMap);
                                }
                            }

                            ReportManager.buildCall(reportInfo)
                                    .enqueue(new ResponseCallback(this, info, e, charset));

                        }).subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ReportObserver(this, info));
                    }
                } else {
                    // Reverses the stored encoding of the cached IP info in two steps, then reads
                    // its city, as CityIpCallback does. The result is stored only when the middle
                    // step is non-empty.
                    String byte2hexString = EncryptionManager.normalDecode64(IP_CODE_VALUE);
                    String hexString2Byte = EncryptionManager.normalDecode32(byte2hexString);
                    String cityJs = SignUtil.parseCityName(hexString2Byte);
                    if (!TextUtils.isEmpty(hexString2Byte)) {
                        AppContext.putPrefString("sp_key_city_js", cityJs);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Sends the error code, the stored type (5002 when none is set), the hour of day from 0 to 23,
     * the device's city and the server host as one analytics event.
     */
    final void reportHomeError(String errorCode) {
        int prefInt = AppContext.getPrefInt("sp_key_ip_type_pro", 5002);
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Map<String, String> map = new HashMap<>();
        map.put("error", errorCode);
        map.put("operator", String.valueOf(prefInt));
        map.put("time", String.valueOf(hours));
        map.put("from", DeviceUtils.getCityName());
        map.put("domain", ServerConfig.host);
        MobclickAgent.onEvent(AppContext.getInstance(), "home_access_error", map);
    }

    /**
     * The weak reference keeps a queued message from holding a destroyed fragment; once the
     * fragment is gone the message is ignored.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<HomeDataFragment> mFragmentRef;

        public FragmentHandler(HomeDataFragment fgHome) {
            mFragmentRef = new WeakReference<>(fgHome);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message 102 is handled; it hides the resume bar.
            if (msg.what == 102 && mFragmentRef.get() != null) {
                mFragmentRef.get().hideToast();
            }
        }
    }


    /**
     * Created with the fragment; onDeleteToastClick clears its queued 102 messages.
     */
    Handler mHandler = new FragmentHandler(this);

    /**
     * Positions at or beyond the page count are ignored.
     */
    public void setCurrentTab(int position) {
        if (mPagerAdapter != null && position < mPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void refreshCurrentPage() {
        if (mPagerAdapter != null && mViewPager != null) {
            // Acts only when the current page is a visible HomePagerFragment: it scrolls to the
            // top and returns the header and overlay to their initial state.
            Fragment item = mPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item.isVisible() && item.getUserVisibleHint() && item instanceof HomePagerFragment) {
                ((HomePagerFragment) item).scrollToTop();
                mTransformView.setAlpha(0f);
                mTransformOffset = 0;
                mHeadLayout.setTranslationY(mTransformOffset);
            }
        }
    }

    /**
     * Signs vodid, the Unix time in seconds and a fixed suffix, then encrypts the whole query. For
     * vodid "12" at time T the plain text is "vodid=12&timestamp=T&sign=…", returned as "?par="
     * plus the ciphertext.
     */
    public String buildQueryParam(String vodid) {
        Long timestamp = DeviceUtils.getUnixTimeSeconds();
        String sign = SignUtil.sign(vodid + timestamp + "SIGN_SALT_PLACEHOLDER");
        String paramStr = "vodid=" + vodid + "&timestamp=" + timestamp + "&sign=" + sign;
        paramStr = CryptoUtils.encrypt(paramStr);
        return "?par=" + paramStr;
    }


    /**
     * Inner class that reads the fragment's mJumpWebCount, mScrollListener and mNeedsReset. Every
     * fragment it creates is kept in mFragmentCache by position, so repeated getItem calls return
     * the same instance, which notifyPageSelected and refreshCurrentPage depend on.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        private List<CardInfo> mCards = new ArrayList<>();
        /**
         * Keyed by pager position; setCards does not clear it, so after new cards arrive,
         * positions already created keep their old fragments.
         */
        public ConcurrentHashMap<Integer, Fragment> mFragmentCache = new ConcurrentHashMap<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // 1. 检查缓存
            if (mFragmentCache.containsKey(position)) {
                // A cached position skips creation, so the jump_web counter is bumped only the
                // first time a web page is built.
                return mFragmentCache.get(position);
            }

            // 2. 根据 type 创建 Fragment，并统计数量
            if ("jump_web".equals(getTypeAt(position))) {
                // 如果是 jump_web，累加计数器
                mJumpWebCount++;

                // 创建 WebFragment 实例
                WebFragment webFragment = WebFragment.newInstance(getPageUrlAt(position));
                // The URL comes from getPageUrlAt: the card's jump URL followed by the encrypted
                // query.
                mFragmentCache.put(position,webFragment);
                return webFragment;
            } else {
                // 3. 传入 HomePagerFragment 的有效索引
                // (总索引 - 已经处理的jump_web数量)
                HomePagerFragment homePagerFragment = HomePagerFragment.newInstance(
                        position - mJumpWebCount,
                        getBottomTitleAt(position),
                        getJumpUrlAt(position),
                        getTypeAt(position),
                        getCidAt(position),
                        getTitleAt(position)
                );

                // 设置滚动监听
                if (mScrollListener != null) {
                    // The shared listener is added only when it exists; before onViewCreated
                    // builds it, pages would get none.
                    homePagerFragment.setScrollListener(mScrollListener);
                }
                // The index passed above assumes pages are first requested in ascending order: for
                // cards [normal, jump_web, normal], positions 0, 1, 2 give native indexes 0 and 1.
                mFragmentCache.put(position,homePagerFragment);
                return homePagerFragment;
            }
        }

        @Override
        public int getCount() {
            // Equals the card count, 0 for an empty list.
            return mCards.size() > 0 ? mCards.size() : 0;
        }

        /**
         * These accessors guard only against an empty list (getJumpUrlAt checks the position
         * itself), so callers must pass a position below getCount.
         */
        private String getTitleAt(int position) {
            return mCards.size() > 0 ? mCards.get(position).getTitle() : "";
        }

        public int getCidAt(int position) {
            return mCards.size() > 0 ? (int) mCards.get(position).getCid() : 0;
        }

        public String getBottomTitleAt(int position) {
            return mCards.size() > 0 ? mCards.get(position).getBotton_title() : "";
        }

        public String getJumpUrlAt(int position) {
            return mCards.size() > position ? mCards.get(position).getJump_url() : "";
        }

        public String getVodIdAt(int position) {
            return mCards.size() > 0 ? mCards.get(position).getVodid() : "";
        }

        public String getTypeAt(int position) {
            return mCards.size() > 0 ? mCards.get(position).getType() : "";
        }

        public List<CardInfo> getCards() {
            return mCards;
        }

        /**
         * Copies the cards into the adapter's own list, then tells the pager to refresh; a pending
         * reset is applied to cached native pages first.
         */
        public void setCards(List<CardInfo> cards) {
            if (mNeedsReset) {
                for (Object value : mFragmentCache.values()) {
                    if (value instanceof HomePagerFragment) {
                        ((HomePagerFragment) value).setAutoLoad(mNeedsReset);
                    }
                }
                mNeedsReset = false;
            }
            mCards.clear();
            mCards.addAll(cards);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitleAt(position);
        }

        /**
         * Appends the signed, encrypted query for the card's vodid to its jump URL.
         */
        public String getPageUrlAt(int position) {
            return getJumpUrlAt(position) + buildQueryParam(getVodIdAt(position));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets setHeadBg accept header images again.
        mStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here until the next onStart, header image events are ignored.
        mStarted = false;
    }

    @Override
    public void onDestroyView() {
        // EventBus delivery stops here, so events posted after the view is destroyed no longer
        // reach this fragment.
        super.onDestroyView();
        // 取消 EventBus 订阅
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void setCurrentItem(HomeDataCurrentEvent currentEvent) {
        // An index at or beyond the page count is ignored, and the ViewPager then fires the same
        // page-change listeners as a swipe.
        if (mPagerAdapter != null && currentEvent.getIndex() < mPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(currentEvent.getIndex());
        }
    }
}
