/*
 * Shows search results for a keyword as a white vertical list, with an ad row first and a
 * request-more row last. The keyword arrives through the "key" argument or setKeyword;
 * onViewCreated and reload pass it to loadVideos, which throttles calls and runs the search on an
 * IO thread, handing results to SearchResultObserver on the main thread. VideoAdapter turns the
 * result list into rows, and each bind of the ad row calls loadAds, which builds a fresh
 * FlowMediaADView and releases the previous one.
 */
package com.js.movie.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.SearchApi;
import com.app.movie.ServerConfig;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.search.SVideo;
import com.js.movie.ui.VideoDesActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.widget.FlowMediaADView;
import com.bumptech.glide.request.RequestOptions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */

public class SearchFragment extends Fragment{

    private RecyclerView recyclerView;

    private SearchApi searchService;

    VideoAdapter adapter;

    View emptyView;

    /**
     * The one ad view currently loading or shown; showAd releases it before replacing it, and
     * onDestroy releases the last one.
     */
    FlowMediaADView adView;

    /**
     * Set from the "key" argument in onCreate or by setKeyword; a null or empty value means no
     * search is started.
     */
    private String keyword;

    /**
     * Last search-result ad read from the config; only loadAds writes it.
     */
    private AdInfo searchAd;

    /**
     * Time in milliseconds of the latest loadVideos call, including skipped ones; it starts at 0,
     * so the first call is never throttled.
     */
    long lastRequestTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            keyword=getArguments().getString("key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(container.getContext());
        recyclerView=new RecyclerView(container.getContext());
        //自定义空视图
        emptyView = inflater.inflate(R.layout.item_search_fragment_empty, container, false);
        // Starts hidden; while invisible it takes no touches, so the list beneath receives them.
        emptyView.setVisibility(View.INVISIBLE);
        // Logs an analytics event and opens WebActivity on the configured request page, the same
        // action MoreHolder performs.
        emptyView.setOnClickListener((v)->{
            MobclickAgent.onEvent(getActivity(),"request_video_page_show");
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", ServerConfig.userbackNeedPageUrl);
            startActivity(intent);
        });

        layout.addView(recyclerView);
        // Added after the list, so in the FrameLayout it draws over the RecyclerView and fills the
        // whole frame when shown.
        layout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new VideoAdapter();
        SearchItemDecoration itemDecoration = new SearchItemDecoration(this);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if(recyclerView.getItemDecorationCount()<=0){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        // The initial search runs only when a keyword was set before the view existed.
        if (!TextUtils.isEmpty(keyword)) {
            loadVideos(keyword);
        }
    }

    private void loadVideos(String keyword) {
        searchService= ApiFactory.create(SearchApi.class);

        // Any call within 500 ms of the previous call is dropped but still refreshes
        // lastRequestTime, so a steady stream of calls keeps being dropped. For calls at 1000,
        // 1300, 1700 and 2300 ms, the first runs, 1300 and 1700 are dropped with gaps of 300 and
        // 400 ms, and 2300 runs after a 600 ms gap.
        long offerTime = System.currentTimeMillis() - lastRequestTime;
        if(offerTime<500){
            lastRequestTime = System.currentTimeMillis();
            return;
        }
        lastRequestTime=System.currentTimeMillis();
        final long startTime =System.currentTimeMillis();
        // Runs on the IO scheduler and delivers on the main thread; AutoDispose ties the
        // subscription to this fragment's lifecycle so it is disposed at the matching end event.
        searchService.searchKeyword(getContext(),keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SearchFragment.this)))
                .subscribe(new SearchResultObserver(SearchFragment.this,startTime));

    }

    public void setKeyword(String keyword) {
        this.keyword=keyword;
    }


    /**
     * Does nothing for a null or empty keyword; otherwise passes through the same 500 ms throttle
     * as the first load.
     */
    public void reload() {
        if (!TextUtils.isEmpty(keyword)) {
            loadVideos(keyword);
        }

    }


    /**
     * Precondition: adsHolder is bound, since its container is read at once. Old children are
     * removed and the previous ad view released before a new one is made, so at most one is
     * tracked; it asks for full width and wrapped height, and SearchAdListener gets the holder and
     * ad.
     */
    final void showAd(AdInfo ad, VideoAdapter.AdsHolder adsHolder) {
        if(adsHolder.mSearchResultAds.getChildCount() > 0){
            adsHolder.mSearchResultAds.removeAllViews();
        }
        if(adView!=null){
            adView.release();
        }
        adView = new FlowMediaADView (getActivity());
        adView.loadAd(getActivity(), ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new SearchAdListener(SearchFragment.this,adsHolder,ad));
    }

    private void loadAds(VideoAdapter.AdsHolder holder) {
        // A missing config, or a config without a search-result ad, leaves the ad row empty; with
        // no config, searchAd also keeps its old value.
        AdConfigInfo adConfigInfo = AppContext.getInstance().getAdConfigInfo();
        if(adConfigInfo==null){
            return ;
        }else{
            searchAd = adConfigInfo.getSearchResult();
            if(searchAd !=null){
                showAd(searchAd, holder);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adView!=null){
            adView.release();
        }
    }


    /**
     * Row types: 1 is the ad row, 3 the request-more row, and any other value, including 2, a
     * video row.
     */
    class VideoAdapter extends RecyclerView.Adapter {

        private List<SVideo> videos=new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType==1){
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_model_ads, parent, false);
                return new AdsHolder(itemView);

            }else if(viewType==3){
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_more, parent, false);
                return new MoreHolder(itemView);
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_video, parent, false);
            return new VideoHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // MoreHolder rows need no binding.
            if(holder instanceof VideoHolder){
                ((VideoHolder) holder).bindVideo(videos.get(position));
            }
            if(holder instanceof AdsHolder){
                ((AdsHolder) holder).bindAds();
            }
        }

        @Override
        public int getItemCount() {
            return videos!=null?videos.size():0;
        }

        /**
         * A non-null list gets an ad placeholder inserted at index 0 and a request-more
         * placeholder appended, so three results become five rows: the ad at 0, videos at 1 to 3
         * and more at 4. An empty list still yields those two rows, while null yields none.
         */
        public void setVideos(List<SVideo> videos) {
            this.videos.clear();
            if(videos!=null){
                this.videos.addAll(videos);

                //添加广告
                SVideo sVideo = new SVideo();
                sVideo.setType("ads");
                this.videos.add(0,sVideo);

                //添加 加载更多按钮
                SVideo sVideo2 = new SVideo();
                sVideo2.setType("more");
                this.videos.add(sVideo2);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // A null item falls through to the default type 0, which onCreateViewHolder also
            // treats as a video row.
            SVideo sVideo = videos.get(position);
            if(sVideo!=null){
                String type = sVideo.getType();
                switch (type){
                    case "ads":
                        return  1;
                    case "more":
                        return  3;
                    default:
                        return 2;
                }
            }
            return super.getItemViewType(position);
        }

        class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;
            @BindView(R.id.subject_detail_actor)
            TextView mActor;
            @BindView(R.id.subject_detail_genres)
            TextView mGenres;
            @BindView(R.id.fg_content_img1)
            ImageView imageView;
            @BindView(R.id.fg_rec_content_score_tv)
            TextView mScoreTv;
            @BindView(R.id.fg_rec_content_update_tv)
            TextView mUpdateTv;

            RequestOptions imageOptions = new RequestOptions().centerCrop();

            SVideo video;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                itemView.setOnClickListener(this);

            }

            public void bindVideo(SVideo sVideo) {
                // A null item leaves the previous contents and video in place.
                if(sVideo==null){
                    return ;
                }
                video=sVideo;
                // The actor view shows type, time and area joined by dots, while mGenres shows the
                // actor value; concatenating with an empty string turns a null actor into the text
                // null.
                mActor.setText(sVideo.getType()+" · "+ sVideo.getTime()+" · "+ sVideo.getArea());
                mGenres.setText(""+ sVideo.getActor());
                mTitle.setText(sVideo.getTitle());
                mUpdateTv.setText(sVideo.getUpdate());
                mScoreTv.setText("评分"+sVideo.getScore());

                Glide.with(itemView.getContext()).load(sVideo.getImg())
                        .apply(imageOptions)
                        .into(imageView);
            }

            @Override
            public void onClick(View v) {
                // Skipped when the fragment is detached, since getActivity then returns null; the
                // id is sent as a string and index is always "1".
                if (SearchFragment.this.getActivity() != null) {
                    Intent intent = new Intent(SearchFragment.this.getActivity(), VideoDesActivity.class);
                    intent.putExtra("id", video.getId() + "");
                    intent.putExtra("index", "1");
                    SearchFragment.this.startActivity(intent);
                }

            }
        }


        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(SearchFragment.this.getActivity(),"request_video_page_show");
                Intent intent = new Intent(SearchFragment.this.getActivity(), WebActivity.class);
                intent.putExtra("url", ServerConfig.userbackNeedPageUrl);
                SearchFragment.this.startActivity(intent);
            }
        }

         class AdsHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_search_result_ads)
            RelativeLayout mSearchResultAds;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            /**
             * 加载广告显示部分
             */
            public void bindAds() {
                // Delegates to the fragment, so every bind of this row, including scrolling back
                // to it, reloads the ad from the current config.
                loadAds(this);

            }
        }
    }
}
