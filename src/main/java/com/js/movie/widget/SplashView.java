/*
 * Shows a splash ad with a skip countdown. showAds checks the network, takes ad settings from a
 * disk cache entry or the caller's AdsInfo, sizes the ad area and asks AdLoader to fill
 * mFMSplashAD, while arming a five-second message on handler. When that message arrives,
 * applyCountDownStyle reveals one of four skip labels and may schedule a second message that
 * starts SkipCountDownTimer, whose ticks rewrite the label and whose finish reports to
 * skipListener. Clicking any label marks the splash skipped, and release stops the loader, the
 * timer and every pending handler message.
 */
package com.js.movie.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.app.movie.AppContext;
import com.js.movie.util.DeviceUtils;
import com.js.movie.NativeAdLoader;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.R;
import com.js.movie.bean.AdsInfo;
import com.js.movie.manager.AdLoader;
import com.qq.e.ads.nativ.ADSize;
import com.yf.ads.ad.nativ.AdSizeSpec;

import java.io.File;
import java.lang.ref.WeakReference;

public class SplashView extends RelativeLayout {

    /**
     * Receives skip clicks, the no-ad outcome and the end of the countdown.
     */
    public SplashSkipListener skipListener;
    /**
     * The current countdown; createSkipTimer and restartTimer replace it, and a skip click or
     * release nulls it.
     */
    public SkipCountDownTimer skipTimer;

    @BindView(R.id.tv_count_down_top)
    public TextView mTvCountDownTop;
    @BindView(R.id.tv_count_down_top_big)
    public TextView mTvCountDownTopBig;
    @BindView(R.id.tv_count_down_small)
    public TextView mTvCountDownTopSmall;
    @BindView(R.id.tv_count_down_bottom)
    public TextView mTvCountDownBottom;
    @BindView(R.id.fm_splash_ad)
    public FrameLayout mFMSplashAD;

    /**
     * Set by a label click; after that, onFinish leaves the label text alone but still notifies
     * skipListener.
     */
    public boolean skipped;

    // 1: small top, 2: top, 3: big top, 4: bottom
    public int countDownStyle = 1;

    /**
     * ms
     */
    public long countDownMillis = 5000L;
    /**
     * The number shown on the label, lowered by one on each tick and never below zero; starting at
     * 6, the first tick shows 5. It is not reset on restart, while countDownMillis is overwritten
     * by every tick, so a recreated timer runs only for the time that was left.
     */
    public long remainingSeconds = 6L;

    /**
     * Holds the view weakly, so messages still queued do not keep a discarded SplashView alive; it
     * carries the timeout, the timer start and the delayed label reveals.
     */
    public Handler handler = new SplashHandler(this);

    public Context context;

