/*
 * Handles the result of parsing a video for playback. A status-0 result triggers an analytics
 * success event and is passed to the activity's playMovie. A bad result or stream error sends an
 * analytics error event tagged with the title and episode index, and hands the player a
 * VideoExecption with code 202. Both paths dismiss the loading indicator.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;
import com.js.movie.media.error.VideoExecption;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoParseObserver implements Observer {
    final VideoDesActivity activity;

    VideoParseObserver(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        handleMovieResult((MovieResult) data);
    }

    @Override
    public void onError(Throwable throwable) {
        VideoDesActivity.logger.error(throwable);
        activity.dismissLoading();

        HashMap<String, String> params = new HashMap<>();
        // The tag joins the displayed title and the player's episode index with a colon; for
        // example, title A with index 3 gives A:3.
        params.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.mQyVideoView.mEpisodeIndex);
        MobclickAgent.onEvent(activity.context, "parser_video_error", params);

        activity.mQyVideoView.handleError(new VideoExecption(202, "解析接口请求错误 :" + throwable.toString()));
        ToastUtils.show("解析接口请求错误");


    }

    @Override
    public void onComplete() {
        VideoDesActivity.logger.debug("onCompleted");

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleMovieResult(MovieResult result) {
        // Results arriving after the activity is destroyed are ignored, so neither views nor the
        // player are touched then.
        if (activity.isDestroyed()){
            return;
        }
        activity.dismissLoading();
        if (result != null && result.getStatus() == 0) {
            MobclickAgent.onEvent(activity.context, "parser_video_next_success");
            activity.playMovie(result);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.mQyVideoView.mEpisodeIndex);
            MobclickAgent.onEvent(activity.context, "parser_video_next_error", params);

            // The message appends the status and then the message text; a null result is written
            // as 1 followed by null.
            activity.mQyVideoView.handleError(new VideoExecption(202, "解析数据为null 或者 status为0 :" + (result == null ? 1 : result.getStatus()) + (result == null ? "null" : result.getMsg())));
        }
    }
}
