/*
 * Shows one movie's details for the id passed in the launching intent. initData reads the id and
 * sets the collect icon from the local database. It then starts the loading animation and requests
 * the detail through CinemaApiManager on an IO thread, handing the result to a MovieDetailObserver
 * built with this activity. bindMovieInfo fills every view from a MovieItemInfo and records
 * movieStatus, which decides whether the sell button opens CinemaPlanActivity. The collect button
 * keeps the collected flag, its icon and the database row in step, and announces each change on
 * EventBus.
 */
package com.js.movie.cinema.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.CinemaApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.js.movie.cinema.bean.MovieItemInfo;
import com.js.movie.cinema.bean.SubscribeInfo;
import com.js.movie.db.bean.DbMovieInfo;
import com.js.movie.db.help.DbMovieHelp;
import com.js.movie.ui.BaseActivity;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MovieDetailActivity extends BaseActivity {

    /**
     * The same key is used to read the incoming id and to pass it on to CinemaPlanActivity.
     */
    public static String EXTRA_MOVIE_ID = "movie_id";

    public static String EXTRA_MOVIE_NAME = "movie_name";

    @BindView(R.id.top_imgae)
    ImageView topImgae;

    @BindView(R.id.movie_image)
    ImageView movieImage;

    @BindView(R.id.movie_title)
    TextView movieTitle;

    @BindView(R.id.grade_num)
    TextView gradeNum;

    @BindView(R.id.star5)
    ImageView star5;

    @BindView(R.id.star4)
    ImageView star4;

    @BindView(R.id.star3)
    ImageView star3;

    @BindView(R.id.star2)
    ImageView star2;

    @BindView(R.id.star1)
    ImageView star1;

    @BindView(R.id.movie_title_layout)
    RelativeLayout movieTitleLayout;

    @BindView(R.id.on_show_time)
    TextView onShowTime;

    @BindView(R.id.collect_image)
    ImageView collectImage;

    @BindView(R.id.rank_tv)
    TextView rankTv;

    @BindView(R.id.today_box_office_tv)
    TextView todayBoxOfficeTv;

    @BindView(R.id.total_box_office_tv)
    TextView totalBoxOfficeTv;

    @BindView(R.id.data_layout)
    LinearLayout dataLayout;

    @BindView(R.id.data_title_layout)
    LinearLayout dataTitleLayout;

    @BindView(R.id.synopsis_title)
    TextView synopsisTitle;

    @BindView(R.id.synopsis_content)
    TextView synopsisContent;

    @BindView(R.id.back_layout)
    RelativeLayout backLayout;

    @BindView(R.id.sell_status)
    TextView sellStatus;

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;

    @BindView(R.id.iv_loading)
    ImageView mLoadingView;

    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    @BindView(R.id.tag_tv)
    TextView tagTv;

    /**
     * Source of the title passed to CinemaPlanActivity and of the fields copied into a collection
     * record.
     */
    MovieItemInfo movieInfo;

    /**
     * Mirrors whether the database holds movieId; onCollect flips it together with the icon and
     * the database row.
     */
    private boolean collected;

    /**
     * Set in bindMovieInfo: 1 is on sale and 2 is presale, and both enable the sell button. Before
     * any bind it stays 0, so a tap does nothing.
     */
    private int movieStatus;

    private RequestOptions requestOptions;

    private int movieId;

    private String movieName;

    @Override
    protected void initData() {
        // Shared placeholder for both Glide loads; it is built before loadMovie so it exists when
        // binding happens.
        requestOptions = new RequestOptions().placeholder(R.drawable.ic_video_default_horizontal);

        // Defaults to -1 when the extra is missing, and that value is used unchanged for the
        // database lookup and the request.
        movieId = getIntent().getIntExtra(EXTRA_MOVIE_ID, -1);

        // Read from the local database before the network reply, so the icon is correct
        // immediately.
        collected = DbMovieHelp.HELP.isSavedMovie(movieId);

        collectImage.setImageResource(collected ? R.drawable.icon_collection01_hover : R.drawable.icon_collection01);

        Drawable mDrawable = mLoadingView.getBackground();
        // The loading background is animated only if it is an AnimationDrawable; any other
        // drawable stays static.
        if (mDrawable instanceof AnimationDrawable) {
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mDrawable;
            mAnimationDrawable.start();
        }
        loadMovie(movieId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.cinema_activity_movie_detail;
    }

    /**
     * Sends the on-screen back arrow through onBackPressed so it acts like the system back key.
     */
    @OnClick(R.id.back_layout)
    void OnBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.sell_status)
    void toCinemaPlan(View view) {
        // Only statuses 1 and 2 open the schedule screen; the id and title go under the same extra
        // keys this activity reads.
        if (movieStatus == 1 || movieStatus == 2) {
            Intent intent = new Intent(this, CinemaPlanActivity.class);
            intent.putExtra(EXTRA_MOVIE_ID, movieId);
            intent.putExtra(EXTRA_MOVIE_NAME, movieInfo.getMovieTitle());
            startActivity(intent);
        }

    }

    /**
     * Toggles the collection. Adding stores a snapshot of id, title, status, score and image, and
     * removing deletes by movieId.
     */
    @OnClick(R.id.collect_image)
    void onCollect(View view) {
        if (collected) {
            collectImage.setImageResource(R.drawable.icon_collection01);
            DbMovieHelp.HELP.delete(movieId);
            collected = false;
        } else {
            collectImage.setImageResource(R.drawable.icon_collection01_hover);
            DbMovieInfo info = new DbMovieInfo();
            info.setMovieId(movieInfo.getMovieId());
            info.setMovieTitle(movieInfo.getMovieTitle());
            info.setMovieStatus(movieInfo.getMovieStatus());
            info.setMovieScore(movieInfo.getMovieScore());
            info.setMovieImg(movieInfo.getMovieImg());
            DbMovieHelp.HELP.add(info);
            collected = true;
        }

        // Posted after both adding and removing, so any SubscribeInfo subscriber learns that the
        // collection changed.
        SubscribeInfo info = new SubscribeInfo();
        info.setSubcribeType(1);
        EventBus.getDefault().post(info);
    }


    /**
     * Tapping the loading area retries the request, but only when the network check passes;
     * otherwise a toast is shown.
     */
    @OnClick(R.id.ll_loading)
    public void ll_loading(View view) {
        //判断网络是否可用
        if (NetworkUtils2.isNetworkAvailable(this))
            loadMovie(movieId);
        else
            ToastUtils.show(this, "网络连接不可用");
    }

    /**
     * Runs the request on an IO thread and delivers the result on the main thread, so the observer
     * can touch views.
     */
    private void loadMovie(int movieId) {
        CinemaApiManager.getInstance()
                .getService()
                .getMovieDetail(movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MovieDetailObserver(this));
    }


    void bindMovieInfo(MovieItemInfo movieItemInfo) {
        movieName = movieItemInfo.getMovieTitle();
        Glide.with(context)
                .load(movieItemInfo.getMovieBackgroudImg())
                .apply(requestOptions)
                .into(topImgae);
        Glide.with(context)
                .load(movieItemInfo.getMovieImg())
                .apply(requestOptions)
                .into(movieImage);

        movieTitle.setText(movieItemInfo.getMovieTitle());
        // Normalises the score so showStars can always parse it: empty, unparseable or negative
        // text becomes "0". For example, "8.6" stays and "-1" becomes "0".
        String score = movieItemInfo.getMovieScore();
        if (!TextUtils.isEmpty(score)) {
            try {
                double s = Double.parseDouble(score);
                // Written as !(s >= 0) rather than s < 0 so that NaN, for which every comparison
                // is false, also becomes "0".
                if (!(s >= 0)) {
                    score = "0";
                }
            } catch (Exception e) {
                score = "0";
            }
        } else {
            score = "0";

        }

        gradeNum.setText(score);
        showStars(score);
        onShowTime.setText("上映：" + formatDate(movieItemInfo.getMoviePublic()));
        // A missing or non-positive rank shows "--".
        if (movieItemInfo.getRank() != null && movieItemInfo.getRank() > 0)
            rankTv.setText(movieItemInfo.getRank() + "");
        else
            rankTv.setText("--");

        // Empty box office shows "--". A value without a unit gets the default unit label, so
        // "1234" with unit "X" shows "1234(X)" and without a unit shows "1234" plus the default
        // label.
        if (TextUtils.isEmpty(movieItemInfo.getTodayBoxOffice())) {
            todayBoxOfficeTv.setText("--");
        } else {
            if (TextUtils.isEmpty(movieItemInfo.getTodayBoxOfficeUnit())) {
                todayBoxOfficeTv.setText(movieItemInfo.getTodayBoxOffice() + "(万)" );
            } else {
                todayBoxOfficeTv.setText(movieItemInfo.getTodayBoxOffice() + "(" + movieItemInfo.getTodayBoxOfficeUnit() + ")");

            }
        }
        if (TextUtils.isEmpty(movieItemInfo.getTotalBoxOffice())) {
            totalBoxOfficeTv.setText("--");
        } else {
            if (TextUtils.isEmpty(movieItemInfo.getTotalBoxOfficeUnit())) {
                totalBoxOfficeTv.setText(movieItemInfo.getTotalBoxOffice() + "(万)" );

            } else {
                totalBoxOfficeTv.setText(movieItemInfo.getTotalBoxOffice() + "(" + movieItemInfo.getTotalBoxOfficeUnit() + ")");

            }
        }

        synopsisContent.setText(movieItemInfo.getMovieDes() == null ? "" : movieItemInfo.getMovieDes());

        // Stored for toCinemaPlan; the branch below picks the button text and background from the
        // same status.
        movieStatus = movieItemInfo.getMovieStatus();
        if (movieItemInfo.getMovieStatus() == 1) {
            sellStatus.setText(getString(R.string.in_sell));
            sellStatus.setBackgroundResource(R.drawable.cinema_bg_pink_sell);
        } else if (movieItemInfo.getMovieStatus() == 2) {
            sellStatus.setText(getString(R.string.advance_sell));
            sellStatus.setBackgroundResource(R.drawable.cinema_bg_yellow_sell);
        } else {
            sellStatus.setText(getString(R.string.no_sell));
            sellStatus.setBackgroundResource(R.drawable.cinema_bg_blue_sell);
        }

        // Joins tags with "、", so ["A","B","C"] shows "A、B、C"; a null or empty list clears the
        // text.
        if (movieItemInfo.getMovieTags() != null && movieItemInfo.getMovieTags().size() > 0) {
            String tag = "";
            for (int i = 0; i < movieItemInfo.getMovieTags().size(); i++) {
                if (i == 0) {
                    tag = movieItemInfo.getMovieTags().get(i);
                }else {
                    tag = tag +"、"+movieItemInfo.getMovieTags().get(i);
                }
            }

            tagTv.setText(tag);

        } else {
            tagTv.setText("");
        }
    }


    /**
     * Resets all five stars first so a rebind with a lower score leaves no old highlights. The
     * 10-point score is halved and truncated: 7.9 gives 3, lighting stars 1 to 3, and 10 lights
     * all five. It expects parseable text, which bindMovieInfo guarantees.
     */
    private void showStars(String score) {
        star1.setImageResource(R.drawable.icon_star);
        star2.setImageResource(R.drawable.icon_star);
        star3.setImageResource(R.drawable.icon_star);
        star4.setImageResource(R.drawable.icon_star);
        star5.setImageResource(R.drawable.icon_star);

        int simpleScore = 0;

        if (!TextUtils.isEmpty(score)) {
            simpleScore = (int) (Double.parseDouble(score) / 2);
        }
        if (simpleScore > 0)
            star1.setImageResource(R.drawable.icon_star_hover);
        if (simpleScore > 1)
            star2.setImageResource(R.drawable.icon_star_hover);
        if (simpleScore > 2)
            star3.setImageResource(R.drawable.icon_star_hover);
        if (simpleScore > 3)
            star4.setImageResource(R.drawable.icon_star_hover);
        if (simpleScore > 4)
            star5.setImageResource(R.drawable.icon_star_hover);
    }

    /**
     * Parses yyyy-MM-dd and reformats it with year, month and day markers. Null or empty input
     * gives "", and text that fails to parse is returned unchanged. Parsing starts at the
     * beginning and may stop early, so trailing text such as a time is dropped.
     */
    private String formatDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr))
            return "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = simpleDateFormat.parse(dateStr);
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            return simpleDateFormat.format(d);
        } catch (ParseException e) {
            return dateStr;
        }
    }
}
