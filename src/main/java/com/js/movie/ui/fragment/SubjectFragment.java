/*
 * Shows a paged, pull-to-refresh list of subject videos for one card id taken from the arguments,
 * with an overlay for loading, offline and empty states. The first load waits until the fragment
 * is both visible and resumed, and runs once. requestPage allows one request at a time and hands
 * the response to SubjectObserver. The fields refreshing, loadingMore, noMoreData and requesting
 * are read by onRefresh and onLoadMore and by the footer holder. SubjectAdapter keeps a
 * placeholder item at the end of its list, drawn as a footer that shows the load-more state.
 */
package com.js.movie.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.R;
import com.js.movie.bean.subject.SjList;
import com.js.movie.bean.subject.SjVideo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.movie.ApiFactory;
import com.app.movie.SubjectApi;
import com.app.movie.ImageOptions;
import com.js.movie.ui.SubjectDetailActivity;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.XRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener
{
    private Context context;
    @BindView(R.id.fg_subject_recycle_view)
    XRecycleView recyclerView;
    @BindView(R.id.fg_subject_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;

    private SubjectApi subjectApi;

    SubjectAdapter adapter;
    /**
     * Stays 0 when there are no arguments. It becomes -1 when the arguments lack card_id, and then
     * requestPage sends nothing.
     */
    private int cardId;
    /**
     * These are the showState codes. The unnamed code 0 means loading.
     */
    private final int stateNetworkError = 1;
    private final int stateEmpty = 2;
    /**
     * onLoadMore reads getCurrent_page from this, so it must hold a page before load-more can run.
     */
    SjList subjectList;
    /**
     * The footer text picks noMoreData first, then loadingMore, then the idle prompt.
     */
    boolean refreshing = false;
    boolean loadingMore = false;
    boolean noMoreData = false;
    boolean requesting = false;
    /**
     * Makes the first load happen once, whichever of onResume or setUserVisibleHint sees
     * visible-and-resumed first.
     */
    private boolean hasLoaded = false;

    public SubjectFragment()
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created here so it exists before any visibility callback can reach requestPage.
        subjectApi = ApiFactory.create(SubjectApi.class);
        if (getArguments() != null)
        {
            cardId = getArguments().getInt("card_id", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fg_subject_layout, container, false);
        // Fills the @BindView fields and attaches the overlay's reLoad click through
        // SubjectFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The recycler calls onLoadMore on this fragment.
        recyclerView.setLoadMoreListener(this);

        adapter = new SubjectAdapter();
        recyclerView.setAdapter(adapter);
        // The overlay shows at once, but the data itself is only requested once the fragment is
        // visible.
        showState(0);
    }


    /**
     * Always makes the overlay visible, then sets the image and text for the state. Unknown codes
     * only make it visible. The null check covers calls made before binding or after unbinding.
     */
    final void showState(int state)
    {
        if (mLoadingView != null)
        {
            mLoadingView.setVisibility(View.VISIBLE);
            switch (state)
            {
                case 0:
                    // An error state replaces this background with a static image. A later call
                    // with 0 then finds no AnimationDrawable and only updates the text, which is
                    // why the type is checked.
                    Drawable d = mLaodImg.getBackground();
                    if (d != null && d instanceof AnimationDrawable)
                    {
                        ((AnimationDrawable) d).start();
                    }
                    mLoadText.setText("数据加载中...");
                    break;
                case stateNetworkError:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    // 48dp is converted to pixels for the new image. requestLayout is needed
                    // because changing the params alone does not trigger a re-layout.
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48.0F);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48.0F);
                    mLaodImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case stateEmpty:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48.0F);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48.0F);
                    mLaodImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }

    final void hideLoading()
    {
        if (mLoadingView != null)
        {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This covers becoming visible before being resumed. setUserVisibleHint covers the reverse
        // order.
        if (getUserVisibleHint() && !hasLoaded)
        {
            hasLoaded = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change after the fragment is already resumed, so the load is also
        // triggered from here.
        if (isVisibleToUser && isResumed() && !hasLoaded)
        {
            hasLoaded = true;
            loadData();
        }
    }

    private void loadData()
    {
        // hasLoaded is already true, so a failed first attempt is retried only through reLoad or
        // pull-to-refresh.
        if (NetworkUtils2.isNetworkAvailable(getActivity()))
        {
            requestPage(0);
        } else
        {
            ToastUtils.show(getActivity(), "网络连接不可用");
            showState(stateNetworkError);
        }
    }

    @OnClick(R.id.ll_loading)
    void reLoad()
    {
        loadData();
    }

    /**
     * Drops the call when the API is not ready, the card id is negative, or a request is still in
     * flight. Each request also passes the fixed value 8.
     */
    private void requestPage(int page)
    {
        if (subjectApi == null || cardId < 0 || requesting)
        {
            return;
        }
        // Nothing in this class clears requesting. The response handler must reset it, or every
        // later page, refresh and retry is dropped.
        requesting = true;

        subjectApi.getSubjectList(getActivity(), page, cardId, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubjectObserver(SubjectFragment.this));
    }

    @Override
    public void onRefresh()
    {
        // When offline, the spinner must be stopped here because no request will finish it.
        if (!NetworkUtils2.isNetworkAvailable(getActivity()))
        {
            ToastUtils.show(getActivity(), "网络连接不可用");
            showState(stateNetworkError);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (refreshing)
        {
            return;
        }
        // A refresh starts over at page 0, so the end-of-data flag is cleared first.
        noMoreData = false;
        refreshing = true;
        requestPage(0);
    }

    @Override
    public void onLoadMore()
    {
        if (!NetworkUtils2.isNetworkAvailable(getActivity()))
        {
            ToastUtils.show(getActivity(), "网络连接不可用");
            return;
        }
        if (loadingMore || noMoreData)
        {
            return;
        }
        loadingMore = true;
        // The footer is rebound with a payload so bindMore shows the loading text without a full
        // rebind. This assumes the footer is the last item.
        recyclerView.setLoadMore(true);
        if (adapter != null)
        {
            adapter.notifyItemChanged(adapter.getItemCount() - 1, 1);
        }
        // The next page is current_page + 1, so a current page of 2 requests page 3.
        requestPage(subjectList.getCurrent_page() + 1);
    }

    /**
     * The backing list always ends with a placeholder SjVideo(1) after a load, so getItemCount
     * includes the footer.
     */
    class SubjectAdapter extends RecyclerView.Adapter
    {
        private List<SjVideo> videos = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder viewHolder;
            // Type 0 is a video row. Every non-zero type, including the 107/108/109 ad codes, gets
            // a MoreHolder.
            if (viewType != 0)
            {
                viewHolder = new MoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_video_more, parent, false));
            } else
            {
                viewHolder = new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_item_subject_layout, parent, false));
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            if (holder instanceof VideoHolder)
            {
                ((VideoHolder) holder).bindVideo(videos.get(position));
            } else if (holder instanceof MoreHolder)
            {
                ((MoreHolder) holder).bindMore();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
        {
            // Without payloads this falls back to the full bind. Any payload refreshes only the
            // footer text and leaves video rows untouched.
            if (payloads == null || payloads.size() == 0)
            {
                super.onBindViewHolder(holder, position, payloads);
            } else
            {
                if (holder instanceof MoreHolder)
                {
                    ((MoreHolder) holder).bindMore();
                }
            }
        }

        @Override
        public int getItemCount()
        {
            return videos.size();
        }

        /**
         * Mode 1 replaces the list with a first page, mode 2 appends the next page. The footer
         * placeholder stays last either way.
         */
        void setData(List<SjVideo> list, int mode)
        {
            // Append mode drops the old placeholder before adding, so the new one ends up last.
            // For example, [a, b, F] plus [c] gives [a, b, c, F]. On an empty list nothing is
            // removed.
            if (mode == 1)
            {
                videos.clear();
            } else if (!videos.isEmpty())
            {
                videos.remove(videos.size() - 1);
            }
            videos.addAll(list);
            videos.add(new SjVideo(1));
            notifyDataSetChanged();
        }

        class VideoHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.fg_subject_item_text)
            TextView textView;
            @BindView(R.id.fg_subject_item_view)
            ImageView imageView;
            /**
             * Holds the item bound most recently, so the click listener, which is created once per
             * holder, opens the current video.
             */
            SjVideo video;
            ImageOptions imageOptions = new ImageOptions().applyDefaults();

            public VideoHolder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(v ->
                        {
                    Intent intent = new Intent(getActivity(), SubjectDetailActivity.class);
                    intent.putExtra("video", video);
                    getActivity().startActivity(intent);
                });
            }

            public void bindVideo(SjVideo video)
            {
                this.video = video;
                // A null item leaves the recycled row's previous image and title in place.
                if (video != null)
                {
                    com.bumptech.glide.Glide.with(getActivity())
                            .load(video.getImg_url())
                            .apply(imageOptions)
                            .into(imageView);

                    textView.setText(video.getTitle());
                }
            }
        }

        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            @BindView(R.id.fg_home_item_more_text)
            TextView mMore;

            public MoreHolder(View itemView)
            {
                super(itemView);
                //初始化ButterKnife
                ButterKnife.bind(this, itemView);
                //设置点击事件
                itemView.setOnClickListener(this);
            }

            /**
             * Offline state overrides the text chosen from the flags. The footer is hidden at
             * position 0, which happens when the list holds no videos, and shown at any later
             * position.
             */
            public void bindMore()
            {
                //设置文本显示
                if (noMoreData)
                {
                    mMore.setText("没有更多数据");
                } else if (loadingMore)
                {
                    mMore.setText("加载中...");
                } else
                {
                    mMore.setText("点击加载更多");
                }

                if (mMore == null)
                {
                    return;
                }
                if (!NetworkUtils2.isNetworkAvailable(getActivity()))
                {
                    mMore.setText("网络不可用");
                }
                if (getAdapterPosition() > 0)
                {
                    mMore.setVisibility(View.VISIBLE);
                } else
                {
                    mMore.setVisibility(View.GONE);
                }
            }

            /**
             * Same checks as onLoadMore, but each refusal shows a toast. onLoadMore then repeats
             * the network and flag checks itself.
             */
            @Override
            public void onClick(View v)
            {

                //网络判断，根据点击状态进行更新显示
                if (!NetworkUtils2.isNetworkAvailable(getActivity()))
                {
                    ToastUtils.show(getActivity(), "网络错误");
                    mMore.setText("网络不可用");
                    return;
                }
                if (loadingMore)
                {
                    ToastUtils.show(getActivity(), "正在加载");
                    return;
                }
                if (noMoreData)
                {
                    ToastUtils.show(getActivity(), "数据已全部加载");
                    return;
                }
                //开始加载更多
                onLoadMore();
            }
        }

        /**
         * Ad items (type 107) map by getAdsFrom. Sources 0 or 1 with pid > 0 give 107, sources 0
         * or 1 with pid <= 0 give 109, source 3 gives 109, and any other source gives 108. Other
         * items use their own type. Positions past the list fall back to the default, 0.
         */
        @Override
        public int getItemViewType(int position)
        {
            if (videos.size() > position)
            {
                SjVideo video = videos.get(position);
                if (video != null)
                {
                    if (video.getType() == 107)
                    {
                        // ad items: the view type depends on where the ad comes from
                        int adsFrom = video.getAdsFrom();
                        if (adsFrom != 3)
                        {
                            switch (adsFrom)
                            {
                                case 0:
                                case 1:
                                    if (video.getPid() > 0)
                                    {
                                        return 107;
                                    }
                                    break;
                                default:
                                    return 108;
                            }
                        }
                        return 109;
                    }
                    return video.getType();
                }
            }
            return super.getItemViewType(position);
        }

        /**
         * Page 1 replaces the list and appends a fresh footer. Any other page inserts before the
         * last item, so [a, F] with [b] gives [a, b, F]. That path needs the footer to be present
         * already, since on an empty list the insert index is -1 and addAll throws.
         */
        public void updateVideos(List<SjVideo> videos, int page)
        {
            if (page == 1)
            {
                this.videos.clear();
                this.videos.addAll(videos);
                //添加更多布局
                this.videos.add(new SjVideo(1));
            } else
            {
                this.videos.addAll(this.videos.size() - 1, videos);
            }
            notifyDataSetChanged();
        }
    }

}
