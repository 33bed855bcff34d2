/*
 * Shows one native feed ad by walking an ordered list of ad sources until one of them accepts a
 * request. loadAd resets the walk. Each tryNextSource call takes the source at sourceIndex and
 * advances it. A type 1 source renders into adContainer through a NativeAdLoader. A type 3 source
 * goes to the app-wide ad manager, with adImage sized to the slot. Each request is handed a
 * callback that carries this view, the activity, the list and the size. The started flag, driven
 * by the lifecycle's onStart and onStop, stops the walk while the owner is stopped. When the ad's
 * cycle time is positive, a handler message is queued for that many seconds later. release cancels
 * that message and destroys the loader's ad.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class FlowMediaADView extends FrameLayout implements DefaultLifecycleObserver {

    RelativeLayout adContainer;
    ImageView adImage;
    AdStateListener listener;
    /**
     * Built by loadAd only when the ad's cycle time is positive; it carries message 1, which is
     * due cycleTime seconds after the load.
     */
    Handler cycleHandler;
    /**
     * Created on the first type 1 request and then reused; release destroys its current ad but
     * keeps the loader.
     */
    private NativeAdLoader adManager;
    /**
     * Position in the source list of the next source that tryNextSource will take; loadAd resets
     * it to 0 and each take adds 1.
     */
    int sourceIndex;
    /**
     * Cleared by onStop and set by onStart, which happens only if this view is registered as an
     * observer of a lifecycle; while false, tryNextSource sends nothing.
     */
    private boolean started = true;

    public FlowMediaADView(@NonNull Context context) {
        this(context, null);
    }

    public FlowMediaADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_flow_media_ad_view, this, true);
        adContainer = inflate.findViewById(R.id.rl_ad);
        adImage = inflate.findViewById(R.id.iv_ad_content);
    }

    /**
     * A null info returns at once and leaves any earlier ad and pending cycle message in place.
     * Example: a cycle time of 30 queues message 1 for 30000 ms later.
     */
    public void loadAd(Activity activity, AdInfo mAdInfo, int width, int height, AdStateListener listener) {
        if (mAdInfo == null) {
            return;
        }
        // Clearing the earlier ad and its pending message first keeps an older cycle from firing
        // into this load; because release nulls the handler, a new one is built with this call's
        // info.
        release();
        if (mAdInfo.getCycleTime() > 0) {
            if (cycleHandler == null) {
                cycleHandler = new FlowAdCycleHandler(this, mAdInfo, activity, width, height);
            } else {
                cycleHandler.removeCallbacksAndMessages(null);
            }
            cycleHandler.sendEmptyMessageDelayed(1, mAdInfo.getCycleTime() * 1000);
        }
        this.listener = listener;
        // The walk restarts at the first source, and requests are allowed again even if an earlier
        // onStop cleared the flag.
        sourceIndex = 0;
        started = true;
        tryNextSource(activity, mAdInfo.getSourceInfos(), width, height);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        this.started = false;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        this.started = true;
    }

    // Requests the next ad source in order; falls through to the following one when a source cannot be requested.
    final void tryNextSource(Activity activity, List<SourceInfo> sourceInfos, int width, int height) {
        // While stopped the walk ends here with no request, and onAllSourcesFailed is not raised
        // either.
        if (!started) {
            return;
        }
        SourceInfo currentSource = null;
        // A source is taken only when the activity is alive, the list exists and the index is in
        // range. Example: with 2 sources and sourceIndex 2, nothing is taken and the listener is
        // told that all sources failed; a destroyed activity ends the walk the same way.
        if (activity != null && !activity.isDestroyed() && sourceInfos != null && sourceInfos.size() > sourceIndex) {
            currentSource = sourceInfos.get(sourceIndex);
            sourceIndex++;
        }
        if (currentSource != null) {
            boolean result = false;
            // A type other than 1 or 3 leaves result false, so that source is skipped.
            if (currentSource.getType() == 1) {
                result = loadTencentAd(activity, currentSource, sourceInfos, width, height);
            } else if (currentSource.getType() == 3){
                result = loadPangleAd(activity, currentSource, sourceInfos, width, height);
            }
            // The recursion goes one level deeper for each source that could not be requested. A
            // true result only means a request went out; its outcome arrives at the callback.
            if (!result) {
                tryNextSource(activity, sourceInfos, width, height);
            }
        } else {
            if (listener != null) {
                listener.onAllSourcesFailed();
            }
        }
    }

    /**
     * Returns true once the request is handed to the loader, and false when the app ID or place ID
     * is empty. A positive size is converted from px to dp for the ad size, while zero or negative
     * values pass through unchanged. The callback still gets the raw pixel width and height.
     */
    private boolean loadTencentAd(Activity activity, SourceInfo currentSource, List<SourceInfo> sourceInfos, int width, int height) {
        if (currentSource != null) {
            String appID = currentSource.getAppID();
            String placeID = currentSource.getPlaceID();
            int adWidth = width > 0 ? DeviceUtils.px2dp(activity, width) : width;
            int adHeight = height > 0 ? DeviceUtils.px2dp(activity, height) : height;
            if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(placeID)) {
                if (adManager == null) {
                    adManager = new NativeAdLoader();
                }
                // This path renders into adContainer, so the image used by the type 3 path is
                // hidden.
                adImage.setVisibility(GONE);
                adManager.loadAd(activity, appID, placeID,
                        new ADSize(adWidth, adHeight),
                        adContainer, false, 1, 0, new TencentAdListener(this, activity, sourceInfos, width, height));
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true once the feed request is sent. It returns false when an ID is empty, or when
     * any exception is thrown while preparing; that exception is logged, and the caller then tries
     * the next source.
     */
    private boolean loadPangleAd(Activity activity, SourceInfo currentSource, List<SourceInfo> sourceInfos, int width, int height) {
        if (currentSource != null) {
            try {
                String appID = currentSource.getAppID();
                String placeID = currentSource.getPlaceID();
                if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(placeID)) {
                    int adWidth = width;
                    int adHeight = height;
                    // Example: width 0 on a 1080 px wide screen gives 1080 x 607, because 1080 * 9
                    // / 16 rounds down.
                    if (width <= 0 || height <= 0) {
                        // Without a given size the ad spans the screen width in 16:9
                        adWidth = DeviceUtils.getScreenWidth(activity);
                        adHeight = adWidth * 9 / 16;
                    }
                    ViewGroup.LayoutParams params = adImage.getLayoutParams();
                    params.height = adHeight;
                    params.width = adWidth;
                    // The image takes the slot size and loses its old drawable, so a previous ad's
                    // picture is not shown while the new one loads.
                    adImage.setLayoutParams(params);
                    adImage.setVisibility(VISIBLE);
                    adImage.setImageDrawable(null);
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(placeID)
                            .setImageAcceptedSize(adWidth, adHeight)
                            .setSupportDeepLink(true).setAdCount(1)
                            .build();
                    // The app ID is set on the shared manager before the native loader is created,
                    // so each request uses its own source's app.
                    AppContext.getInstance().getAdManager().setAppId(appID);
                    AppContext.getInstance().getAdManager().createAdNative(activity)
                            .loadFeedAd(adSlot, new ToutiaoFeedListener(this, activity, sourceInfos, width, height));
                    return true;
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
                return false;
            }
        }
        return false;
    }

    /**
     * Can be called any number of times. It does not reset the listener, sourceIndex or the
     * started flag.
     */
    public void release() {
        if (adManager != null) {
            adManager.destroyAd();
        }
        if (cycleHandler != null) {
            cycleHandler.removeCallbacksAndMessages(null);
            cycleHandler = null;
        }
    }


    /**
     * onAllSourcesFailed is raised in this class when the source list runs out. The other three
     * events are delivered by the request callbacks.
     */
    public interface AdStateListener {

        void onAllSourcesFailed();

        /**
         * source: 1 GDT, 2 Baidu, 3 ByteDance
         */
        void onAdShown(int source);

        void onAdClicked(int source);

        void onAdClosed();

    }
}
