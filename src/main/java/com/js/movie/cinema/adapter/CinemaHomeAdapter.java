package com.js.movie.cinema.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.movie.R;
import com.js.movie.cinema.bean.CinemaHomeInfo;
import com.js.movie.cinema.bean.CinemaInfo;
import com.js.movie.cinema.bean.SlideInfo;
import com.js.movie.cinema.ui.MovieDetailActivity;
import com.js.movie.cinema.ui.TheaterDesActivity;
import com.js.movie.util.DeviceUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type cinema home list, built like MovieHomeAdapter: 1 banner of films, 2 the cinemas of
 * the city, 3 empty, 4 empty below a banner.
 */
public class CinemaHomeAdapter extends BaseMultiItemQuickAdapter<CinemaHomeInfo, BaseViewHolder> {

    private Activity activity;
    RequestOptions options = new RequestOptions().centerCrop();

    public CinemaHomeAdapter(Activity activity, List<CinemaHomeInfo> data) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.cinema_home_rec_item_banner);
        addItemType(2, R.layout.cinema_movie_item_hot_video);
        addItemType(3, R.layout.cinema_item_search_fragment_empty);
        addItemType(4, R.layout.cinema_item_search_fragment_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, CinemaHomeInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                Banner banner = helper.getView(R.id.fg_rec_advert_item_banner);
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                params.width = DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(activity, 26f);
                params.height = params.width * 164 / 350;
                banner.setLayoutParams(params);
                List<String> images = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (SlideInfo slideInfo : item.getSlideList()) {
                    images.add(slideInfo.getMovieImg());
                    titles.add(slideInfo.getMovieTitle());
                }
                banner.setBannerStyle(5);
                banner.setBannerTitles(titles);
                banner.setImages(images);
                banner.setDefaultPicResId(R.drawable.ic_video_default_horizontal);
                banner.setOffscreenPageLimit(images.size() + 1);
                banner.setOnBannerListener((view, position) -> {
                    Intent intent = new Intent(mContext, MovieDetailActivity.class);
                    intent.putExtra(MovieDetailActivity.EXTRA_MOVIE_ID, item.getSlideList().get(position).getMovieId());
                    mContext.startActivity(intent);
                });
                banner.setImageLoader(new ImageLoaderInterface<ImageView>() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).apply(options).into(imageView);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        return new ImageView(context);
                    }
                });
                banner.start();
                banner.setPageTransformer(true, new CinemaHomePageTransformer(this));
                break;
            case 2:
                RecyclerView recyclerView = helper.getView(R.id.rv_video_data);
                CinemaListAdapter adapter = new CinemaListAdapter(0);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(item.getCinameList());
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    CinemaInfo cinemaInfo = item.getCinameList().get(position);
                    Intent intent = new Intent(mContext, TheaterDesActivity.class);
                    intent.putExtra(TheaterDesActivity.cinemaIdKey, cinemaInfo.getCinameId());
                    intent.putExtra(TheaterDesActivity.cinemaDataKey, cinemaInfo);
                    mContext.startActivity(intent);
                });
                break;
            case 3:
            case 4:
                helper.setImageResource(R.id.air_image, R.drawable.icon_air_2).setText(R.id.item_search_fragment_tv, mContext.getString(R.string.no_cinema));
                break;
        }
    }
}
