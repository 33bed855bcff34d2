/*
 * A video player view, built on the JiaoZi standard player, that puts paster ads around playback
 * and reports viewing to SoybeanStatisticsManager. startPlayback handles a user start. It posts a
 * StopCountDownADEvent and releases other videos. It then starts the video, runs a front or
 * bakstay countdown, or loads a front ad through AdLoader, whose finish path ends in startVideo.
 * startVideo reports the play, setProgressAndText reports once at half progress, and
 * onAutoCompletion loads a back ad. The inner countdown timers write their remaining time back
 * into this player's fields and set flags on videoInfo, so ad and report logic only applies once
 * setVideoInfo has been called.
 */
package com.js.movie.media;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.app.movie.AppContext;
import com.js.movie.NativeAdLoader;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.R;
import com.js.movie.util.ToastUtils;
import com.js.movie.bean.SoybeanADInfo;
import com.js.movie.bean.SoybeanVideoInfo;
import com.js.movie.bean.event.StopCountDownADEvent;
import com.js.movie.manager.AdLoader;
import com.js.movie.manager.SoybeanStatisticsManager;
import com.js.movie.manager.VideoPlayerManager;
import com.qq.e.ads.nativ.ADSize;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QYJZVideoPlayer extends JZVideoPlayerStandard {

    /**
     * Views are bound in init, so all of these are null before super.init runs and the layout from
     * getLayoutId is inflated.
     */
    public RelativeLayout adContainer;
    public FrameLayout qtpAdsContainer;
    public FrameLayout soybeanAdsContainer;
    public TextView qtpSkipView;
    public TextView htpSkipView;
    public FrontAdCountDown frontAdTimer;
    public RelativeLayout htpAdsContainer;
    public BakstayCountDown bakstayTimer;

    public SoybeanVideoInfo videoInfo;

    /**
     * Guards the half-progress report so only one background report thread starts per play; once
     * true, it stays set until something clears it.
     */
    public boolean hasReported50 = false; // 50%时是否上报

    /**
     * Remaining front-ad time in milliseconds: it starts at 6000, FrontAdCountDown.onTick
     * overwrites it on each tick, and it is zeroed once the ad finishes or is skipped.
     */
    public long qtpCountdownMillis = 6000;
    /**
     * Remaining bakstay-ad time; BakstayCountDown.onTick updates it and onFinish restores it to
     * 9000 for the next run.
     */
    public long bakstayCountdownMillis = 9000;

    /**
     * Read only by startPlayback here, where it combines with an existing frontAdTimer to restart
     * the front countdown instead of loading a new ad.
     */
    public boolean frontAdPending = false;

    public QYJZVideoPlayer(Context context) {
        this(context, null);
    }

    public QYJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the library's fullscreen orientation value before any fullscreen switch can use it.
        FULLSCREEN_ORIENTATION = 0;
    }

    /**
     * Calls super first because the base init inflates the layout that the findViewById lookups
     * below depend on; it then registers this instance with VideoPlayerManager.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        adContainer = (RelativeLayout) findViewById(R.id.rl_ad_container);
        qtpAdsContainer = (FrameLayout) findViewById(R.id.fm_qtp_ads);
        soybeanAdsContainer = (FrameLayout) findViewById(R.id.rl_soybean_ads);
        qtpSkipView = (TextView) findViewById(R.id.tv_ad_qtp_skip);
        htpSkipView = (TextView) findViewById(R.id.tv_ad_htp_skip);
        htpAdsContainer = (RelativeLayout) findViewById(R.id.rl_htp_paster_ads);

        // Only the front-ad skip label is wired to onClick; htpSkipView gets no listener here.
        qtpSkipView.setOnClickListener(this);

        VideoPlayerManager.getInstance().setPlayer(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qy_jz_layout_standard;
    }

    /**
     * The base call runs first and the same values are then set again, so the network check below
     * has the last word on the loading spinner.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg,
                bottomPro, retryLayout);

        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);

        // The loading visibility passed in is overridden with INVISIBLE whenever no network is
        // available.
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            loadingProgressBar.setVisibility(View.INVISIBLE);
        } else {
            loadingProgressBar.setVisibility(loadingPro);
        }

        thumbImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void onStatePreparingChangingUrl(int screen, long targetStatesWhenPlayNull) {
        super.onStatePreparingChangingUrl(screen, targetStatesWhenPlayNull);
        loadingProgressBar.setVisibility(View.INVISIBLE);
    }

    public void setVideoInfo(SoybeanVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Maps the integer state code to its handler without calling the base setState; code 4 and any
     * unknown code fall to default and do nothing. Code 2 passes urlMapIndex and seekToInAdvance
     * straight into onStatePreparingChangingUrl.
     */
    @Override
    public void setState(int state, int urlMapIndex, int seekToInAdvance) {
        switch (state) {
            case 0:
                onStateNormal();
                break;
            case 1:
                onStatePreparing();
                break;
            case 2:
                onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
                break;
            case 3:
                onStatePlaying();
                break;
            case 5:
                onStatePause();
                break;
            case 6:
                onStateAutoComplete();
                break;
            case 7:
                onStateError();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();

        switch (currentState) {
            case 3:
                startButton.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.drawable.qy_jz_click_pause_selector);
                replayTextView.setVisibility(View.INVISIBLE);
                break;
            case 6:
                startButton.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.drawable.jz_click_replay_selector);
                replayTextView.setVisibility(View.VISIBLE);
                break;
            case 7:
                startButton.setVisibility(View.INVISIBLE);
                replayTextView.setVisibility(View.INVISIBLE);
                break;
            default:
                startButton.setImageResource(R.drawable.qy_jz_click_play_selector);
                replayTextView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        loadBackAd();
    }

    @Override
    public void changeUiToPauseClear() {
    }

    @Override
    public void clearFloatScreen() {
        super.clearFloatScreen();
    }

    /**
     * Notifies VideoPlayerManager and fires user event 101 before the base start. When videoInfo
     * is set, it reports the play with a final argument of 0, while the half-progress report uses
     * 1.
     */
    @Override
    public void startVideo() {
        VideoPlayerManager.getInstance().onStartPlay();
        onEvent(101);
        super.startVideo();

        if (videoInfo != null) {
            SoybeanStatisticsManager.getInstance().reportVideoPlayer(
                    videoInfo.getVideoId() + "", videoInfo.getVideoTitle(), videoInfo.getVideoType(),
                    "" + videoInfo.getAuthorId(), videoInfo.getAuthorName(), "" + videoInfo.getFollownum(),
                    "" + videoInfo.getLikeNum(), videoInfo.getKeywords(), 0);
        }
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);

        // progress >= 50%
        if (progress > 49 && videoInfo != null && !hasReported50) {
            // The preference update and network report run on a new thread, while hasReported50 is
            // set right away on the calling thread so later progress ticks don't start more
            // threads.
            new Thread(() -> {
                String beginPlaySoybeanVideo = AppContext.getPrefString("sp_key_begin_play_soybean_video", "");
                String str = videoInfo.getVideoTitle() + "(-)"
                        + videoInfo.getCategoryName() + "(-)"
                        + "50";
                // Appends a record to the stored history: with an empty history it becomes
                // "T(-)C(-)50", and with history "A" it becomes "A/-/T(-)C(-)50".
                str = (TextUtils.isEmpty(beginPlaySoybeanVideo) ? beginPlaySoybeanVideo : beginPlaySoybeanVideo + "/-/") + str;
                AppContext.putPrefString("sp_key_begin_play_soybean_video", str);

                SoybeanStatisticsManager.getInstance().reportVideoPlayer(videoInfo.getVideoId() + "",
                        videoInfo.getVideoTitle(), videoInfo.getVideoType(),
                        "" + videoInfo.getAuthorId(), videoInfo.getAuthorName(),
                        "" + videoInfo.getFollownum(), "" + videoInfo.getLikeNum(),
                        videoInfo.getKeywords(), 1);
            }).start();

            hasReported50 = true;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == cn.jzvd.R.id.thumb) {
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == 0) {
                if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file")
                        && !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") && !JZUtils.isWifiConnected(getContext())
                        && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // A thumb tap in state 0 goes through startPlayback, so the ad sequence runs
                // before the video.
                startPlayback();
            } else if (currentState == 6) {
                onClickUiToggle();
            }
        } else if (id == cn.jzvd.R.id.surface_container) {
            startDismissControlViewTimer();
        } else if (id == cn.jzvd.R.id.back) {
            backPress();
        } else if (id == cn.jzvd.R.id.back_tiny) {
            // If the first-floor player is on screen type 1, this leaves fullscreen or tiny
            // window; otherwise it uses the normal back handling.
            if (JZVideoPlayerManager.getFirstFloor().currentScreen == 1) {
                quitFullscreenOrTinyWindow();
            } else {
                backPress();
            }
        } else if (id == cn.jzvd.R.id.clarity) {
            LinearLayout clarityLayout = (LinearLayout) ((LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(cn.jzvd.R.layout.jz_layout_clarity, null);
            // One listener serves every clarity item. It switches to the tapped index at the
            // current position, updates the label, recolours the rows so only currentUrlMapIndex
            // is highlighted, and closes the popup.
            View.OnClickListener listener = item -> {
                onStatePreparingChangingUrl(((Integer) item.getTag()).intValue(), getCurrentPositionWhenPlaying());
                clarity.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
                for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                    if (j == currentUrlMapIndex) {
                        ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
            };
            // One item is added per key in dataSourceObjects[0]. Each tag holds the item's index so the shared
            // listener knows which entry was tapped, and the item at index currentUrlMapIndex is highlighted.
            for (int i = 0; i < ((LinkedHashMap) dataSourceObjects[0]).size(); i++) {
                String key = JZUtils.getKeyFromDataSource(dataSourceObjects, i);
                TextView clarityItem = (TextView) View.inflate(getContext(), cn.jzvd.R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(key);
                clarityItem.setTag(Integer.valueOf(i));
                clarityLayout.addView(clarityItem, i);
                clarityItem.setOnClickListener(listener);
                if (i == currentUrlMapIndex) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            // The popup is shown first and only then measured and moved: it sits 40 px left of and
            // 46 px below the clarity view, at twice the measured width, so a 100 px layout
            // becomes 200 px wide.
            clarityPopWindow = new PopupWindow(clarityLayout, -2, -2, true);
            clarityPopWindow.setContentView(clarityLayout);
            clarityPopWindow.showAsDropDown(clarity);
            clarityLayout.measure(0, 0);
            clarityPopWindow.update(clarity, -40, 46, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
        } else if (id == cn.jzvd.R.id.retry_btn) {
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file")
                    && !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") && !JZUtils.isWifiConnected(getContext())
                    && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
            // Retry rebuilds the texture view and hands the whole data source and the current
            // entry to JZMediaManager before entering preparing. It does not pass through
            // startPlayback, so no ads run.
            initTextureView();
            addTextureView();
            JZMediaManager.setDataSource(dataSourceObjects);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            onStatePreparing();
            onEvent(1);
        } else if (id == R.id.tv_ad_qtp_skip) {
            // Cancelling and then calling onFinish directly runs the normal finish path at once:
            // the ad is hidden, marked as played, and the video starts.
            if (frontAdTimer != null) {
                frontAdTimer.cancel();
                frontAdTimer.onFinish();
            }
        } else if (id == cn.jzvd.R.id.start) {
            Log.i("JiaoZiVideoPlayer", "onClick start [" + hashCode() + "] ");
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // State 0 goes through startPlayback and its ads, 3 pauses, 5 resumes, and 6 restarts
            // through startVideo with no ads; each path fires its own user event code first.
            switch (currentState) {
                case 0:
                    if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file")
                            && !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") && !JZUtils.isWifiConnected(getContext())
                            && !WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startPlayback();
                    onEvent(0);
                    break;
                case 3:
                    onEvent(3);
                    Log.d("JiaoZiVideoPlayer", "pauseVideo [" + hashCode() + "] ");
                    JZMediaManager.pause();
                    onStatePause();
                    break;
                case 5:
                    onEvent(4);
                    JZMediaManager.start();
                    onStatePlaying();
                    break;
                case 6:
                    onEvent(2);
                    startVideo();
                    break;
                default:
                    break;
            }
        } else if (id == cn.jzvd.R.id.fullscreen) {
            Log.i("JiaoZiVideoPlayer", "onClick fullscreen [" + hashCode() + "] ");
            // Fullscreen is ignored after auto-complete. Screen type 2 goes back out through
            // backPress, and any other type enters fullscreen.
            if (currentState == 6) {
                return;
            }
            if (currentScreen == 2) {
                backPress();
            } else {
                Log.d("JiaoZiVideoPlayer", "toFullscreenActivity [" + hashCode() + "] ");
                onEvent(7);
                startWindowFullscreen();
            }
        }
    }

    @Override
    public void showWifiDialog() {
        if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
            ToastUtils.show("无法访问网络，请检查网络链接");
            return;
        }

        super.showWifiDialog();
    }

    /**
     * Stops any countdown ad listening for StopCountDownADEvent and releases every other player
     * before deciding. Without videoInfo the video starts directly. Once the front ad is marked
     * played, a set bakstay flag starts the bakstay countdown and a cleared one starts the video.
     * Otherwise a pending front ad restarts its countdown from qtpCountdownMillis, and failing
     * that a new front ad is loaded.
     */
    public void startPlayback() {
        EventBus.getDefault().post(new StopCountDownADEvent());

        VideoPlayerManager.getInstance().onStartPlay();
        releaseAllVideos();

        if (videoInfo != null) {
            if (videoInfo == null || videoInfo.isPlayerAD()) {
                if (videoInfo == null || videoInfo.isBakstayPlayerAD()) {
                    // Constructing BakstayCountDown sets the bakstay flag on videoInfo; this
                    // branch itself doesn't call startVideo.
                    bakstayTimer = new BakstayCountDown(bakstayCountdownMillis,
                            1000L, htpSkipView, htpAdsContainer);
                    bakstayTimer.start();
                } else {
                    startVideo();
                }
            } else if (frontAdPending && frontAdTimer != null) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                startButton.setVisibility(View.INVISIBLE);
                loadingProgressBar.setVisibility(View.INVISIBLE);

                // The new countdown resumes from qtpCountdownMillis, which holds the time left
                // from the previous run rather than the full 6000.
                frontAdTimer = new FrontAdCountDown(qtpCountdownMillis, 1000L,
                        qtpSkipView, adContainer);
                frontAdTimer.start();
            } else {
                loadFrontAd();
            }
        } else {
            startVideo();
        }
    }

    /**
     * Wraps the given action in a lambda that forwards every argument unchanged and installs it
     * through JZVideoPlayer.setJzUserAction.
     */
    public static void setJzUserAction(JZUserAction jzUserAction) {
        JZUserAction jzUserActionStd = (type, url, screen, objects) -> {
            jzUserAction.onEvent(type, url, screen, objects);
        };
        JZVideoPlayer.setJzUserAction(jzUserActionStd);
    }


    /**
     * Completes all players, then takes the pid of the first ad entry named "front_paster". With
     * no list, an empty list or no match, the pid stays empty and the player falls back to
     * starting the video.
     */
    private void loadFrontAd() {
        // 加载视频前贴片广告
        JZVideoPlayerManager.completeAll();
        List<SoybeanADInfo> list = AppContext.getInstance().getSoybeanAds();
        String frontPasterPid = "";
        if (list != null && list.size() > 0) {
            for (SoybeanADInfo adInfo : list) {
                if ("front_paster".equals(adInfo.getName())) {
                    frontPasterPid = adInfo.getPid();
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(frontPasterPid)) {
            // An existing timer is finished through its own onFinish; without one, the same steps
            // (hide container, mark ad played, zero the countdown, start video) run inline.
            if (frontAdTimer != null) {
                frontAdTimer.cancel();
                frontAdTimer.onFinish();
            } else {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                if (videoInfo != null) {
                    videoInfo.setPlayerAD(true);
                }
                qtpCountdownMillis = 0;
                startVideo();
            }
            return;
        }

        AdLoader lvTopAdLoader = new AdLoader<>();
        ADSize topAdSize = new ADSize(-1, -2);
        // The front ad loads into qtpAdsContainer, and FrontAdListener receives this player so the
        // load result can drive the countdown or playback.
        lvTopAdLoader.loadAd(1, frontPasterPid, new NativeAdLoader(topAdSize), qtpAdsContainer,
                false, 1, 0, null,
                new FrontAdListener(this));
    }

    private void loadBackAd() {
        // 加载视频后贴片广告
        List<SoybeanADInfo> list = AppContext.getInstance().getSoybeanAds();
        // This default pid is used when no list entry named "back_paster" exists, and it is
        // replaced by the first match.
        String backPasterPid = "YOUR_BACK_PASTER_PID"; // back_paster
        if (list != null && list.size() > 0) {
            for (SoybeanADInfo adInfo : list) {
                if ("back_paster".equals(adInfo.getName())) {
                    backPasterPid = adInfo.getPid();
                    break;
                }
            }
        }

        AdLoader lvTopAdLoader = new AdLoader<>();
        ADSize topAdSize = new ADSize(-1, -2);

        // The back ad goes into soybeanAdsContainer, not htpAdsContainer, with BackAdListener
        // holding this player.
        lvTopAdLoader.loadAd(1, backPasterPid, new NativeAdLoader(topAdSize), soybeanAdsContainer,
                false, 1, 0, null, new BackAdListener(this));
    }


    /**
     * Front-ad timer: each tick saves the remaining time into qtpCountdownMillis so a later
     * restart can resume, and finishing leads into playback.
     */
    public class FrontAdCountDown extends CountDownTimer {

        private RelativeLayout container;
        private TextView countText;

        public FrontAdCountDown(long millisInFuture, long countDownInterval,
                                TextView countText, RelativeLayout container) {

            super(millisInFuture, countDownInterval);
            this.container = container;
            this.countText = countText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            qtpCountdownMillis = millisUntilFinished;
            if (countText != null) {
                // Whole seconds left, rounded down: 5400 ms left shows "5 | 跳过".
                countText.setText(millisUntilFinished / 1000L + " | 跳过");
            }
        }

        @Override
        public void onFinish() {
            // Hides the ad, marks the front ad as played so startPlayback won't show it again for
            // this video, zeroes the remaining time and starts playback.
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            if (videoInfo != null) {
                videoInfo.setPlayerAD(true);
            }
            qtpCountdownMillis = 0;

            startVideo();
        }
    }

    /**
     * Bakstay-ad timer: it sets videoInfo's bakstay flag while running and clears it on finish,
     * and it never starts the video itself.
     */
    public class BakstayCountDown extends CountDownTimer {

        private RelativeLayout container;
        private TextView countText;

        public BakstayCountDown(long millisInFuture, long countDownInterval,
                                TextView countText, RelativeLayout container) {
            super(millisInFuture, countDownInterval);
            this.container = container;
            this.countText = countText;
            if (videoInfo != null) {
                videoInfo.setBakstayPlayerAD(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bakstayCountdownMillis = millisUntilFinished;
            if (countText != null) {
                // Shows only the whole seconds left, for example "8" at 8900 ms.
                countText.setText("" + millisUntilFinished / 1000L);
            }
        }

        @Override
        public void onFinish() {
            // Resets the duration to 9000 so the next bakstay countdown runs in full, then clears
            // the flag and hides the container.
            bakstayCountdownMillis = 9000;
            if (videoInfo != null) {
                videoInfo.setBakstayPlayerAD(false);
            }
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

}
