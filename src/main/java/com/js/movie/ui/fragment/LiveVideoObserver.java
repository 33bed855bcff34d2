/*
 * Handles the play address lookup for a tapped live channel. A video with code 1 is wrapped in a
 * MovieResult whose HD entry holds the play URL and whose title comes from the holder's bean, and
 * then FullPlayActivity starts. Any other video, or a stream error, shows a failure toast on the
 * UI thread. Errors and completion both call runActivityUpdate on the fragment.
 */
package com.js.movie.ui.fragment;


import com.js.movie.bean.MovieResult;
import com.js.movie.bean.live.LiveVideo;
import com.js.movie.ui.FullPlayActivity;
import com.js.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveVideoObserver implements Observer {
  final LiveFragment.LiveAdapter.LiveHolder holder;

  LiveVideoObserver(LiveFragment.LiveAdapter.LiveHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object object) {
    handleLiveVideo((LiveVideo) object);
  }

  @Override
  public void onError(Throwable e) {
    // This runs before the isAdded check, so it happens even when the fragment is detached.
    holder.adapter.fragment.runActivityUpdate();
    if (holder.adapter.fragment.isAdded()) {
      if (holder.adapter.fragment.activity2 != null) {
        // The toast is posted to the UI thread and skipped if the activity is finishing by the
        // time it runs.
        holder.adapter.fragment.activity2.runOnUiThread(() -> {
          if (holder.adapter.fragment.getActivity().isFinishing()) {
            return;
          }
          ToastUtils.show(holder.adapter.fragment.getActivity(), "视频解析失败");
        });
      }
    }
  }

  @Override
  public void onComplete() {
    holder.adapter.fragment.runActivityUpdate();
  }

  public void handleLiveVideo(LiveVideo video) {
    // When the fragment is detached the video is ignored entirely: no player starts and no toast
    // appears.
    if (holder.adapter.fragment.isAdded()) {
      if (video != null && video.getCode() == 1) {
        MovieResult result = new MovieResult();
        MovieResult.MsgInfo msg = new MovieResult.MsgInfo();
        // The from and type fields are fixed labels, while the title is taken from the tapped
        // bean.
        msg.setFrom("直播");
        msg.setType("电影");
        msg.setTitle(holder.bean.getTitle());
        MovieResult.MovieInfo info = new MovieResult.MovieInfo();
        info.setUrl(video.getPlayurl());
        // Only the HD slot receives the play URL.
        msg.setHD(info);
        result.setMsg(msg);
        FullPlayActivity.start(holder.adapter.fragment.activity2, result);
      } else {
        if (holder.adapter.fragment.activity2 != null) {
          holder.adapter.fragment.activity2.runOnUiThread(() -> {
            if (holder.adapter.fragment.getActivity().isFinishing()) {
              return;
            }
            ToastUtils.show(holder.adapter.fragment.getActivity(), "视频解析失败");
          });
        }
      }
    }
  }
}
