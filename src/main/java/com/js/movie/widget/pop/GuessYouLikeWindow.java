package com.js.movie.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.ApiFactory;
import com.app.movie.GuessYouLikeApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.js.movie.bean.LikeResult;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.ui.VideoDesActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢弹窗: the first video large, the others in a row below it; "换一批" asks for another set.
 */
public class GuessYouLikeWindow extends BasePopupWindow2 {

    @BindView(R.id.guess_like_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.guess_like_big_video)
    ImageView mIvBigVideo;
    @BindView(R.id.guess_like_big_des)
    TextView mTvBigDes;
    @BindView(R.id.guess_like_videos)
    RecyclerView mRecyclerView;

    final Context context;
    LikeResult likeResult;
    /**
     * True while a "换一批" request runs; the refresh icon spins until it is cleared.
     */
    boolean refreshing = false;
    private final VideoAdapter adapter = new VideoAdapter();

    public GuessYouLikeWindow(Context context, LikeResult likeResult) {
        super(context);
        this.context = context;
        this.likeResult = likeResult;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_guess_you_like, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new GuessYouLikeItemDecoration(this));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openVideoDes(adapter.getItem(position)));
        mRecyclerView.setAdapter(adapter);
        refreshView();
    }

    /**
     * Shows likeResult: its first video large, the rest in the row.
     */
    void refreshView() {
        List<SjVideo> videos = likeResult.getVideos();
        SjVideo bigVideo = videos.get(0);
        Glide.with(context).load(bigVideo.getImg_url()).into(mIvBigVideo);
        mTvBigDes.setText(bigVideo.getTitle());
        adapter.setNewData(new ArrayList<>(videos.subList(1, videos.size())));
    }

    void openBigVideoDes(View view) {
        openVideoDes(likeResult.getVideos().get(0));
    }

    private void openVideoDes(SjVideo video) {
        MobclickAgent.onEvent(context, "gus_pop_click_num");
        Intent intent = new Intent(context, VideoDesActivity.class);
        intent.putExtra("id", String.valueOf(video.getId()));
        intent.putExtra("index", video.getIndex());
        context.startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.guess_like_refresh_layout)
    void clickRefreshData() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setAnimationListener(new GuessYouLikeAnimationListener(this));
        mIvRefresh.startAnimation(rotate);
        ApiFactory.create(GuessYouLikeApi.class)
                .getGuessYouLike(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuessYouLikeObserver(this));
    }

    @OnClick(R.id.guess_like_close)
    void closePop() {
        dismiss();
    }

    private static class VideoAdapter extends BaseQuickAdapter<SjVideo, BaseViewHolder> {

        VideoAdapter() {
            super(R.layout.item_guess_you_like);
        }

        @Override
        protected void convert(BaseViewHolder helper, SjVideo item) {
            helper.setText(R.id.guess_like_item_title, item.getTitle());
            Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.guess_like_item_cover));
        }
    }
}
