/*
 * A panel that lists a video's episodes for downloading or choosing. setData stores the video
 * fields and picks a layout. A single episode gets one title row with a download-state icon.
 * Several episodes get either a vertical list or a 6-column grid, depending on the first episode's
 * long title. show stores the downloadable flag and current index, runs setData again with the
 * stored fields and then animates in, so setData must already have been called once. The listener
 * is passed to the adapters inside setData, so it has to be set before that call to reach them.
 */
package com.js.movie.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AnimUtils;
import com.app.movie.R;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.ui.adapter.DownLongTitleAdapter;
import com.js.movie.ui.adapter.DownShortTitleAdapter;

import java.util.List;

public class FullVideoDownListView extends LinearLayout {
    @BindView(R.id.rv_down_list)
    RecyclerView mRvDownList;
    @BindView(R.id.tv_alone_title)
    GradientLinTextView mGradientLinTextView;
    @BindView(R.id.iv_down_state)
    ImageView mDownState;
    @BindView(R.id.fl_alone_down_layout)
    FrameLayout mDownAlonLayout;
    @BindView(R.id.iv_play_state)
    ImageView mPlayState;
    String videoId;
    String title;
    String picUrl;
    /**
     * Current episode position; setData passes it to the adapters.
     */
    int selectedIndex;
    List<EpisodeInfo> episodes;
    EpisodeSelectListener listener;
    /**
     * Set only by show. A setData call made before show uses the previous value, which starts as
     * false.
     */
    boolean downloadable;
    /**
     * Kept so that the next multi-episode setData can remove it before adding a new one.
     */
    private RecyclerView.ItemDecoration mItemDecoration;

    public FullVideoDownListView(Context context) {
        this(context, null);
    }

    public FullVideoDownListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullVideoDownListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_full_down_view, this, true);
        ButterKnife.bind(this, inflate);
    }

    /**
     * A null or empty list still overwrites the stored fields but leaves every view as it was.
     */
    public void setData(String vid, String title, String imgUrl, int current, List<EpisodeInfo> episodeInfos) {
        this.videoId = vid;
        this.title = title;
        this.picUrl = imgUrl;
        this.selectedIndex = current;
        this.episodes = episodeInfos;
        if (episodeInfos == null || episodeInfos.size() < 1) {
            return;
        }
        if (episodeInfos.size() == 1) {
            mDownAlonLayout.setVisibility(VISIBLE);
            mRvDownList.setVisibility(GONE);
            mGradientLinTextView.setText(title);
            // When downloadable and the state icon is already visible, a tap does nothing.
            // Otherwise the tap queues a download record with state 6, then looks the record up to
            // set the icon. When not downloadable, the tap reports 1 to the listener.
            mGradientLinTextView.setOnClickListener(v -> {
                if (downloadable) {
                    if (mDownState.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
                        downloadVideoInfo.setTitle(title);
                        downloadVideoInfo.setPicUrl(imgUrl);
                        // The episode key is the episode's title as text; the lookups below use
                        // the same video ID and key.
                        downloadVideoInfo.setEpisode(String.valueOf(episodeInfos.get(0).getTitle()));
                        downloadVideoInfo.setVideoId(vid);
                        downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
                        downloadVideoInfo.setDownloadState(6);
                        DownloadManager2.getInstance().addTask(downloadVideoInfo);
                        DownloadVideoInfo tmp = DownLoadHelp.HELP.unique(vid, String.valueOf(episodeInfos.get(0).getTitle()));
                        if (tmp != null && downloadable) {
                            mDownState.setVisibility(VISIBLE);
                            if (downloadVideoInfo.getDownloadState() == 3) {
                                mDownState.setImageResource(R.drawable.icon_complete);
                            } else {
                                mDownState.setImageResource(R.drawable.icon_download);
                            }
                        } else {
                            mDownState.setVisibility(GONE);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onEpisodeSelected(1);
                    }
                }
            });
            // Sets the initial icon from the stored record: state 3 shows the complete icon and
            // any other state the download icon. No record, or a panel that is not downloadable,
            // hides the icon.
            DownloadVideoInfo tmp = DownLoadHelp.HELP.unique(vid, String.valueOf(episodeInfos.get(0).getTitle()));
            if (tmp != null && downloadable) {
                mDownState.setVisibility(VISIBLE);
                if (tmp.getDownloadState() == 3) {
                    mDownState.setImageResource(R.drawable.icon_complete);
                } else {
                    mDownState.setImageResource(R.drawable.icon_download);
                }
            } else {
                mDownState.setVisibility(GONE);
            }
            mPlayState.setVisibility(VISIBLE);
            return;
        }
        // The decoration of an earlier call goes, so spacing is not added twice.
        if (mItemDecoration != null) {
            mRvDownList.removeItemDecoration(mItemDecoration);
        }
        // Only the first episode decides the layout. Example: a long title "Pilot" (5 characters)
        // picks the list, while an empty or 2-character long title picks the grid.
        if (!TextUtils.isEmpty(episodeInfos.get(0).getLongTitle()) &&
                episodeInfos.get(0).getLongTitle().length() > 2) {
            DownLongTitleAdapter longTitleAdapter = new DownLongTitleAdapter(getContext());
            longTitleAdapter.setDownloadInfo(vid, title, imgUrl, downloadable, current, episodeInfos);
            longTitleAdapter.setOnEpisodeClickListener(this.listener);
            mRvDownList.setLayoutManager(new LinearLayoutManager(getContext()));
            mItemDecoration = new DownLongTitleDecoration();
            mRvDownList.addItemDecoration(mItemDecoration);
            mRvDownList.setAdapter(longTitleAdapter);
        } else {
            DownShortTitleAdapter shortTitleAdapter = new DownShortTitleAdapter(getContext());
            shortTitleAdapter.setDownloadInfo(vid, title, imgUrl, downloadable, current, episodeInfos);
            shortTitleAdapter.setOnEpisodeClickListener(this.listener);
            mRvDownList.setLayoutManager(new GridLayoutManager(getContext(), 6));
            mItemDecoration = new DownShortTitleDecoration();
            mRvDownList.addItemDecoration(mItemDecoration);
            mRvDownList.setAdapter(shortTitleAdapter);
        }
    }

    /**
     * A tap on the root closes the panel with a 300 ms hide animation.
     */
    @OnClick(R.id.rl_root)
    public void rl_root(View view) {
        AnimUtils.hide(this, 300, null, true);
    }

    /**
     * A click on the list itself also closes the panel.
     */
    @OnClick(R.id.rv_down_list)
    public void rv_down_list(View view) {
        AnimUtils.hide(this, 300, null, true);
    }

    /**
     * Rebuilds the content with the new flag and index before showing. If no setData came first,
     * the stored list is null and only the animation runs.
     */
    public void show(boolean downloadable, int current) {
        this.selectedIndex = current;
        this.downloadable = downloadable;
        setData(this.videoId, this.title, this.picUrl, this.selectedIndex, this.episodes);
        AnimUtils.show(this, 300, null, true);
    }

    public void hide() {
        AnimUtils.hide(this, 300, null, true);
    }

    public EpisodeSelectListener getFullVideoDownListener() {
        return listener;
    }

    public void setFullVideoDownListener(EpisodeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The single-episode path passes 1 as the index.
     */
    public interface EpisodeSelectListener {
        void onEpisodeSelected(int index);
    }

}
