package com.js.movie.ui.fragment;

import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.ui.VideoPlayerActivity;

/**
 * 选集面板点了一集：记下当前进度后播放那一集
 */
class PlayEpisodeRunnable implements Runnable {
    final EpisodeFragment.EpisodeAdapter.EpisodeHolder holder;
    final MovieResult.MsgInfo msgInfo;
    final EpisodeInfo episode;

    PlayEpisodeRunnable(EpisodeFragment.EpisodeAdapter.EpisodeHolder holder, MovieResult.MsgInfo msgInfo, EpisodeInfo episode) {
        this.holder = holder;
        this.msgInfo = msgInfo;
        this.episode = episode;
    }

    @Override
    public void run() {
        VideoPlayerActivity activity = (VideoPlayerActivity) holder.itemView.getContext();
        if (msgInfo == null || activity.isFinishing()) {
            return;
        }
        activity.saveRecord(true, true);
        activity.playEpisode(msgInfo.getId(), String.valueOf(episode.getIndex()));
    }
}