    /**
     * Volley disk cache under the app's files directory; showAds reads one control entry from it.
     */
    public DiskBasedCache adsCache;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
        initAdsCache(context);
    }

    /**
     * initialize loads the entries already in the directory, so showAds can see entries stored on
     * an earlier run; it runs on the constructing thread.
     */
    public void initAdsCache(Context ctx) {
        File dir = new File(ctx.getFilesDir(), "ads_control");
        adsCache = new DiskBasedCache(dir);
        adsCache.initialize();
    }

    public interface SplashSkipListener {
        void onClickSkipListener(View view);

        void onNoAd();

        void onFinish();
    }

    public void setOnClickSkipListener(SplashSkipListener skipListener) {
        this.skipListener = skipListener;
    }

    /**
     * Destroyed in release.
     */
    AdLoader adsManager = new AdLoader<>();

    /**
     * Holds the argument last passed to showAds, even when the cached entry supplies the request;
     * the timeout message treats null here as no ad.
     */
    public AdsInfo adsInfo;

    /**
     * Builds, but does not start, a timer for the remaining countDownMillis with one-second ticks.
     */
    public void createSkipTimer() {
        skipTimer = new SkipCountDownTimer(countDownMillis, 1000L);
    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_splash_view, this, true);
        ButterKnife.bind(this, rootView);
    }

    /**
     * No network, null settings or an empty id each end in onNoAd, with no request sent and no
     * timeout armed.
     */
    public void showAds(AdsInfo adsInfo, boolean isSplashTest) {
        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(context.getApplicationContext());
        if (!isNetworkAvailable) {
            if (skipListener != null) {
                skipListener.onNoAd();
            }
            return;
        }

        this.adsInfo = adsInfo;
        //广告高度
        int adsHeight = DeviceUtils.getScreenHeight(AppContext.getInstance()) - DeviceUtils.getStatusBarHeight(AppContext.getInstance()) - 80;
        int adsWidth = DeviceUtils.getScreenWidth(AppContext.getInstance());

        // When a stored entry exists, it replaces the adsInfo argument as the source of the id and
        // the size type, and it is the AdsInfo handed to the load listener.
        Cache.Entry adsControlEntry = adsCache.get("is_splash_show_gdt");

        NativeAdLoader nativeAdLoader = new NativeAdLoader<>();
        if (adsControlEntry != null && adsControlEntry.data != null) {
            // The bytes are decoded with the platform default charset, then parsed by Gson as JSON
            // into AdsInfo.
            String contentStr = new String(adsControlEntry.data);

            AdsInfo cachedAdsInfo = AppContext.getInstance().getGson().fromJson(contentStr, AdsInfo.class);
            if (cachedAdsInfo == null) {
                if (skipListener != null) {
                    skipListener.onNoAd();
                }
                return;
            }
            String adId = cachedAdsInfo.getGdtID();
            if (TextUtils.isEmpty(adId)) {
                if (skipListener != null) {
                    skipListener.onNoAd();
                }
                return;
            }
            // A getFrom value of 4 selects an ADSize and loader position 1; any other value
            // selects an AdSizeSpec and position 2.
            if (cachedAdsInfo.getFrom() == 4) {
                nativeAdLoader.setAdSize(new ADSize(adsWidth, adsHeight));
                requestNativeAd(1, nativeAdLoader, adId, cachedAdsInfo, isSplashTest);
            } else {
                nativeAdLoader.setAdSize(new AdSizeSpec(adsWidth, adsHeight));
                requestNativeAd(2, nativeAdLoader, adId, cachedAdsInfo, isSplashTest);
            }
        } else {
            if (adsInfo == null) {
                if (skipListener != null) {
                    skipListener.onNoAd();
                }
                return;
            }

            String adId = adsInfo.getGdtID();
            if (TextUtils.isEmpty(adId)) {
                if (skipListener != null) {
                    skipListener.onNoAd();
                }
                return;
            }

            // This makes the same choice as the cached branch, but from the argument.
            if (adsInfo.getFrom() == 4) {
                nativeAdLoader.setAdSize(new ADSize(adsWidth, adsHeight));
                requestNativeAd(1, nativeAdLoader, adId, adsInfo, isSplashTest);
            } else {
                nativeAdLoader.setAdSize(new AdSizeSpec(adsWidth, adsHeight));
                requestNativeAd(2, nativeAdLoader, adId, adsInfo, isSplashTest);
            }
        }
    }

    /**
     * The timeout is queued before loadAd, so it fires five seconds later whatever the load does,
     * unless it is removed from handler first, as release does.
     */
    public void requestNativeAd(int position, NativeAdLoader loader, String adId, AdsInfo adsInfo, boolean isSplashTest) {
        // time-out message for the ad request
        handler.sendEmptyMessageDelayed(3000, 5000L);

        // mFMSplashAD is passed as the container, and the listener receives this view, the test
        // flag, the position and the chosen AdsInfo.
        adsManager.loadAd(position, adId, loader, mFMSplashAD, false, 1, 0, null, new AdsLoadListener(this, isSplashTest, position, adsInfo));
    }

    @OnClick({R.id.tv_count_down_top, R.id.tv_count_down_top_big, R.id.tv_count_down_small, R.id.tv_count_down_bottom})
    public void onViewClick(View view) {
        // Cancelling and nulling the timer stops further ticks, so its onFinish does not run.
        this.skipped = true;
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }

        if (skipListener != null)
            skipListener.onClickSkipListener(view);
    }

    /**
     * Static so that it holds no implicit reference to the view; once the view is collected, the
     * weak reference is empty and messages do nothing.
     */
    private static class SplashHandler extends Handler {
        WeakReference<SplashView> viewRef;

        public SplashHandler(SplashView view) {
            this.viewRef = new WeakReference<SplashView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SplashView view = viewRef.get();
            if (view == null) return;

            switch (msg.what) {
                // On timeout, it reports no ad if no adsInfo was recorded; otherwise it reveals a
                // skip label and may schedule the timer start.
                case 3000:
                    if (viewRef.get().adsInfo == null) {
                        view.skipListener.onNoAd();
                        return;
                    }
                    view.applyCountDownStyle(view.adsInfo);
                    break;
                // Any running timer is cancelled first, so two timers never write the label at
                // once; the new one starts from countDownMillis.
                case 3001:
                    if (view.skipTimer != null) {
                        view.skipTimer.cancel();
                    }
                    view.createSkipTimer();
                    view.skipTimer.start();
                    break;
            }
        }
    }

    public void applyCountDownStyle(AdsInfo mAdsInfo) {
        // Maps the ad style to one of four labels, each revealed after 500 ms: 1 to the small top
        // label; 2, 3 and any unknown style to the top label; 4 and 5 to the big label; 6 and 7 to
        // the bottom label. Styles 1, 3, 4, 6 and unknown values also schedule the timer start one
        // second later, while this method starts no countdown for 2, 5 and 7.
        switch (mAdsInfo.getStyle()) {
            case 1:
                countDownStyle = 1;
                handler.sendEmptyMessageDelayed(3001, 1000L);
                handler.postDelayed(() -> mTvCountDownTopSmall.setVisibility(VISIBLE), 500L);
                break;
            case 2:
                countDownStyle = 2;
                handler.postDelayed(() -> mTvCountDownTop.setVisibility(VISIBLE), 500L);
                break;
            case 3:
                countDownStyle = 2;
                handler.sendEmptyMessageDelayed(3001, 1000L);
                handler.postDelayed(() -> mTvCountDownTop.setVisibility(VISIBLE), 500L);
                break;
            case 4:
                countDownStyle = 3;
                handler.sendEmptyMessageDelayed(3001, 1000L);
                handler.postDelayed(() -> mTvCountDownTopBig.setVisibility(VISIBLE), 500L);
                break;
            case 5:
                countDownStyle = 3;
                handler.postDelayed(() -> mTvCountDownTopBig.setVisibility(VISIBLE), 500L);
                break;
            case 6:
                countDownStyle = 4;
                handler.sendEmptyMessageDelayed(3001, 1000L);
                handler.postDelayed(() -> mTvCountDownBottom.setVisibility(VISIBLE), 500L);
                break;
            case 7:
                countDownStyle = 4;
                handler.postDelayed(() -> mTvCountDownBottom.setVisibility(VISIBLE), 500L);
                break;
            default:
                countDownStyle = 2;
                handler.sendEmptyMessageDelayed(3001, 1000L);
                handler.postDelayed(() -> mTvCountDownTop.setVisibility(VISIBLE), 500L);
                break;
        }
    }

    /**
     * Stops the ticks without discarding the timer, leaving countDownMillis at the last tick's
     * value for a later restartTimer.
     */
    public void cancelTimer() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    /**
     * Resumes from the saved countDownMillis rather than the full five seconds; for example, if
     * paused with 3000 ms left, the new timer runs for 3000 ms.
     */
    public void restartTimer() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        skipTimer = new SkipCountDownTimer(countDownMillis, 1000L);
        skipTimer.start();
    }

    /**
     * An inner class, so that ticks can write this view's countDownMillis, remainingSeconds and
     * labels directly.
     */
    public class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saved so that a recreated timer resumes from this point.
            countDownMillis = millisUntilFinished;

            if (remainingSeconds > 0) {
                remainingSeconds--;
            }
            // Style 2 and any unrecognised value fall to the top label, matching the default in
            // applyCountDownStyle; the null checks cover labels that unbind has cleared.
            switch (countDownStyle) {
                case 1:
                    if (mTvCountDownTopSmall != null)
                        mTvCountDownTopSmall.setText("跳过(" + remainingSeconds + ")");
                    break;
                case 3:
                    if (mTvCountDownTopBig != null)
                        mTvCountDownTopBig.setText("跳过(" + remainingSeconds + ")");
                    break;
                case 4:
                    if (mTvCountDownBottom != null)
                        mTvCountDownBottom.setText("跳过(" + remainingSeconds + ")");
                    break;
                case 2:
                default:
                    if (mTvCountDownTop != null)
                        mTvCountDownTop.setText("跳过(" + remainingSeconds + ")");
                    break;
            }
        }

        @Override
        public void onFinish() {
            // Sets the label to 0 whatever value remainingSeconds reached, unless a click has set
            // skipped.
            if (!skipped) {
                switch (countDownStyle) {
                    case 1:
                        if (mTvCountDownTopSmall != null)
                            mTvCountDownTopSmall.setText("跳过(" + 0 + ")");
                        break;
                    case 3:
                        if (mTvCountDownTopBig != null)
                            mTvCountDownTopBig.setText("跳过(" + 0 + ")");
                        break;
                    case 4:
                        if (mTvCountDownBottom != null)
                            mTvCountDownBottom.setText("跳过(" + 0 + ")");
                        break;
                    case 2:
                    default:
                        if (mTvCountDownTop != null)
                            mTvCountDownTop.setText("跳过(" + 0 + ")");
                        break;
                }
            }

            // skipListener receives onFinish even when skipped is true.
            if (skipListener != null) {
                skipListener.onFinish();
            }
        }
    }

    /**
     * Destroys the ad loader, stops the timer and empties handler of all messages and posted label
     * reveals, so no queued timeout, timer start or reveal runs later.
     */
    public void release() {
        if (adsManager != null) {
            adsManager.destroy();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
