package com.js.movie.ui;

import com.js.movie.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 老播放页的剧集列表：填进选集面板，只取一次；没有剧集时隐藏选集按钮
 */
class PlayerEpisodesObserver implements Observer<VPlayResult> {
    final VideoPlayerActivity activity;

    PlayerEpisodesObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(VPlayResult result) {
        if (activity.isFinishing()) {
            return;
        }
        if (result != null && result.getStatus() == 0 && result.getMoves() != null && result.getMoves().size() > 0) {
            activity.autoLoadEpisodes = false;
            activity.playInfoList.clear();
            activity.playInfoList.addAll(result.getMoves());
            activity.episodePagerAdapter.setEpisodes(activity.playInfoList);
            activity.mPlayerView.setEpisodeVisibility(activity.playInfoList.size() > 1);
        } else {
            activity.mPlayerView.setEpisodeVisibility(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        VideoPlayerActivity.LOG.error(e);
        activity.mPlayerView.setEpisodeVisibility(false);
    }

    @Override
    public void onComplete() {
    }
}
