/*
 * Shows a paged three-column grid of videos filtered by genre, area and time, with two copies of
 * the filter chips: the header strips built by buildMenus and the strips inside the list's first
 * row built by MenuHolder. onCreate reads the starting filters from the Intent. initViews then
 * wires the grid and loads the filter cards from CardHelp off the main thread, and loadDepot(1)
 * requests the first page. A chip click in either copy updates the shared filter field, mirrors
 * the selection onto the twin chip through the paired maps, and calls onRefresh, which resets
 * paging and reloads page 1. DepotAdapter holds a menu item, the videos and a trailing item, and
 * firstPage and loadingMore decide whether a new page replaces the list or is appended to it.
 */
package com.js.movie.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.app.movie.ApiFactory;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.ImageOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.js.movie.bean.depot.Card;
import com.js.movie.bean.subject.SjList;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.db.help.CardHelp;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.RecImageView;
import com.js.movie.widget.XRecycleView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VideoDepotActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {

    @BindView(2131493105)
    XRecycleView recyclerView;

    @BindView(2131494247)
    TextView mTitleView;

    @BindView(2131493599)
    LinearLayout mLoadingView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.depot_tab_genres_scroll)
    HorizontalScrollView mGenresMenuRecycle;

    @BindView(R.id.depot_tab_area_scroll)
    HorizontalScrollView mAreaMenuRecycle;

    @BindView(R.id.depot_tab_time_scroll)
    HorizontalScrollView mTimeMenuRecycle;

    @BindView(R.id.depot_genres_layout)
    LinearLayout mGenresMenuLayout;

    @BindView(R.id.depot_area_layout)
    LinearLayout mAreaMenuLayout;

    @BindView(R.id.depot_time_layout)
    LinearLayout mTimeMenuLayout;

    @BindView(R.id.menu_info_layout)
    RelativeLayout mMenuInfoLayout;

    @BindView(2131493110)
    LinearLayout mMenuLayout;

    @BindView(2131493683)
    TextView mMenuInfo;

    @BindView(2131493498)
    ImageView mLaodImg;

    @BindView(2131494183)
    TextView mLoadText;

    @BindView(R.id.tv_device_id)
    TextView mTvDeviceId;


    /**
     * Created in initViews, and null until that runs.
     */
    DepotAdapter depotAdapter;

    /**
     * Set by onLoadMore before it requests the next page. While it is true, later load-more calls
     * return early. DepotAdapter.setVideos appends only when this is true and firstPage is false.
     */
    boolean loadingMore = false;

    /**
     * onRefresh sets this to true. While it is true, setVideos rebuilds the whole list around the
     * new page.
     */
    boolean firstPage = true;

    /**
     * Cleared by onRefresh. While it is true, onLoadMore requests nothing.
     */
    boolean loadEnd = false;

    boolean needRefresh = true;

    /**
     * Chips in the list's menu row, filled by MenuHolder.bindMenu. Genres are keyed by card id;
     * areas and times are keyed by card title.
     */
    private ConcurrentHashMap<String, TextView> timeMenuViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> areaMenuViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> genreMenuViews = new ConcurrentHashMap<>();

    /**
     * Chips in the header strips built by buildMenus. They are keyed the same way as the menu-row
     * maps, so one key finds both copies of a chip.
     */
    private ConcurrentHashMap<String, TextView> timeViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> areaViews = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextView> genreViews = new ConcurrentHashMap<>();

    /**
     * The last page result. onLoadMore asks for its current page plus one, and requests nothing
     * while this is null.
     */
    SjList currentPage;


    /**
     * genresKey is compared with Card.getId, while areaName and timeName are compared with card
     * titles. genresName is only the display text of the chosen genre chip.
     */
    String genresName;
    String genresKey;
    String areaName;
    String timeName;


    /**
     * A value of -1 makes initViews skip the card lookup. When the genres_key extra is missing,
     * this stays at its default of 0, not -1.
     */
    private int cid;
    private String title;
    /**
     * Filled on the main thread by the map step in initViews. buildMenus and bindMenu read these
     * lists, so a strip built before that step finishes gets no chips.
     */
    List<Card> genres = new ArrayList<>();
    private List<Card> areas = new ArrayList<>();
    private List<Card> times = new ArrayList<>();
    /**
     * onRefresh resets this to false. On a holder that is already filled, bindMenu sets it to true
     * on the first bind and scrolls the strips on later binds.
     */
    private boolean menuBound = false;

    ObjectAnimator animator;

    private MovieApi2 depotService;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acivity_video_depot_layout);

        // bind must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);

        mTvDeviceId.setText(DeviceUtils.getDeviceUuid(this));

        depotService = ApiFactory.create(MovieApi2.class);

        // The filters are read only when the genres_key extra is present; otherwise genresKey,
        // areaName and timeName stay null. Empty values fall back to "0" for the genre key and to
        // a fixed default label for area and time.
        if (getIntent().hasExtra("genres_key")) {
            genresKey = getIntent().getStringExtra("genres_key");
            genresKey = TextUtils.isEmpty(genresKey) ? "0" : genresKey;
            areaName = getIntent().getStringExtra("area_key");
            areaName = TextUtils.isEmpty(areaName) ? "全部" : areaName;
            timeName = getIntent().getStringExtra("time_key");
            timeName = TextUtils.isEmpty(timeName) ? "全部" : timeName;
            cid = getIntent().getIntExtra("cid", -1);
            title = getIntent().getStringExtra("title");
        }
        // The loading panel is shown before the grid is set up, and hideLoading hides it again.
        showLoadState(0);

        initViews();

        // Runs after initViews, so the adapter and load-more listener already exist when the first
        // request goes out.
        loadDepot(1);

    }

    @OnClick(R.id.menu_info_layout)
    public void menu_info_layout(View view) {
        // Acts only while the filter panel is hidden. An INVISIBLE view is still measured, so
        // getMeasuredHeight gives the real slide distance.
        if (mMenuLayout.getVisibility() == View.INVISIBLE) {
            mMenuLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
            // Slides the panel from one full height above its resting place down to 0 over 300 ms,
            // while the tapped info bar is hidden.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mMenuLayout,"translationY",-mMenuLayout.getMeasuredHeight(),0);
            animator.setDuration(300);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }
    }

    @OnClick(R.id.iv_find)
    public void iv_find(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        finish();
    }



    // 0: loading, 1: no network, 2: loading failed
    private void showLoadState(int loadingState) {
        // Does nothing when the panel was never bound. State 0 starts the image's frame animation
        // only if its background is an AnimationDrawable. States 1 and 2 swap in a static image
        // sized 48dp square. Any other value only makes the panel visible.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            switch (loadingState) {
                case 0:
                    Drawable back = mLaodImg.getBackground();
                    if (back instanceof AnimationDrawable)
                        ((AnimationDrawable) back).start();
                    mLoadText.setText("数据加载中...");
                    break;
                case 1:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case 2:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(this, 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(this, 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when the panel was never bound. INVISIBLE keeps the panel's space in the
     * layout.
     */
    final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadDepot(int page) {
        // Skips the request when depotService is null. The call runs on the io scheduler and
        // SjListObserver receives the result on the main thread. The filter fields are read when
        // this is called, so a chip click must update them before it calls onRefresh.
        if (depotService != null)
            depotService.getSubjectList(this, genresKey, areaName, timeName, cid, page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SjListObserver(this));
    }


    /**
     * Builds the header chips from genres, areas and times, so it must run after initViews has
     * filled those lists. Each call appends chips to the three LinearLayouts and replaces map
     * entries that have the same key.
     */
    final void buildMenus() {
        int dH = DeviceUtils.dp2px(getBaseContext(), 13f);
        int dv = DeviceUtils.dp2px(getBaseContext(), 8f);
        for (Card c : genres) {
            TextView textView = new TextView(getBaseContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(14f);
            textView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            textView.setGravity(Gravity.CENTER);

            ViewCompat.setPaddingRelative(textView, dH, dv, dH, dv);
            textView.setTag(R.id.genres_key, c.getId());
            textView.setText(c.getTitle());
            // Order matters: both copies of the old choice are deselected before genresKey
            // changes, because the maps are looked up by the old key. Example: with genresKey "0"
            // and a click on the chip tagged "5", both "0" chips lose selection, and this chip and
            // its menu-row twin under "5" gain it.
            textView.setOnClickListener(view -> {

                if (genresKey != null && genreViews.containsKey(genresKey)) {
                    genreViews.get(genresKey).setSelected(false);
                }


                if (genresKey != null && genreMenuViews.containsKey(genresKey)) {
                    genreMenuViews.get(genresKey).setSelected(false);
                }

                view.setSelected(true);
                // The key comes from the tag set when the chip was created, not from its text,
                // because genres are keyed by card id.
                genresKey = (String) view.getTag(R.id.genres_key);

                if (genreMenuViews.containsKey(genresKey)) {
                    genreMenuViews.get(genresKey).setSelected(true);
                }


                genresName = ((TextView) view).getText().toString();
                mGenresMenuRecycle.scrollTo(view.getLeft(), 0);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(true);

                // Hides the filter panel again; menu_info_layout is what shows it.
                if (mMenuLayout != null) {
                    mMenuLayout.setVisibility(View.INVISIBLE);
                }

                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                needRefresh = true;

                // Reloads from page 1 with the new genre.
                onRefresh();

            });
            // The chip matching the current selection starts selected and also sets genresName.
            // The layout listener receives the chip because its getLeft() stays 0 until layout has
            // run.
            if (c.getId().equals(genresKey)) {
                textView.setSelected(true);
                genresName = c.getTitle();
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new GenresMenuLayoutListener(this, textView));
            }

            genreViews.put(c.getId(), textView);
            mGenresMenuLayout.addView(textView);
        }
        for (Card c : areas) {

            TextView textView = new TextView(getBaseContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(14f);
            textView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            textView.setGravity(Gravity.CENTER);

            ViewCompat.setPaddingRelative(textView, dH, dv, dH, dv);
            textView.setTag(R.id.area_key, c.getTitle());
            textView.setText(c.getTitle());
            // Same two-map sync as the genre click, except that areas are keyed and stored by the
            // chip's title text rather than its tag.
            textView.setOnClickListener(view -> {
                if (areaName != null && areaViews.containsKey(areaName)) {
                    areaViews.get(areaName).setSelected(false);
                }

                if (areaName != null && areaMenuViews.containsKey(areaName)) {
                    areaMenuViews.get(areaName).setSelected(false);
                }

                view.setSelected(true);
                areaName = ((TextView) view).getText().toString();

                if (areaMenuViews.containsKey(areaName)) {
                    areaMenuViews.get(areaName).setSelected(true);
                }

                mAreaMenuRecycle.smoothScrollTo(view.getLeft(), 0);

                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(true);

                if (mMenuLayout != null) {
                    mMenuLayout.setVisibility(View.INVISIBLE);
                }

                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }
                needRefresh = true;
                onRefresh();

            });
            // Matches on title because areaName holds a title, so a defaulted areaName preselects
            // only a chip whose title equals that label.
            if (c.getTitle().equals(areaName)) {
                textView.setSelected(true);
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new AreaMenuLayoutListener(this, textView));
            }
            areaViews.put(c.getTitle(), textView);
            mAreaMenuLayout.addView(textView);
        }
        for (Card c : times) {

            TextView textView = new TextView(getBaseContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(14f);
            textView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            textView.setGravity(Gravity.CENTER);

            ViewCompat.setPaddingRelative(textView, dH, dv, dH, dv);
            textView.setTag(R.id.time_key, c.getTitle());
            textView.setText(c.getTitle());
            // Same two-map sync as the area click, keyed by title in timeViews and timeMenuViews.
            textView.setOnClickListener(view -> {
                if (timeName != null && timeViews.containsKey(timeName)) {
                    timeViews.get(timeName).setSelected(false);
                }


                if (timeName != null && timeMenuViews.containsKey(timeName)) {
                    timeMenuViews.get(timeName).setSelected(false);
                }

                view.setSelected(true);
                timeName = ((TextView) view).getText().toString();

                if (timeMenuViews.containsKey(timeName)) {
                    timeMenuViews.get(timeName).setSelected(true);
                }

                mTimeMenuRecycle.smoothScrollTo(view.getLeft(), 0);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(true);

                if (mMenuLayout != null) {
                    mMenuLayout.setVisibility(View.INVISIBLE);
                }

                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);

                }
                needRefresh = true;
                onRefresh();

            });

            // Preselects the time chip whose title equals timeName, and hands it to a layout
            // listener for the same reason as the genre chip.
            if (c.getTitle().equals(timeName)) {
                textView.setSelected(true);
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new TimeMenuLayoutListener(this, textView));
            }
            timeViews.put(c.getTitle(), textView);
            mTimeMenuLayout.addView(textView);
        }
    }


    private void initViews() {
        // When no title extra arrived, the heading keeps its text from the layout.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title + "片库");
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        depotAdapter = new DepotAdapter();
        recyclerView.setLoadMoreListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager must be set before setAdapter, because
        // DepotAdapter.onAttachedToRecyclerView casts getLayoutManager() to GridLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(new MenuScrollListener(this));
        recyclerView.setAdapter(depotAdapter);
        // Adds the spacing decoration only when none exists, so a repeated call does not stack
        // spacing.
        if (recyclerView.getItemDecorationCount() <= 0)
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));

        // load the menu cards of this category off the main thread
        Flowable.<List<List<Card>>>create(emitter -> {

            // Holds genres, areas and times in that order, or nothing when cid is -1. loadCid is
            // called once for each of the three lists.
            List<List<Card>> loaded = new ArrayList<>();
            if (cid != -1) {
                loaded.add(new ArrayList<>(CardHelp.HELP.loadCid(cid).getDepot().getGenres()));
                loaded.add(new ArrayList<>(CardHelp.HELP.loadCid(cid).getDepot().getArea()));
                loaded.add(new ArrayList<>(CardHelp.HELP.loadCid(cid).getDepot().getTime()));
            }
            // Exactly one value is emitted, followed by completion.
            emitter.onNext(loaded);
            emitter.onComplete();
        }, BackpressureStrategy.ERROR )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(loaded -> {
                    // The map runs after observeOn, so the shared lists are changed only on the
                    // main thread. It requires exactly three lists, so the empty result for cid -1
                    // leaves them untouched. addAll appends, so the lists are expected to start
                    // empty. The empty string only carries completion on to DepotSubscriber.
                    if (loaded.size() == 3) {
                        genres.addAll(loaded.get(0));
                        areas.addAll(loaded.get(1));
                        times.addAll(loaded.get(2));
                    }
                    return "";
                })
                .subscribe(new DepotSubscriber(this));


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {

        // Without a network it only stops the spinner. Any filter change a chip click made stays
        // in the fields, but the list is not reloaded.
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "网络未连接");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Resets the paging flags before the request: firstPage makes setVideos replace the list,
        // loadEnd reopens load-more, and menuBound makes the next menu-row bind skip its scroll.
        menuBound = false;
        loadEnd = false;
        firstPage = true;
        recyclerView.setLoadMore(false);
        loadDepot(1);
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "网络未连接");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // The network check runs before these guards. While loadingMore is true, later calls
        // return here, so only one next-page request is outstanding.
        if (loadingMore || loadEnd || recyclerView == null) return;
        loadingMore = true;
        recyclerView.setLoadMore(true);
        // Example: once page 3 has arrived this asks for page 4. Before any page has arrived,
        // nothing is requested.
        if (currentPage != null)
            loadDepot(currentPage.getCurrent_page() + 1);
    }

    /**
     * Adapter over one list: position 0 is the menu row, the last position is the trailing item,
     * and the videos sit between. Each item's view type comes from its getType().
     */
    class DepotAdapter extends RecyclerView.Adapter {

        final VideoDepotActivity activity = VideoDepotActivity.this;

        private List<SjVideo> videos = new ArrayList<>();


        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Relies on initViews having installed a GridLayoutManager first. The span lookup is
            // given this adapter and the grid.
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();

            grid.setSpanSizeLookup(new DepotSpanSizeLookup(this, grid));
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;


            // Type 0 is a video card, 1 is the menu row, and every other type is the trailing
            // item.
            switch (viewType) {
                case 0:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.activity_item_depot_video, parent, false);
                    holder = new VideoHolder(v);
                    break;
                case 1:
                    View mv = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.activity_video_depot_menu, parent, false);
                    holder = new MenuHolder(mv);
                    break;
                default:
                    View mmv = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.acivity_video_depot_more, parent, false);

                    holder = new MoreHolder(mmv);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Other holder types, such as the trailing item, need no binding. position indexes the
            // full list, so video positions are offset by the menu item.
            if (holder instanceof MenuHolder) {
                ((MenuHolder) holder).bindMenu();
            } else if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind(videos.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }


        @Override
        public int getItemViewType(int position) {
            // A null entry falls back to the default type 0, which creates a VideoHolder that is
            // later bound with null.
            SjVideo vi = videos.get(position);
            if (vi != null) {
                return vi.getType();
            }
            return super.getItemViewType(position);
        }

        /**
         * Ignores a null page. For a first page the list becomes the menu item, the videos, then
         * the trailing item. Otherwise, while loadingMore is set, the videos are inserted just
         * before the trailing item. With neither flag set, nothing changes.
         */
        public void setVideos(List<SjVideo> videos) {
            if (videos == null) return;
            if (firstPage) {
                this.videos.clear();
                this.videos.add(new SjVideo(1));
                this.videos.addAll(videos);
                this.videos.add(new SjVideo(2));
                DepotAdapter.this.notifyDataSetChanged();
            } else if (loadingMore) {
                // Example: 22 items (menu, 20 videos, trailing) plus 20 new videos insert at index
                // 21. The size becomes 42, and the notified start is 42 - 1 - 20 = 21, the same
                // index.
                this.videos.addAll(this.videos.size() - 1, videos);
                DepotAdapter.this.notifyItemRangeInserted(this.videos.size() - 1 - videos.size(), videos.size());
            }
        }

        class VideoHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.subject_detail_sub_tittle)
            TextView mSubTitle;
            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;
            @BindView(R.id.fg_rec_content_img1)
            RecImageView mImg;

            ImageOptions options = new ImageOptions().applyDefaults();

            SjVideo video;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Reads the holder's video at click time, so a recycled holder opens whatever item
                // it was last bound to. The id and index are passed as strings.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(VideoDepotActivity.this.getBaseContext(), VideoDesActivity.class);
                    intent.putExtra("id", "" + video.getId());
                    intent.putExtra("index", "" + video.getIndex());
                    VideoDepotActivity.this.startActivity(intent);
                });
            }

            private void bind(SjVideo v) {
                this.video = v;
                // A null item leaves the previous title, subtitle and image in place.
                if (v != null) {
                    mTitle.setText(v.getTitle());
                    mSubTitle.setText(v.getSub_title());
                    mImg.setReadText(v.getQuality(), v.getScore());
                    Glide.with(VideoDepotActivity.this.getBaseContext())
                            .load(v.getImg_url())
                            .apply(options)
                            .into(mImg);

                }
            }
        }


        class MenuHolder extends RecyclerView.ViewHolder {

            final DepotAdapter adapter = DepotAdapter.this;

            /**
             * Per-holder flag: this holder builds its chips only on its first bind.
             */
            boolean menuFilled = false;

            @BindView(R.id.depot_tab_genres_scroll)
            HorizontalScrollView mGenresScrollLayout;

            @BindView(R.id.depot_tab_area_scroll)
            HorizontalScrollView mAreaScrollLayout;

            @BindView(R.id.depot_tab_time_scroll)
            HorizontalScrollView mTimeScrollLayout;


            @BindView(R.id.depot_genres_layout)
            LinearLayout mGenresLayout;

            @BindView(R.id.depot_area_layout)
            LinearLayout mAreaLayout;

            @BindView(R.id.depot_time_layout)
            LinearLayout mTimeLayout;

            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            private void bindMenu() {
                int dH = DeviceUtils.dp2px(getBaseContext(), 13f);
                int dv = DeviceUtils.dp2px(getBaseContext(), 8f);
                // The first bind builds the menu-row chips into this holder's strips and registers
                // them in the menu-row maps. Later binds only realign the strips.
                if (!menuFilled) {
                    menuFilled = true;
                    for (Card c : genres) {
                        TextView textView = new TextView(getBaseContext());
                        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(14f);
                        textView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
                        textView.setGravity(Gravity.CENTER);

                        ViewCompat.setPaddingRelative(textView, dH, dv, dH, dv);
                        textView.setTag(R.id.genres_key, c.getId());
                        textView.setText(c.getTitle());
                        // Mirror of the header click: both copies of the old choice are deselected
                        // by the old key before genresKey changes, and then the header twin under
                        // the new key is selected.
                        textView.setOnClickListener(view -> {

                            if (genresKey != null && genreMenuViews.containsKey(genresKey)) {
                                genreMenuViews.get(genresKey).setSelected(false);
                            }

                            if (genresKey != null && genreViews.containsKey(genresKey)) {
                                genreViews.get(genresKey).setSelected(false);
                            }


                            view.setSelected(true);
                            genresKey = (String) view.getTag(R.id.genres_key);
                            if (genreViews.containsKey(genresKey)) {
                                genreViews.get(genresKey).setSelected(true);
                            }
                            genresName = ((TextView) view).getText().toString();
                            mGenresMenuRecycle.scrollTo(view.getLeft(), 0);
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);

                            needRefresh = false;
                            onRefresh();

                        });
                        // Preselects the chip matching the current genresKey. The listener
                        // receives this holder and the chip so that alignment can wait for layout.
                        if (c.getId().equals(genresKey)) {
                            textView.setSelected(true);
                            genresName = c.getTitle();
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(new GenresLayoutListener(this, textView));
                        }

                        genreMenuViews.put(c.getId(), textView);
                        mGenresLayout.addView(textView);
                    }

                    for (Card c : areas) {

                        TextView textView = new TextView(getBaseContext());
                        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(14f);
                        textView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
                        textView.setGravity(Gravity.CENTER);

                        ViewCompat.setPaddingRelative(textView, dH, dv, dH, dv);
                        textView.setTag(R.id.area_key, c.getTitle());
                        textView.setText(c.getTitle());
                        // Same two-map sync for areas, keyed by title.
                        textView.setOnClickListener(view -> {

                            if (areaName != null && areaMenuViews.containsKey(areaName)) {
                                areaMenuViews.get(areaName).setSelected(false);
                            }

                            if (areaName != null && areaViews.containsKey(areaName)) {
                                areaViews.get(areaName).setSelected(false);
                            }

                            view.setSelected(true);
                            areaName = ((TextView) view).getText().toString();

                            if (areaViews.containsKey(areaName)) {
                                areaViews.get(areaName).setSelected(true);
                            }

                            mAreaMenuRecycle.scrollTo(view.getLeft(), 0);
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);

                            needRefresh = false;
                            onRefresh();

                        });
                        if (c.getTitle().equals(areaName)) {
                            textView.setSelected(true);
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(new DepotAreaScrollListener(this, textView));
                        }
                        areaMenuViews.put(c.getTitle(), textView);
                        mAreaLayout.addView(textView);
                    }

                    for (Card c : times) {

                        TextView textView = new TextView(getBaseContext());
                        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(14f);
                        textView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
                        textView.setGravity(Gravity.CENTER);

                        ViewCompat.setPaddingRelative(textView, dH, dv, dH, dv);
                        textView.setTag(R.id.time_key, c.getTitle());
                        textView.setText(c.getTitle());
                        // Same two-map sync for times, keyed by title.
                        textView.setOnClickListener(view -> {

                            if (timeName != null && timeMenuViews.containsKey(timeName)) {
                                timeMenuViews.get(timeName).setSelected(false);
                            }

                            if (timeName != null && timeViews.containsKey(timeName)) {
                                timeViews.get(timeName).setSelected(false);
                            }
                            view.setSelected(true);
                            timeName = ((TextView) view).getText().toString();

                            if (timeViews.containsKey(timeName)) {
                                timeViews.get(timeName).setSelected(true);
                            }

                            mTimeMenuRecycle.scrollTo(view.getLeft(), 0);
                            if (swipeRefreshLayout != null)
                                swipeRefreshLayout.setRefreshing(true);

                            needRefresh = false;
                            onRefresh();

                        });

                        if (c.getTitle().equals(timeName)) {
                            textView.setSelected(true);
                            textView.getViewTreeObserver().addOnGlobalLayoutListener(new DepotTimeScrollListener(this, textView));
                        }
                        timeMenuViews.put(c.getTitle(), textView);
                        mTimeLayout.addView(textView);
                    }

                } else {
                    // After onRefresh clears menuBound, the first rebind only sets it back to
                    // true. From the next bind on, each strip scrolls to the left edge of its
                    // selected chip, and any strip whose key has no chip is skipped.
                    if (menuBound) {
                        if (genreMenuViews.containsKey(genresKey)) {
                            mGenresScrollLayout.scrollTo(genreMenuViews.get(genresKey).getLeft(), 0);
                        }
                        if (areaMenuViews.containsKey(areaName)) {
                            mAreaScrollLayout.scrollTo(areaMenuViews.get(areaName).getLeft(), 0);
                        }
                        if (timeMenuViews.containsKey(timeName)) {
                            mTimeScrollLayout.scrollTo(timeMenuViews.get(timeName).getLeft(), 0);
                        }
                    } else {
                        VideoDepotActivity.this.menuBound = true;
                    }
                }
            }
        }

        /**
         * Holder for the trailing item; it has no views to bind.
         */
        class MoreHolder extends RecyclerView.ViewHolder {
            public MoreHolder(View itemView) {
                super(itemView);
            }
        }

    }


}
