/*
 * Shows a breakpoint ad inside a video player by walking an AdInfo's sources in order: type 1
 * sources go to NativeAdLoader and type 3 sources to a feed ad request. Each request is
 * asynchronous, and on failure its listener calls loadNextSource again, which continues from
 * currentIndex. The callback receives onAdsExhausted once the list runs out. When the cycle time
 * is positive, an AdCycleHandler reloads the next ad on a timer, and lifecycle onStop and onStart
 * stop or allow further loading.
 */
package com.js.movie.widget;

import android.app.Activity;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdtt.sdk.wmsdk.AdSlot;
import com.app.movie.AppContext;
import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.SourceInfo;
import com.js.movie.manager.NativeAdLoader;
import com.js.movie.util.DeviceUtils;
import com.qq.e.ads.nativ.ADSize;

import java.util.List;

public class VideoPlayerBreakpointADView extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * Receives close and exhausted events; it may be null, so every use checks it first.
     */
    @Nullable
    BreakpointAdCallback listener;
    @BindView(R.id.rl_ads_pause_img_view)
    RelativeLayout mRlBreakpointAds;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_ad_content)
    ImageView mContentImageView;

    private NativeAdLoader adManager;
    /**
     * Either null or an AdCycleHandler built by showAd; release clears its messages and nulls it.
     */
    Handler cycleHandler;

    public VideoPlayerBreakpointADView(@NonNull Context context) {
        this(context, null);
    }

    public void setOnVideoPlayerBreakpointADListener(BreakpointAdCallback listener) {
        this.listener = listener;
    }

    public VideoPlayerBreakpointADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Because the layout is attached to this view, inflate returns the view itself, so
        // ButterKnife fills this class's bound fields from it.
        View v = layoutInflater.inflate(R.layout.view_custom_video_player_breakpoint_ad, this, true);
        ButterKnife.bind(v);
    }

    /**
     * Index of the next source to try in the current list; showAd and each timed rotation reset it
     * to 0.
     */
    int currentIndex;

    public void showAd(Activity activity, AdInfo adInfo, boolean playing) {
        // Missing input is reported the same way as running out of sources.
        if (activity == null || adInfo == null) {
            if (listener != null) {
                listener.onAdsExhausted();
            }
            return;
        }
        // Stops the earlier ad and timer first, so the handler built below carries this call's
        // adInfo and playing flag.
        release();
        if (adInfo.getCycleTime() > 0) {
            if (cycleHandler == null) {
                cycleHandler = new AdCycleHandler(this, adInfo, activity, playing);
            } else {
                cycleHandler.removeCallbacksAndMessages(null);
            }
            cycleHandler.sendEmptyMessageDelayed(1, adInfo.getCycleTime() * 1000);
        }
        currentIndex = 0;
        started = true;
        loadNextSource(activity, adInfo.getSourceInfos(), playing);
    }

    // Tries the sources in order, moving on to the next one whenever a source cannot be loaded
    void loadNextSource(Activity activity, List<SourceInfo> list, boolean playing) {
        if (!started) {
            return;
        }
        SourceInfo current = null;
        // For example, with two sources where the first has an empty app id and the second is type
        // 3: index 0 is taken and refused, the recursive call takes index 1 and starts the feed
        // request, and currentIndex is left at 2 for a later failure callback.
        if (activity != null && !activity.isDestroyed() && list != null && list.size() > currentIndex) {
            current = list.get(currentIndex);
            currentIndex++;
        }
        if (current != null) {
            boolean shown = false;
            // Any type other than 1 or 3 leaves shown false, so that source is skipped.
            if (current.getType() == 1) {
                shown = loadGdtAd(activity, current, list, playing);
            }
            else if (current.getType() == 3) {
                shown = loadTtAd(activity, current, list, playing);
            }
            if (!shown) {
                loadNextSource(activity, list, playing);
            }
        } else {
            if (listener != null) {
                listener.onAdsExhausted();
            }
        }
    }

    /**
     * Starts true. After onStop, every loadNextSource call returns at once, including calls from
     * pending ad callbacks, and no exhaustion is reported meanwhile.
     */
    private boolean started = true;

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        started = false;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        started = true;
    }

    private boolean loadGdtAd(Activity activity, SourceInfo sourceInfo, List<SourceInfo> list, boolean playing) {
        if (sourceInfo != null) {
            String appId = sourceInfo.getAppID();
            String posId = sourceInfo.getPlaceID();
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                return false;
            } else {
                // Type 1 ads render into the container, so the feed image view is hidden.
                mContentImageView.setVisibility(View.GONE);
                mRlBreakpointAds.setVisibility(View.VISIBLE);
                if (adManager == null) {
                    adManager = new NativeAdLoader();
                }
                // Returning true only means a request was started; a failure arrives later through
                // BreakpointAdListener.
                adManager.loadAd(activity, appId, posId, new ADSize(-1, -2), mRlBreakpointAds, false, 1, 0, new BreakpointAdListener(this, activity, list, playing));
                return true;
            }
        }
        return false;
    }

    private boolean loadTtAd(Activity activity, SourceInfo sourceInfo, List<SourceInfo> list, boolean playing) {
        if (sourceInfo != null) {
            try {
                String appId = sourceInfo.getAppID();
                String posId = sourceInfo.getPlaceID();
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                    return false;
                } else {
                    mRlBreakpointAds.setVisibility(View.GONE);
                    mContentImageView.setVisibility(View.VISIBLE);
                    mContentImageView.setImageDrawable(null);
                    // The requested image size is 296 by 170 dp, converted to pixels for this
                    // screen.
                    int width = DeviceUtils.dp2px(activity, 296.0F);
                    int height = DeviceUtils.dp2px(activity, 170.0F);
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(posId)
                            .setImageAcceptedSize(width, height)
                            .setSupportDeepLink(true)
                            .setAdCount(1)
                            .build();
                    //获取广告id管理的对象
                    AppContext.getInstance().getAdManager().setAppId(appId);
                    // The app id is set on the shared ad manager before each request because
                    // sources may carry different app ids.
                    AppContext.getInstance().getAdManager().createAdNative(activity)
                            .loadFeedAd(adSlot, new FeedAdLoadListener(this, activity, list, playing));
                    return true;
                }
            } catch (Exception e) {
                // Any exception during setup is logged and the source counts as not shown, so the
                // caller tries the next one.
                ErrorLogger.log(e);
            }
        }
        return false;
    }

    @OnClick(R.id.iv_close)
    public void onCloseAd() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void release() {
        // After release, the next showAd builds a fresh handler, while the loader object itself is
        // kept and reused.
        if (adManager != null) {
            adManager.destroyAd();
        }
        if (cycleHandler != null) {
            cycleHandler.removeCallbacksAndMessages(null);
            cycleHandler = null;
        }
    }

    public interface BreakpointAdCallback {
        void onAdClosed();

        void onAdsExhausted();
    }
}
