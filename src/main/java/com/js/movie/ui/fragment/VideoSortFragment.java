package com.js.movie.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.ApiFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.RankApi;
import com.bumptech.glide.Glide;
import com.js.movie.bean.WebCardInfo;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.ui.VideoDesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking of the sort screen: its videos, 15 a page, ranked from 1; pull to refresh, and the
 * next page once the last row shows.
 */
public class VideoSortFragment extends BaseFragment {

    @BindView(R.id.sort_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sort_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    View mLLLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    TextView mIvLoadingName;
    AnimationDrawable loadingAnimation;

    DiscoverAdapter discoverAdapter = new DiscoverAdapter();
    boolean loading = false;
    boolean loadingMore = false;
    boolean noMoreData = false;

    private int cardId;

    public static Fragment newInstance(WebCardInfo card, int position) {
        VideoSortFragment fragment = new VideoSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", card.getId());
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_video_sort;
    }

    @Override
    protected void initView() {
        cardId = getArguments().getInt("id");
        loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0 && manager.findLastVisibleItemPosition() >= discoverAdapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadVideos(1));
        mLLLoading.setOnClickListener(v -> {
            mLLLoading.setClickable(false);
            mIvLoadingName.setText(getString(R.string.per_load_data));
            loadVideos(1);
        });
        loadVideos(1);
    }

    final void loadMore() {
        if (loading || loadingMore || noMoreData) {
            return;
        }
        loadingMore = true;
        discoverAdapter.notifyItemChanged(discoverAdapter.getItemCount() - 1);
        loadVideos((discoverAdapter.videos.size() + 14) / 15 + 1);
    }

    private void loadVideos(int page) {
        if (page == 1) {
            loading = true;
            noMoreData = false;
        }
        ApiFactory.create(RankApi.class).getRankVideos(cardId, page, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeScope())
                .subscribe(new VideoSortObserver(this));
    }

    /**
     * The ranked videos and, last, a row that tells whether more are loading.
     */
    class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<SjVideo> videos = new ArrayList<>();

        void setData(List<SjVideo> list) {
            videos.clear();
            if (list != null) {
                videos.addAll(list);
            }
            notifyDataSetChanged();
        }

        void addData(List<SjVideo> list) {
            if (list != null && list.size() > 0) {
                int start = videos.size();
                videos.addAll(list);
                notifyItemRangeInserted(start, list.size());
            }
            notifyItemChanged(getItemCount() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == videos.size() ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.fg_rec_item_video_more, parent, false)) {
                };
            }
            return new VideoViewHolder(inflater.inflate(R.layout.item_video_sort, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).bind(videos.get(position), position);
            } else {
                TextView more = holder.itemView.findViewById(R.id.fg_home_item_more_text);
                more.setText(noMoreData ? getString(R.string.no_more_data)
                        : loadingMore ? getString(R.string.per_load_data) : "");
            }
        }

        @Override
        public int getItemCount() {
            return videos.size() + 1;
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_item_rank)
        TextView mRank;
        @BindView(R.id.sort_item_cover)
        ImageView mCover;
        @BindView(R.id.sort_item_title)
        TextView mTitle;
        @BindView(R.id.sort_item_des)
        TextView mDes;
        @BindView(R.id.sort_item_score)
        TextView mScore;

        SjVideo video;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(SjVideo video, int position) {
            this.video = video;
            mRank.setText(String.valueOf(position + 1));
            mTitle.setText(video.getTitle());
            mDes.setText(video.getActor());
            mScore.setText(video.getScore());
            Glide.with(itemView.getContext()).load(video.getV_img_url()).into(mCover);
        }

        /**
         * Opens the video's detail page.
         */
        void goWebPage(View view) {
            Intent intent = new Intent(getActivity(), VideoDesActivity.class);
            intent.putExtra("id", String.valueOf(video.getId()));
            intent.putExtra("index", video.getIndex());
            startActivity(intent);
        }
    }
}
