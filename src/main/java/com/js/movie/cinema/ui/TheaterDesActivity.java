/*
 * Shows one cinema's details with a carousel of its movies and, for the movie in focus, a pager of
 * scenes titled by date, each listing showtimes. initView reads the cinema id and serialized
 * CinemaInfo from the intent, sets the favourite icon from the local database, starts the loading
 * animation and wires both pagers before calling loadData. loadData fetches TheaterInfo for
 * cinemaId on the io scheduler and delivers it on the main thread to a TheaterInfoSubscriber built
 * on this activity. showTheater fills the header and movie carousel, and showMovie fills the movie
 * text and rebuilds the scene pager.
 */
package com.js.movie.cinema.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.app.movie.CinemaApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.js.movie.cinema.bean.SceneInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.cinema.bean.TheaterInfo;
import com.js.movie.cinema.bean.TimeInfo;
import com.js.movie.db.bean.DbCinemaInfo;
import com.js.movie.db.help.DbCinemaHelp;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.tab.YJTabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TheaterDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_theater_title)
    TextView tv_theater_title;
    @BindView(R.id.tv_theater_address)
    TextView tv_theater_address;
    @BindView(R.id.tv_movie_title)
    TextView tv_movie_title;
    @BindView(R.id.tv_movie_score)
    TextView tv_movie_score;
    @BindView(R.id.tv_movie_brief)
    TextView tv_movie_brief;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.air_layout)
    RelativeLayout airLayout;
    @BindView(R.id.iv_connect)
    ImageView ivConnect;

    @BindView(2131493207)
    YJTabLayout mTabLayout;
    @BindView(2131494347)
    ViewPager mViewPager;
    @BindView(2131493498)
    ImageView mLoadingView;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.tv_error)
    TextView mErrorText;

    /**
     * Public keys for the intent extras read in initView; a missing id yields -1.
     */
    public static String cinemaIdKey = "cinema_id";
    public static String cinemaDataKey = "cinema_data";

    private CinemaInfo cinemaInfo;
    private int cinemaId;

    /**
     * Starts from the database state for cinemaId and is flipped by onConnect together with the
     * icon.
     */
    private boolean isCollected;

    private CinemaInfo loadedCinemaInfo;

    @Override
    protected void initView() {
        cinemaInfo = (CinemaInfo) getIntent().getSerializableExtra(cinemaDataKey);
        cinemaId = getIntent().getIntExtra(cinemaIdKey,-1);

        isCollected = DbCinemaHelp.HELP.isSavedCinema(cinemaId);


        ivConnect.setImageResource(isCollected ? R.drawable.icon_collection01_hover : R.drawable.icon_collection01);

        Drawable drawable = mLoadingView.getBackground();
        // Only an AnimationDrawable background is started; any other background is left static.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        viewPager.setPageTransformer(true, new TheaterPageTransformer(this));
        viewPager.addOnPageChangeListener(new TheaterPageChangeListener(this));
        // Keeps up to five pages on each side of the current movie attached, so neighbouring pages
        // stay built while swiping.
        viewPager.setOffscreenPageLimit(5);

        mTabLayout.setupWithViewPager(mViewPager);

        loadData();
    }

    private void loadData() {
        CinemaApiManager.getInstance().getCinemaApi()
                .getTheaterInfo(cinemaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TheaterInfoSubscriber(this));
    }

    void showTheater(TheaterInfo theaterInfo) {
        // save loaded cinema

        loadedCinemaInfo = theaterInfo.getCinameInfo();

        CinemaInfo cinemaInfo = theaterInfo.getCinameInfo();
        if (cinemaInfo != null) {
            tv_title.setText(cinemaInfo.getCinameTitle());
            tv_theater_address.setText(cinemaInfo.getCinameAdress());
            tv_theater_title.setText(cinemaInfo.getCinameTitle());
        }

        // movieList is also read by onClickViewPage, which ignores taps until this list is set and
        // non-empty.
        movieList = theaterInfo.getMovieList();
        if (movieList.size() > 0) {

            viewPager.setAdapter(new TheaterPagerAdapter(this));
            // Starts on the middle movie: with 5 movies item 2 is shown, with 4 also item 2, with
            // 1 item 0.
            viewPager.setCurrentItem(movieList.size() / 2);
            // Page 0 is current already, so a single movie gets no page change and is shown here.
            if (movieList.size() == 1) {
                showMovie(movieList.get(0));
            }
        }
    }

    List<MovieItemInfo> movieList;

    void showMovie(MovieItemInfo movieItemInfo) {
        if (movieItemInfo == null) {
            return;
        }

        tv_movie_title.setText(movieItemInfo.getMovieTitle());

        // The score falls back to "0" when empty, negative or unparseable: "8.5" stays "8.5", "-1"
        // becomes "0", and "n/a" throws and leaves "0".
        String score = "0";
        String tmpScore = movieItemInfo.getMovieScore();
        if (!TextUtils.isEmpty(tmpScore)) {
            try {
                score = Double.parseDouble(tmpScore) >= 0 ? tmpScore : "0";
            } catch (Exception e) {
            }
        }

        tv_movie_score.setText(score);

        // Only the first tag is shown; without tags the fixed default 动作 (action) is used, and the
        // brief reads duration | tag | staring.
        String tags = "动作";
        List<String> genre = movieItemInfo.getMovieTags();

        if (genre != null && genre.size() > 0) {
            tags = genre.get(0);
        }
        tv_movie_brief.setText(movieItemInfo.getMovieDuration() + " | "
                + tags + " | " + movieItemInfo.getMovieStaring());

        List<SceneInfo> scenes = movieItemInfo.getScenes();
        // With no scenes the method returns before touching the scene pager, so the previous
        // movie's scene pages stay on screen.
        if (scenes == null || scenes.size() == 0) {
            return;
        }
        // The adapter is created once and then reused; setting it on the pager again rebuilds the
        // pages, because PagerAdapter's default getItemPosition reports existing pages unchanged
        // and notifyDataSetChanged alone would keep the old time lists.
        if (scenePagerAdapter == null) {
            scenePagerAdapter = new ScenePagerAdapter();
            scenePagerAdapter.setScenes(scenes);
            mViewPager.setAdapter(scenePagerAdapter);
        } else {
            scenePagerAdapter.setScenes(scenes);
            mViewPager.setAdapter(scenePagerAdapter);
            scenePagerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_theater_des;
    }

    @OnClick(2131494000)
    void OnBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.iv_connect)
    void onConnect() {
        // Removal goes by the intent's cinemaId, while adding copies fields from the CinemaInfo
        // passed in the intent, not from the loaded data.
        if (isCollected) {
            ivConnect.setImageResource(R.drawable.icon_collection01);
            DbCinemaHelp.HELP.delete(cinemaId);

            isCollected = false;
        } else {
            ivConnect.setImageResource(R.drawable.icon_collection01_hover);

            DbCinemaInfo dbCinemaInfo = new DbCinemaInfo();
            dbCinemaInfo.setCinameId(cinemaInfo.getCinameId());
            dbCinemaInfo.setCinameTitle(cinemaInfo.getCinameTitle());
            dbCinemaInfo.setCinameAdress(cinemaInfo.getCinameAdress());
            dbCinemaInfo.setLowestPrice(cinemaInfo.getLowestPrice());
            // Open times are stored as a JSON string made by Gson, since the record's setter takes
            // a single string.
            String openTimes = new Gson().toJson(cinemaInfo.getOpenTimes());
            dbCinemaInfo.setOpenTimes(openTimes);

            DbCinemaHelp.HELP.add(dbCinemaInfo);

            isCollected = true;
        }

        // Posted after both adding and removing, with subscribe type 2, so any subscriber on the
        // default bus is notified of either change.
        SubscribeInfo subscribeInfo = new SubscribeInfo();
        subscribeInfo.setSubcribeType(2);
        EventBus.getDefault().post(subscribeInfo);
    }

    @OnClick(R.id.ll_loading)
    public void ll_loading(View view) {
        // Tapping the loading area retries the request only when a network is available; otherwise
        // a toast says the connection is unavailable.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            loadData();
        } else {
            ToastUtils.show(this, "网络连接不可用");
        }
    }

    private ScenePagerAdapter scenePagerAdapter;//场次 viewPage

    class ScenePagerAdapter extends PagerAdapter {
        /**
         * Set before each setAdapter call; getCount and getPageTitle read it directly, so it must
         * not be null once the adapter is attached.
         */
        List<SceneInfo> scenes;

        public void setScenes(List<SceneInfo> scenes) {
            this.scenes = scenes;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return scenes.get(position).getDate();
        }

        @Override
        public int getCount() {
            return scenes.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Each page is a fresh vertical RecyclerView of that scene's times, added to the container
         * and returned as its own key, which is why isViewFromObject compares by identity and
         * destroyItem removes the key as a View.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            final SceneInfo sceneInfo = scenes.get(position);

            RecyclerView recyclerViewTime = new RecyclerView(TheaterDesActivity.this.context);
            recyclerViewTime.setLayoutManager(new LinearLayoutManager(TheaterDesActivity.this.context,LinearLayoutManager.VERTICAL,false));
            TimeAdapter timeAdapter = new TimeAdapter();
            List<TimeInfo> timeInfos = sceneInfo.getTimes();
            timeAdapter.setNewData(timeInfos);
            recyclerViewTime.setAdapter(timeAdapter);
            container.addView(recyclerViewTime);

            return recyclerViewTime;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    class TimeAdapter extends BaseQuickAdapter<TimeInfo,BaseViewHolder> {

        public TimeAdapter() {
            super(R.layout.cinema_item_scene_info );
        }

        @Override
        protected void convert(BaseViewHolder helper, final TimeInfo item) {

            helper.setText(R.id.tv_movie_time_start,item.getStart_time());
            helper.setText(R.id.tv_movie_time_end,item.getEnd_time());
            helper.setText(R.id.tv_movie_type,item.getType());
            helper.setText(R.id.tv_movie_position,item.getOffice());
            // Prices below 20, empty or unparseable show as "--": "35" gives 35元, while "12" and
            // "abc" give --元.
            String price = "--";
            String tmpPrice = item.getPrice();
            if (!TextUtils.isEmpty(tmpPrice)) {
                try {
                    price = Double.parseDouble(tmpPrice) >= 20 ? tmpPrice : "--";
                } catch (Exception e) {
                    price = "--";
                }

            }
            helper.setText(R.id.tv_movie_price,price + "元");

            // Status 1 shows 售票中 (on sale), 2 shows 预售 (presale), and any other value shows 停售
            // (sales stopped).
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_movie_status,"售票中");
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.tv_movie_status,"预售");
            } else {
                helper.setText(R.id.tv_movie_status,"停售");
            }

        }
    }

    /**
     * Centre index for the side-page taps in onClickViewPage.
     */
    int currentPage;

    @OnClick({R.id.v_page_1, R.id.v_page_2, R.id.v_page_3, R.id.v_page_4})
    void onClickViewPage(View view) {
        if (movieList == null || movieList.size() == 0) {
            return;
        }

        // Each of the four views maps to an offset from currentPage of -2, -1, +1 or +2; with
        // currentPage 3 and 5 movies, v_page_1 selects 1, and v_page_4 gives 5, which is out of
        // range and ignored.
        int pagePosition = -1;
        switch (view.getId()) {
            case R.id.v_page_1:
                pagePosition = currentPage - 2;
                break;

            case R.id.v_page_2:
                pagePosition = currentPage - 1;
                break;

            case R.id.v_page_3:
                pagePosition = currentPage + 1;
                break;

            case R.id.v_page_4:
                pagePosition = currentPage + 2;
                break;
        }

        if (pagePosition >= 0 && movieList.size() > pagePosition) {
            viewPager.setCurrentItem(pagePosition);
        }
    }
}
