/*
 * Binds a multi-type home list. Each item's view type selects a layout registered in the
 * constructor, and convert fills it with one of three things: a banner of slides sized to the
 * screen width, a two-column movie grid backed by a nested MovieListAdapter, or an empty-state
 * image and text. Taps on a banner slide or a grid cell start MovieDetailActivity with that
 * movie's id. Banner images load through Glide with the shared centerCrop options, and the banner
 * pages are scaled by MovieHomePageTransformer.
 */
package com.js.movie.cinema.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.cinema.bean.MovieHomeInfo;
import com.js.movie.cinema.bean.SlideInfo;
import com.js.movie.cinema.ui.MovieDetailActivity;
import com.js.movie.util.DeviceUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class MovieHomeAdapter extends BaseMultiItemQuickAdapter<MovieHomeInfo, BaseViewHolder> {

    /**
     * Used only as the Context for dp-to-pixel conversion; the other calls use the base adapter's
     * mContext.
     */
    private Activity activity;
    /**
     * Shared by every banner image load in this adapter.
     */
    RequestOptions options = new RequestOptions().centerCrop();

    public MovieHomeAdapter(Activity activity,List<MovieHomeInfo> data) {
        super(data);
        this.activity=activity;
        // 1: banner, 2: hot movies, 3: empty, 4: empty with full-screen height
        addItemType(1, R.layout.cinema_home_rec_item_banner);
        addItemType(2, R.layout.cinema_movie_item_hot_video);
        // Types 3 and 4 use the same layout; convert differs only by also resizing the type 4
        // container.
        addItemType(3, R.layout.cinema_item_search_fragment_empty);
        addItemType(4, R.layout.cinema_item_search_fragment_empty);
    }


    @Override
    protected void convert(BaseViewHolder helper, MovieHomeInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                Banner banner = (Banner) helper.getView(R.id.fg_rec_advert_item_banner);
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                // The banner spans the screen width minus 26dp of margin.
                params.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(activity, 26f);
                // Keeps a 350:164 width-to-height ratio with integer truncation. Example: width
                // 700px gives 700 * 164 / 350 = 328px.
                params.height = params.width * 164 / 350;
                banner.setLayoutParams(params);
                List<String> images = new ArrayList<>();
                List<String> banner_titles = new ArrayList<>();
                List<SlideInfo> slides = new ArrayList<>();
                // Null slides are skipped in all three lists at once. This keeps images, titles
                // and slides index-aligned, which the click listener relies on when it calls
                // slides.get(position).
                for (SlideInfo slideInfo : item.getSlideList()) {
                    if (slideInfo == null) continue;
                    slides.add(slideInfo);
                    images.add(slideInfo.getMovieImg());
                    banner_titles.add(slideInfo.getMovieTitle());
                }
                banner.setBannerStyle(5);
                //设置图片集合
                banner.setBannerTitles(banner_titles);
                banner.setImages(images);
                banner.setDefaultPicResId(R.drawable.ic_video_default_horizontal);
                banner.setOffscreenPageLimit(images.size() + 1);
                // The click position indexes slides, so the id comes from the slide whose image
                // was tapped.
                banner.setOnBannerListener((view, position) -> {
                    Intent i=new Intent(mContext, MovieDetailActivity.class);
                    i.putExtra(MovieDetailActivity.EXTRA_MOVIE_ID,slides.get(position).getMovieId());
                    mContext.startActivity(i);
                });
                banner.setImageLoader(new ImageLoaderInterface<ImageView>() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The path is the slide's image string collected above.
                        Glide.with(context).load(path).apply(options).into(imageView);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        return new ImageView(context);
                    }
                });
                banner.start();
                banner.setPageTransformer(true, new MovieHomePageTransformer(this));
                break;
            case 2:
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_video_data);
                // A fresh adapter is built on every bind. Mode 4 is not 2, so MovieListAdapter
                // hides the collect button in these cells.
                MovieListAdapter adapter = new MovieListAdapter(mContext,4);
                // Two columns scrolling vertically, not reversed.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                if (adapter.getData() != null) adapter.getData().clear();
                // The grid shows the item's own movie list, so grid positions match indices in
                // item.getMovieList().
                adapter.setNewData(item.getMovieList());
                adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
                    Intent i=new Intent(mContext, MovieDetailActivity.class);
                    // Reads the id from the same list given to setNewData, so position maps to the
                    // tapped cell's movie.
                    i.putExtra(MovieDetailActivity.EXTRA_MOVIE_ID, item.getMovieList().get(position).getMovieId());
                    mContext.startActivity(i);
                });
                break;
            case 3:
            case 4:
                // Both empty types show the same image and the no_bug_movie text; setImageResource
                // returns the helper, so the calls chain.
                helper.setImageResource(R.id.air_image, R.drawable.icon_air_2).setText(R.id.item_search_fragment_tv, mContext.getString(R.string.no_bug_movie));
                if(helper.getItemViewType()== 4){
                    RelativeLayout mAirLayout=(RelativeLayout) helper.getView(R.id.air_layout);
                    ViewGroup.LayoutParams params1 = mAirLayout.getLayoutParams();
                    // Example: a 1920px-tall screen at density 3 gives 1920 - 900 = 1020px of
                    // height.
                    params1.height = DeviceUtils.getScreenHeight(mContext) - DeviceUtils.dp2px(activity, 300f);
                    mAirLayout.setLayoutParams(params1);
                }
                break;
        }
    }
}
