package com.js.movie.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.movie.AppContext;
import com.app.movie.DownloadStorage;
import com.app.movie.R;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.VPlayResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.util.FileUtils;
import com.js.movie.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选集缓存：点一集把它加进缓存队列（清晰度按"quality"设置，右上角去改）；底部选存储位置、去看缓存队列。
 * extras：id、result（VPlayResult 的剧集）、type、title、pic。
 */
public class VideoCacheActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView mTitle;
    TextView mQuality;
    View mPhone;
    View mSd;

    String videoId;
    String type;
    String title;
    String pic;
    final List<EpisodeInfo> episodes = new ArrayList<>();
    CacheAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_cache;
    }

    @Override
    protected void initData() {
        videoId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        pic = getIntent().getStringExtra("pic");
        VPlayResult result = getIntent().getParcelableExtra("result");
        if (result != null && result.getMoves() != null) {
            episodes.addAll(result.getMoves());
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new CacheAdapter();
        layoutManager.setSpanSizeLookup(new CacheSpanSizeLookup(adapter, layoutManager));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CacheItemDecoration(this));
        mRecyclerView.setAdapter(adapter);
        // 没有 SD 卡时只能存手机
        if (TextUtils.isEmpty(FileUtils.getStoragePath(this, true))) {
            AppContext.putPrefString("sp_key_storage", "phone");
            mSd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String quality = AppContext.getPrefString("quality", "HD");
        mQuality.setText("清晰度：" + ("SD".equals(quality) ? "标清" : "SHD".equals(quality) ? "超清" : "高清"));
        boolean sd = "SD".equals(AppContext.getPrefString("sp_key_storage", "phone"));
        mPhone.setSelected(!sd);
        mSd.setSelected(sd);
        adapter.notifyDataSetChanged();
    }

    public void iv_back(View view) {
        finish();
    }

    /**
     * 改缓存的清晰度
     */
    public void iv_edit(View view) {
        startActivity(new Intent(this, QltActivity.class));
    }

    public void ll_phone(View view) {
        AppContext.putPrefString("sp_key_storage", "phone");
        DownloadStorage.prepare(this, null);
        mPhone.setSelected(true);
        mSd.setSelected(false);
    }

    public void ll_sd(View view) {
        AppContext.putPrefString("sp_key_storage", "SD");
        DownloadStorage.prepare(this, null);
        mPhone.setSelected(false);
        mSd.setSelected(true);
    }

    /**
     * 去看缓存队列
     */
    public void video_cache_down_btn(View view) {
        startActivity(new Intent(this, DownloadingVideoActivity.class));
    }

    /**
     * 一集只缓存一份：已有记录时只提示
     */
    void cacheEpisode(EpisodeInfo episode) {
        String index = String.valueOf(episode.getTitle());
        if (DownLoadHelp.HELP.unique(videoId, index) != null) {
            ToastUtils.show(this, getString(R.string.download_url_exist));
            return;
        }
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setEpisode(index);
        info.setTitle(title);
        info.setPicUrl(pic);
        info.setType(type);
        info.setDownloadDate(System.currentTimeMillis());
        DownloadManager2.getInstance().addDownload(info);
        ToastUtils.show(this, getString(R.string.download_more_start_pop));
        adapter.notifyDataSetChanged();
    }

    /**
     * 第一行（类型 101，占满一行）是标题，其后每集一格；已在缓存的集显示缓存中或已完成
     */
    class CacheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 101 : 102;
        }

        @Override
        public int getItemCount() {
            return episodes.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 101) {
                TextView header = new TextView(parent.getContext());
                header.setPadding(24, 24, 24, 8);
                header.setText("选择集数");
                return new RecyclerView.ViewHolder(header) {
                };
            }
            return new EpisodeHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_cache_text_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EpisodeHolder) {
                ((EpisodeHolder) holder).bind(episodes.get(position - 1));
            }
        }
    }

    class EpisodeHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView state;

        EpisodeHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_down_item_text);
            state = itemView.findViewById(R.id.iv_down_state);
            itemView.findViewById(R.id.iv_play_state).setVisibility(View.GONE);
        }

        void bind(EpisodeInfo episode) {
            text.setText(TextUtils.isEmpty(episode.getLongTitle()) ? String.valueOf(episode.getTitle()) : episode.getLongTitle());
            DownloadVideoInfo info = DownLoadHelp.HELP.unique(videoId, String.valueOf(episode.getTitle()));
            if (info == null) {
                state.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.VISIBLE);
                state.setImageResource(info.getDownloadState() == 3 ? R.drawable.icon_complete : R.drawable.icon_download);
            }
            itemView.setOnClickListener(v -> cacheEpisode(episode));
        }
    }
}
