/*
 * Lists episodes by their title in a RecyclerView, with the same download-mode and selection
 * behaviour as the long-title list. setDownloadInfo supplies the list, the video details and the
 * mode, and bind reads them from the adapter when drawing a row and when its click handler runs.
 * In download mode, a tap on an unmarked row queues a DownloadVideoInfo through DownloadManager2
 * and rebinds all rows. Otherwise the tapped episode's index goes to the listener.
 */
package com.js.movie.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class DownShortTitleAdapter extends RecyclerView.Adapter<DownShortTitleAdapter.ViewHolder> {

    /**
     * Chooses between queuing downloads and reporting an episode selection when a row is tapped,
     * and decides whether download markers are shown.
     */
    private boolean isDownloadMode;

    private String videoId;

    private String videoTitle;

    private String picUrl;

    private Context context;

    /**
     * Only the row at position episodeCount - 1 shows the play-state icon. A count of 0 or larger
     * than the list marks no row.
     */
    private int episodeCount;

    private List<EpisodeInfo> episodes;

    FullVideoDownListView.EpisodeSelectListener episodeClickListener;

    public DownShortTitleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_playing_down_text_layout,null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // episodes must be set before any row is bound, because getItemCount reports 0 while it is
        // null.
        holder.bind(episodes.get(position),position);
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    /**
     * No notification is sent here, so visible rows show the new values only after a later rebind.
     */
    public void setDownloadInfo(final String videoId, final String videoTitle, final String picUrl, boolean isDownloadMode, int episodeCount, List<EpisodeInfo> episodes) {
        this.videoTitle = videoTitle;
        this.picUrl = picUrl;
        this.videoId = videoId;
        this.episodes = episodes;
        this.episodeCount = episodeCount;
        this.isDownloadMode = isDownloadMode;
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

            // String.valueOf turns a null title into the text "null" instead of throwing.
            mTvDownItemText.setText(String.valueOf(episode.getTitle()));
            // The handler is reset on every bind, so a reused holder acts on the episode it
            // currently displays.
            mFlPlayingDownItemLayout.setOnClickListener(v -> {

                if (isDownloadMode) {
                    // A visible marker means a record was found at bind time, so the tap does not
                    // queue a duplicate.
                    if (this.mDownState.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    final DownloadVideoInfo videoInfo = new DownloadVideoInfo();
                    videoInfo.setTitle(videoTitle);
                    videoInfo.setPicUrl(picUrl);
                    videoInfo.setEpisode(String.valueOf(episode.getTitle()));
                    videoInfo.setVideoId(videoId);
                    videoInfo.setDownloadDate(System.currentTimeMillis());
                    // A newly queued record is given download state 6, while bind shows the
                    // complete icon only for state 3.
                    videoInfo.setDownloadState(6);
                    DownloadManager2.getInstance().addDownload(videoInfo);
                    // Rebinding every row repeats the DownLoadHelp lookup so each marker reflects
                    // the current records.
                    notifyDataSetChanged();
                } else {

                    if (episodeClickListener != null) {

                        episodeClickListener.onEpisodeSelected(episode.getIndex());
                    }
                }
            });

            // Records are matched on videoId and the title text, the same two values set on
            // records queued above.
            final DownloadVideoInfo videoInfo = DownLoadHelp.HELP.unique(videoId, String.valueOf(episode.getTitle()));

            // The marker needs both a record and download mode; in selection mode it is always
            // hidden.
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

            // Example: with episodeCount 5, only position 4 shows the play-state icon.
            if (position == episodeCount - 1) {
                this.mPlayState.setVisibility(View.VISIBLE);
            } else {
                this.mPlayState.setVisibility(View.GONE);
            }
        }
    }
}
