/*
 * Shows one row per episode in a RecyclerView, labelled with the episode's long title when it has
 * one and with its title otherwise. setDownloadInfo must run before the list is shown, because it
 * supplies the episode list and the video details that bind and its click handler read from the
 * adapter's fields. In download mode, a tap on a row without a download marker builds a
 * DownloadVideoInfo, hands it to DownloadManager2 and rebinds every row. Otherwise a tap reports
 * the episode index to the listener. The row at episodeCount - 1 also shows the play-state icon.
 */
package com.js.movie.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.R;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.widget.FullVideoDownListView;

import java.util.List;

public class DownLongTitleAdapter extends RecyclerView.Adapter<DownLongTitleAdapter.ViewHolder> {

    /**
     * When true, taps queue downloads and existing download records show a marker. When false,
     * taps select an episode and no marker is shown.
     */
    private boolean isDownloadMode;

    private String videoId;

    private String videoTitle;

    private String picUrl;
    private Context context;

    private List<EpisodeInfo> episodes;

    /**
     * This value is compared with the bound position, not with episodes.size(). A count of 0 gives
     * -1, which matches no row, and a count larger than the list matches no bound row either.
     */
    private int episodeCount;

    FullVideoDownListView.EpisodeSelectListener episodeClickListener;

    public DownLongTitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the values and does not notify RecyclerView, so rows already on screen keep
     * their old binding until something rebinds them.
     */
    public void setDownloadInfo(final String videoId, final String videoTitle, final String picUrl, boolean isDownloadMode, int episodeCount, List<EpisodeInfo> episodes) {
        this.videoTitle = videoTitle;
        this.picUrl = picUrl;
        this.videoId = videoId;
        this.episodes = episodes;
        this.episodeCount = episodeCount;
        this.isDownloadMode = isDownloadMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout params be resolved against
        // the RecyclerView without adding the view to it here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_playing_down_text_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(episodes.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDownloadInfo is called, gives an empty list instead of an
        // exception.
        return episodes == null ? 0 : episodes.size();
    }

    public void setOnEpisodeClickListener(FullVideoDownListView.EpisodeSelectListener episodeClickListener) {
        this.episodeClickListener = episodeClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_down_item_text)
        TextView mTvDownItemText;
        @BindView(R.id.fl_playing_down_item_layout)
        FrameLayout mFlPlayingDownItemLayout;
        @BindView(R.id.iv_down_state)
        ImageView mDownState;
        @BindView(R.id.iv_play_state)
        ImageView mPlayState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(EpisodeInfo episode, int position) {

            // A null or empty long title falls back to getTitle. String.valueOf turns a null title
            // into the text "null".
            if (!TextUtils.isEmpty(episode.getLongTitle())) {
                mTvDownItemText.setText(String.valueOf(episode.getLongTitle()));
            } else {
                mTvDownItemText.setText(String.valueOf(episode.getTitle()));
            }
            // The listener is replaced on every bind, so a recycled row's lambda refers to the
            // episode it now shows.
            mFlPlayingDownItemLayout.setOnClickListener(v -> {

                if (isDownloadMode) {
                    // A visible marker means a download record was found for this episode at bind
                    // time, so the tap is ignored instead of queuing a second record.
                    if (this.mDownState.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    final DownloadVideoInfo videoInfo = new DownloadVideoInfo();
                    videoInfo.setTitle(videoTitle);
                    videoInfo.setPicUrl(picUrl);
                    videoInfo.setEpisode(String.valueOf(episode.getTitle()));
                    videoInfo.setVideoId(videoId);
                    videoInfo.setDownloadDate(System.currentTimeMillis());
                    // New records start in download state 6. The bind code below picks the
                    // complete icon only for state 3.
                    videoInfo.setDownloadState(6);
                    DownloadManager2.getInstance().addDownload(videoInfo);
                    // Rebinds every row so each marker is looked up again from DownLoadHelp.
                    notifyDataSetChanged();
                } else {

                    if (episodeClickListener != null) {

                        episodeClickListener.onEpisodeSelected(episode.getIndex());
                    }
                }
            });

            // The lookup key is videoId plus the episode title as text, the same pair written into
            // the records created by the click handler above.
            final DownloadVideoInfo videoInfo = DownLoadHelp.HELP.unique(videoId, String.valueOf(episode.getTitle()));

            // Outside download mode the marker stays hidden even when a record exists.
            if (videoInfo != null && isDownloadMode) {
                this.mDownState.setVisibility(View.VISIBLE);

                if (videoInfo.getDownloadState() == 3) {
                    this.mDownState.setImageResource(R.drawable.icon_complete);
                } else {
                    this.mDownState.setImageResource(R.drawable.icon_download);
                }
            } else {
                this.mDownState.setVisibility(View.GONE);
            }

            // Example: with episodeCount 10, only position 9 shows the play-state icon.
            if (position == episodeCount - 1) {
                this.mPlayState.setVisibility(View.VISIBLE);
            } else {
                this.mPlayState.setVisibility(View.GONE);
            }
        }
    }
}
