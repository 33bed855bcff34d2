/*
 * Pre-roll ad overlay. showAd checks its inputs, takes the show and skip seconds from the AdInfo,
 * sizes the embedded FlowMediaADView to a 16:9 box and asks it to load with a FlowMediaCallback
 * built on this view. startCountDown then reveals the timer and skip controls and runs an
 * AdCountDownTimer. That timer decrements showTime once a second and sets canSkip once the
 * remaining time reaches skipTime. Close, skip and view clicks report to the PasteADListener with
 * action codes 0, 1 and 2, and release stops both the timer and the media view.
 */
package com.js.movie.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class PasteADView extends RelativeLayout implements View.OnClickListener {
    /**
     * onTick decrements this in place, so during and after a run it holds the seconds left, not
     * the configured length.
     */
    private int showTime = 10; // 默认显示10s
    private int skipTime = 5;  // 剩余时间不超过该值时可跳过
    private AdCountDownTimer countDownTimer;
    /**
     * Set only by onTick: true once the displayed showTime is at or below skipTime.
     */
    private boolean canSkip;
    /**
     * Cleared by each showAd, so startCountDown runs once per shown ad.
     */
    private boolean timerStarted; // 是否已经启动定时器

    private RelativeLayout rootLayout;

    @BindView(R.id.rl_paste_ads_timer)
    RelativeLayout mRLPasteADTimer;
    @BindView(R.id.ll_paste_ad_timer)
    LinearLayout mLLADTimer;
    @BindView(R.id.video_ads_time)
    TextView mTvADTime;
    @BindView(R.id.close_ads)
    TextView mTvADClose;
    @BindView(R.id.tv_jump_ad)
    TextView mTvJumpAD;
    @BindView(R.id.tv_ad_more_btn)
    TextView mTvADMore;
    @BindView(R.id.v_start_div)
    View mVStarDiv;
    @BindView(R.id.iv_ad_tt_tag)
    View mTtTag;

    @BindView(R.id.fm_paste_ad)
    FlowMediaADView mFlowMediaADView;


    PasteADListener listener;

    public PasteADView(Context context) {
        this(context, null);
    }

    public PasteADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onClick(View view) {
        // Reports action 2 only while canSkip is false and showTime + 1 does not exceed skipTime;
        // with skipTime 5 that means showTime 4 or less. The timer is cancelled and dropped first,
        // so no further ticks arrive.
        if (canSkip) {
            return;
        }
        if (showTime + 1 > skipTime) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (listener != null) {
            listener.onAdAction(view, 2);
        }
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Cancel then start reruns the same timer for its full original duration, but showTime is not
     * reset, so the shown count continues from its current value.
     */
    public void restartTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the timer makes a later startCountDown build a fresh one.
            countDownTimer = null;
        }
        if (mFlowMediaADView != null) {
            mFlowMediaADView.release();
        }
    }

    private void initView(Context context) {
        // With attachToRoot true the inflated children join this view and the returned root is
        // this view itself, which is why binding against it fills the annotated fields.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_paste_ad_view, this, true);
        ButterKnife.bind(this, rootLayout);
        // The skip and more buttons stay hidden until startCountDown reveals them.
        mTvJumpAD.setVisibility(GONE);
        mTvADMore.setVisibility(GONE);
    }

    public void showAd(Activity activity, AdInfo adInfo, boolean isFullScreenShow, PasteADListener listener) {
        // onShowFailed is called directly here, so listener must be non-null even when the other
        // arguments are invalid.
        if (activity == null || activity.isDestroyed() || adInfo == null || adInfo.getSourceInfos() == null || adInfo.getSourceInfos().size() <= 0) {
            listener.onShowFailed();
            return;
        }

        mTtTag.setVisibility(GONE);
        timerStarted = false;
        this.listener = listener;
        // When this stored preference is set, no sizing or timer setup happens and the listener is
        // told to skip instead.
        if (AppContext.getPrefBoolean("sp_key_jump_no_video_ad", false)) {
            listener.onSkipWithoutVideo();
        } else {
            // A non-positive show time from the ad falls back to the default 10; a non-positive
            // skip time keeps the field's current value, e.g. the default 5.
            if (adInfo.getShowTime() > 0) {
                showTime = adInfo.getShowTime();
            } else {
                showTime = 10;
            }
            if (adInfo.getSkipTime() > 0) {
                skipTime = adInfo.getSkipTime();
            }

            mTvADTime.setText(showTime + "");
            // The first hint is showTime - skipTime; for example, 15 and 5 gives 10 seconds.
            mTvADClose.setText("可在" + (showTime - skipTime) + "秒后跳过");

            int width, height;
            if (isFullScreenShow) { // 横向播放全屏显示
                // 全面屏
                if ((float) AppContext.screenWidth / (float) AppContext.screenHeight > (float) 16 / 9) {
                    height = DeviceUtils.getScreenWidth(activity);
                    width = height * 16 / 9;
                } else {
                    width = DeviceUtils.getScreenHeight(activity);
                    height = width * 9 / 16;
                }
            } else { // 横向播放非全屏显示，高比例固定为9比16
                width = DeviceUtils.getScreenWidth(activity);
                // Integer division truncates: width 1080 gives 9720 / 16 = 607.
                height = width * 9 / 16;
            }
            // The layout params are set before loadAd, so the view is laid out at the same size it
            // is asked to load.
            ViewGroup.LayoutParams layoutParams = mFlowMediaADView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mFlowMediaADView.setLayoutParams(layoutParams);
            mFlowMediaADView.loadAd(activity, adInfo, width, height, new FlowMediaCallback(this));
        }
    }

    /**
     * The first three methods follow the timer; onAdAction carries 0 for close, 1 for skip and 2
     * for a click on the view. onShowFailed and onSkipWithoutVideo end showAd before any loading.
     */
    public interface PasteADListener {

        void onCountDownStart();

        void onTick2();

        void onCountDownFinish();

        void onAdAction(View view, int action);

        void onShowFailed();

        void onSkipWithoutVideo();
    }

    @OnClick(R.id.close_ads)
    public void close_ads(View view) {
        // Offline, a tap only shows a toast. Online, nothing happens until canSkip is true; then
        // the timer is stopped and action 0 is reported.
        if (checkNetwork()) {
            return;
        }

        if (canSkip) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (listener != null) {
                listener.onAdAction(view, 0);
            }
        }
    }

    final void startCountDown() {
        // timerStarted is cleared only in showAd, so repeated calls for one ad are ignored.
        if (this.timerStarted) {
            return;
        }
        timerStarted = true;
        mTvJumpAD.setVisibility(VISIBLE);
        mLLADTimer.setVisibility(VISIBLE);
        mTvADMore.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onCountDownStart();
        }

        if (countDownTimer == null) {
            // Duration is showTime seconds plus 500 ms, ticking every second; for example, 10
            // gives 10500 ms.
            countDownTimer = new AdCountDownTimer(500 + (showTime * 1000), 1000);
            countDownTimer.start();
        } else {
            // Any leftover timer is cancelled before it is replaced, so two timers never tick
            // together.
            countDownTimer.cancel();
            countDownTimer = new AdCountDownTimer(500 + (showTime * 1000), 1000);
            countDownTimer.start();
        }
    }

    /**
     * 跳过广告
     */
    @OnClick(R.id.tv_jump_ad)
    public void sKipAD(View view) {
        // Unlike close, skip reports action 1 whatever canSkip is, after logging an analytics
        // event; offline, it only toasts.
        if (checkNetwork()) {
            return;
        }

        MobclickAgent.onEvent(getContext(), "ad_play_pro_skip_click_num");
        if (listener != null) {
            listener.onAdAction(view, 1);
        }
    }

    private boolean checkNetwork() {
        // Returns true when offline, after the toast, so callers treat true as "stop here".
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
            ToastUtils.show(AppContext.getInstance(), "无法连接网络，检查网络设置");
            return true;
        }
        return false;
    }

    public class AdCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows showTime, then decrements it. With 10 and 5 the hint shows for
            // displays 10 to 6, and "skip" appears from 5.
            mTvADTime.setText(showTime + "");
            if (showTime > skipTime) {
                canSkip = false;
                mTvADClose.setText("可在" + (showTime - skipTime) + "秒后跳过");
            } else {
                canSkip = true;
                mTvADClose.setText("跳过");
            }
            if (listener != null) {
                listener.onTick2();
            }

            if (showTime > 0) {
                showTime--;
            } else {
                // A tick that finds showTime already at 0 stops the timer and finishes immediately
                // rather than waiting for the timer's own end.
                cancel();
                onFinish();
            }
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onCountDownFinish();
            }
        }
    }

    public void setOnPasteADViewListener(PasteADListener l) {
        this.listener = l;
    }
}
