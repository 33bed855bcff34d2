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
import com.js.movie.NetworkUtils;
import com.js.movie.R;
import com.js.movie.ToastUtils;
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

/**
 * Standard player extended with a front-ad countdown and a back-ad countdown around playback, and
 * with play and 50%-progress statistics reports.
 */
public class QYJZVideoPlayer extends JZVideoPlayerStandard {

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
     * Set as soon as the 50% report is queued, so it runs at most once while set.
     */
    public boolean hasReported50 = false; // 50%时是否上报

    /**
     * Front-ad countdown length in ms. It is overwritten with the remaining time on each tick and
     * zeroed when the ad finishes.
     */
    public long qtpCountdownMillis = 6000;
    /**
     * Back-ad countdown length in ms. It is restored to 9000 when that countdown finishes.
     */
    public long bakstayCountdownMillis = 9000;

    public boolean frontAdPending = false;

    public QYJZVideoPlayer(Context context) {
        this(context, null);
    }

    public QYJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ʽ = 0;
    }

    @Override
    public void ʽ(Context context) {
        super.ʽ(context);

        adContainer = (RelativeLayout) findViewById(R.id.rl_ad_container);
        qtpAdsContainer = (FrameLayout) findViewById(R.id.fm_qtp_ads);
        soybeanAdsContainer = (FrameLayout) findViewById(R.id.rl_soybean_ads);
        qtpSkipView = (TextView) findViewById(R.id.tv_ad_qtp_skip);
        htpSkipView = (TextView) findViewById(R.id.tv_ad_htp_skip);
        htpAdsContainer = (RelativeLayout) findViewById(R.id.rl_htp_paster_ads);

        qtpSkipView.setOnClickListener(this);

        // Each instance registers itself with the shared VideoPlayerManager once its views are
        // found.
        VideoPlayerManager.getInstance().setPlayer(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qy_jz_layout_standard;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg,
                bottomPro, retryLayout);

        ﹳ.setVisibility(topCon);
        ﹶ.setVisibility(bottomCon);
        ᐧ.setVisibility(startBtn);

        // The loading visibility passed in is overridden with INVISIBLE whenever
        // NetworkUtils.shouldHideLoading holds.
        if (NetworkUtils.shouldHideLoading(getContext())) {
            ٴٴ.setVisibility(View.INVISIBLE);
        } else {
            ٴٴ.setVisibility(loadingPro);
        }

        ʻʼ.setVisibility(posterImg);
        ﹳﹳ.setVisibility(bottomPro);
        ʻˎ.setVisibility(retryLayout);
    }

    @Override
    public void ʻ(int screen, long targetStatesWhenPlayNull) {
        super.ʻ(screen, targetStatesWhenPlayNull);
        ٴٴ.setVisibility(View.INVISIBLE);
    }

    public void setVideoInfo(SoybeanVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public void setState(int state, int urlMapIndex, int seekToInAdvance) {
        // Only these state codes are handled. Others, including 4, are ignored.
        switch (state) {
            case 0:
                ˉ();
                break;
            case 1:
                ˊ();
                break;
            case 2:
                ʻ(urlMapIndex, seekToInAdvance);
                break;
            case 3:
                ˎ();
                break;
            case 5:
                ˏ();
                break;
            case 6:
                י();
                break;
            case 7:
                ˑ();
                break;
            default:
                break;
        }
    }

    @Override
    public void ᵢᵢ() {
        super.ᵢᵢ();

        // Runs after super, so these choices replace its settings for states 3, 6 and 7. Every
        // other state gets the play icon.
        switch (ˑ) {
            case 3:
                ᐧ.setVisibility(View.VISIBLE);
                ᐧ.setImageResource(R.drawable.qy_jz_click_pause_selector);
                ʻˈ.setVisibility(View.INVISIBLE);
                break;
            case 6:
                ᐧ.setVisibility(View.VISIBLE);
                ᐧ.setImageResource(R.drawable.jz_click_replay_selector);
                ʻˈ.setVisibility(View.VISIBLE);
                break;
            case 7:
                ᐧ.setVisibility(View.INVISIBLE);
                ʻˈ.setVisibility(View.INVISIBLE);
                break;
            default:
                ᐧ.setImageResource(R.drawable.qy_jz_click_play_selector);
                ʻˈ.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void ـ() {
        // The back ad is requested only after the superclass has run.
        super.ـ();
        loadBackAd();
    }

    /**
     * Left empty so the superclass version does nothing here.
     */
    @Override
    public void ᐧᐧ() {
    }

    @Override
    public void ᵢ() {
        super.ᵢ();
    }

    @Override
    public void ˆ() {
        // The manager is told before the superclass runs. The type-0 report follows only when
        // video info is set.
        VideoPlayerManager.getInstance().onStartPlay();
        ʻ(101);
        super.ˆ();

        if (videoInfo != null) {
            SoybeanStatisticsManager.getInstance().reportVideoPlay(
                    videoInfo.getVideoId() + "", videoInfo.getVideoTitle(), videoInfo.getVideoType(),
                    "" + videoInfo.getAuthorId(), videoInfo.getAuthorName(), "" + videoInfo.getFollownum(),
                    "" + videoInfo.getFollownum(), videoInfo.getKeywords(), 0);
        }
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);

        // progress >= 50%
        if (progress > 49 && videoInfo != null && !hasReported50) {
            // The preference append and the report run on a background thread. The flag below is
            // set on the calling thread right away, so progress updates that arrive before the
            // thread finishes don't start another report.
            new Thread(() -> {
                String beginPlaySoybeanVideo = AppContext.getPrefString("sp_key_begin_play_soybean_video", "");
                String str = videoInfo.getVideoTitle() + "(-)"
                        + videoInfo.getCategoryName() + "(-)"
                        + "50";
                // Entries build up, joined by "/-/". With nothing stored yet the value is
                // "title(-)category(-)50", and with one earlier entry A it becomes
                // "A/-/title(-)category(-)50".
                str = (TextUtils.isEmpty(beginPlaySoybeanVideo) ? beginPlaySoybeanVideo : beginPlaySoybeanVideo + "/-/") + str;
                AppContext.putPrefString("sp_key_begin_play_soybean_video", str);

                SoybeanStatisticsManager.getInstance().reportVideoPlay(videoInfo.getVideoId() + "",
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
            if (ᐧᐧ == null || JZUtils.ʻ(ᐧᐧ, ᴵᴵ) == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (ˑ == 0) {
                // Sources starting with "file" or "/" never enter this branch, so they start
                // directly.
                if (!JZUtils.ʻ(ᐧᐧ, ᴵᴵ).toString().startsWith("file")
                        && !JZUtils.ʻ(ᐧᐧ, ᴵᴵ).toString().startsWith("/") && !JZUtils.ʻ(getContext())
                        && !ˆ) {
                    ʿʿ();
                    return;
                }
                startPlayback();
            } else if (ˑ == 6) {
                ˉˉ();
            }
        } else if (id == cn.jzvd.R.id.surface_container) {
            ⁱⁱ();
        } else if (id == cn.jzvd.R.id.back) {
            ʼ();
        } else if (id == cn.jzvd.R.id.back_tiny) {
            if (JZVideoPlayerManager.ʻ().י == 1) {
                ʽ();
            } else {
                ʼ();
            }
        } else if (id == cn.jzvd.R.id.clarity) {
            LinearLayout clarityLayout = (LinearLayout) ((LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(cn.jzvd.R.layout.jz_layout_clarity, null);
            // One listener serves every item. It switches to the tapped index, passing the current
            // playback position, recolours all items and closes the popup.
            View.OnClickListener listener = item -> {
                ʻ(((Integer) item.getTag()).intValue(), getCurrentPositionWhenPlaying());
                ʻˉ.setText(JZUtils.ʼ(ᐧᐧ, ᴵᴵ));
                for (int j = 0; j < clarityLayout.getChildCount(); j++) {
                    if (j == ᴵᴵ) {
                        ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                if (ʻˊ != null) {
                    ʻˊ.dismiss();
                }
            };
            // One item is added per key in ᐧᐧ[0]. Each tag holds the item's index so the shared
            // listener knows which entry was tapped, and the item at index ᴵᴵ is highlighted.
            for (int i = 0; i < ((LinkedHashMap) ᐧᐧ[0]).size(); i++) {
                String key = JZUtils.ʼ(ᐧᐧ, i);
                TextView clarityItem = (TextView) View.inflate(getContext(), cn.jzvd.R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(key);
                clarityItem.setTag(Integer.valueOf(i));
                clarityLayout.addView(clarityItem, i);
                clarityItem.setOnClickListener(listener);
                if (i == ᴵᴵ) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"));
                }
            }
            ʻˊ = new PopupWindow(clarityLayout, -2, -2, true);
            ʻˊ.setContentView(clarityLayout);
            ʻˊ.showAsDropDown(ʻˉ);
            // measure(0, 0) uses unspecified specs and gives the list's natural size. The popup is
            // then resized to twice that width at offset (-40, 46), so a 120 px list gets a 240 px
            // popup.
            clarityLayout.measure(0, 0);
            ʻˊ.update(ʻˉ, -40, 46, Math.round(clarityLayout.getMeasuredWidth() * 2), clarityLayout.getMeasuredHeight());
        } else if (id == cn.jzvd.R.id.retry_btn) {
            if (ᐧᐧ == null || JZUtils.ʻ(ᐧᐧ, ᴵᴵ) == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!JZUtils.ʻ(ᐧᐧ, ᴵᴵ).toString().startsWith("file")
                    && !JZUtils.ʻ(ᐧᐧ, ᴵᴵ).toString().startsWith("/") && !JZUtils.ʻ(getContext())
                    && !ˆ) {
                ʿʿ();
                return;
            }
            ᐧ();
            ᴵ();
            JZMediaManager.ʻ(ᐧᐧ);
            JZMediaManager.ʻ(JZUtils.ʻ(ᐧᐧ, ᴵᴵ));
            ˊ();
            ʻ(1);
        } else if (id == R.id.tv_ad_qtp_skip) {
            // Finishing the countdown by hand hides the ad and starts playback straight away.
            if (frontAdTimer != null) {
                frontAdTimer.onFinish();
            }
        } else if (id == cn.jzvd.R.id.start) {
            Log.i("JiaoZiVideoPlayer", "onClick start [" + hashCode() + "] ");
            if (ᐧᐧ == null || JZUtils.ʻ(ᐧᐧ, ᴵᴵ) == null) {
                Toast.makeText(getContext(), getResources().getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            switch (ˑ) {
                case 0:
                    if (!JZUtils.ʻ(ᐧᐧ, ᴵᴵ).toString().startsWith("file")
                            && !JZUtils.ʻ(ᐧᐧ, ᴵᴵ).toString().startsWith("/") && !JZUtils.ʻ(getContext())
                            && !ˆ) {
                        ʿʿ();
                        return;
                    }
                    startPlayback();
                    ʻ(0);
                    break;
                case 3:
                    ʻ(3);
                    Log.d("JiaoZiVideoPlayer", "pauseVideo [" + hashCode() + "] ");
                    JZMediaManager.ʿ();
                    ˏ();
                    break;
                case 5:
                    ʻ(4);
                    JZMediaManager.ˆ();
                    ˎ();
                    break;
                case 6:
                    ʻ(2);
                    ˆ();
                    break;
                default:
                    break;
            }
        } else if (id == cn.jzvd.R.id.fullscreen) {
            Log.i("JiaoZiVideoPlayer", "onClick fullscreen [" + hashCode() + "] ");
            if (ˑ == 6) {
                return;
            }
            if (י == 2) {
                ʼ();
            } else {
                Log.d("JiaoZiVideoPlayer", "toFullscreenActivity [" + hashCode() + "] ");
                ʻ(7);
                ﾞﾞ();
            }
        }
    }

    @Override
    public void ʿʿ() {
        // Without a network only the toast is shown, and the superclass method is never reached.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getInstance())) {
            ToastUtils.show("无法访问网络，请检查网络链接");
            return;
        }

        super.ʿʿ();
    }

    public void startPlayback() {
        // Posted first, so subscribers to StopCountDownADEvent hear of it before playback or any
        // ad starts.
        EventBus.getDefault().ʽ(new StopCountDownADEvent());

        VideoPlayerManager.getInstance().onStartPlay();
        ʻ();

        // With no video info, playback starts at once. Otherwise isPlayerAD means the front ad is
        // done, so the back-ad countdown runs if its flag is set and playback starts if not. A
        // pending front ad resumes from the remaining qtpCountdownMillis, and anything else loads
        // a fresh front ad.
        if (videoInfo != null) {
            if (videoInfo == null || videoInfo.isPlayerAD()) {
                if (videoInfo == null || videoInfo.isBakstayPlayerAD()) {
                    bakstayTimer = new BakstayCountDown(bakstayCountdownMillis,
                            1000L, htpSkipView, htpAdsContainer);
                    bakstayTimer.start();
                } else {
                    ˆ();
                }
            } else if (frontAdPending && frontAdTimer != null) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                ᐧ.setVisibility(View.INVISIBLE);
                ﹶﹶ.setVisibility(View.INVISIBLE);

                frontAdTimer = new FrontAdCountDown(qtpCountdownMillis, 1000L,
                        qtpSkipView, adContainer);
                frontAdTimer.start();
            } else {
                loadFrontAd();
            }
        } else {
            ˆ();
        }
    }

    public static void setJzUserAction(JZUserAction jzUserAction) {
        // The given action is wrapped in a new lambda that forwards all four arguments unchanged.
        JZUserAction jzUserActionStd = (type, url, screen, objects) -> {
            jzUserAction.onEvent(type, url, screen, objects);
        };
        JZVideoPlayer.setJzUserAction(jzUserActionStd);
    }


    private void loadFrontAd() {
        // 加载视频前贴片广告
        JZVideoPlayerManager.ʾ();
        List<SoybeanADInfo> list = AppContext.getInstance().getSoybeanAds();
        String frontPasterPid = "";
        // The first entry named "front_paster" wins. A null or empty list leaves the pid empty,
        // which skips the ad below.
        if (list != null && list.size() > 0) {
            for (SoybeanADInfo adInfo : list) {
                if ("front_paster".equals(adInfo.getName())) {
                    frontPasterPid = adInfo.getPid();
                    break;
                }
            }
        }

        // Without a front_paster pid there is no front ad. An existing countdown is finished
        // early, which hides it and starts playback. Otherwise the same steps run inline.
        if (TextUtils.isEmpty(frontPasterPid)) {
            if (frontAdTimer != null) {
                frontAdTimer.onFinish();
            } else {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                if (videoInfo != null) {
                    videoInfo.setPlayerAD(true);
                }
                qtpCountdownMillis = 0;
                ˆ();
            }
            return;
        }

        AdLoader lvTopAdLoader = new AdLoader<>();
        // -1 and -2 are ADSize's full-width and auto-height values.
        ADSize topAdSize = new ADSize(-1, -2);
        lvTopAdLoader.loadAd(1, frontPasterPid, new NativeAdLoader(topAdSize), qtpAdsContainer,
                false, 1, 0, null,
                new FrontAdListener(this));
    }

    private void loadBackAd() {
        // 加载视频后贴片广告
        List<SoybeanADInfo> list = AppContext.getInstance().getSoybeanAds();
        String backPasterPid = "YOUR_BACK_PASTER_PID"; // back_paster
        // The first "back_paster" entry replaces the default pid. With no list or no match the
        // default is kept.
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

        lvTopAdLoader.loadAd(1, backPasterPid, new NativeAdLoader(topAdSize), soybeanAdsContainer,
                false, 1, 0, null, new BackAdListener(this));
    }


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
            // Keeping the remaining time lets startPlayback resume an interrupted front ad where
            // it stopped instead of restarting the full 6000 ms.
            qtpCountdownMillis = millisUntilFinished;
            if (countText != null) {
                // Whole seconds left, truncated: 5400 ms shows "5 | 跳过".
                countText.setText(millisUntilFinished / 1000L + " | 跳过");
            }
        }

        @Override
        public void onFinish() {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            // Marking the front ad as shown keeps startPlayback from showing it again for this
            // video. Zeroing the time leaves nothing to resume.
            if (videoInfo != null) {
                videoInfo.setPlayerAD(true);
            }
            qtpCountdownMillis = 0;

            ˆ();
        }
    }

    public class BakstayCountDown extends CountDownTimer {

        private RelativeLayout container;
        private TextView countText;

        public BakstayCountDown(long millisInFuture, long countDownInterval,
                                TextView countText, RelativeLayout container) {
            super(millisInFuture, countDownInterval);
            this.container = container;
            this.countText = countText;
            // Set at construction, so the flag is already true while the countdown runs.
            if (videoInfo != null) {
                videoInfo.setBakstayPlayerAD(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bakstayCountdownMillis = millisUntilFinished;
            if (countText != null) {
                // Whole seconds left, truncated: 8400 ms shows "8".
                countText.setText("" + millisUntilFinished / 1000L);
            }
        }

        @Override
        public void onFinish() {
            // Restored so the next back ad counts the full 9000 ms again. Clearing the flag makes
            // startPlayback take the play path instead of this countdown.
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
