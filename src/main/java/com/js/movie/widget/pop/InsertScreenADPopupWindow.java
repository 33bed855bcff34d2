/*
 * Shows an interstitial-style ad inside a popup, trying the ad sources from an AdInfo one after
 * another until one starts loading. loadAd resets the shared adIndex cursor and calls
 * loadNextSource. loadNextSource takes the next entry and sends it to loadGdtAd or loadFeedAd2 by
 * its type. If that method returns false, loadNextSource recurses to the following entry. Once the
 * list is used up, or the activity is gone, it reports onAdFailed to the AdListener. The close
 * button reports onAdClosed, and destroyAd releases the lazily created NativeAdLoader.
 */
package com.js.movie.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdtt.sdk.wmsdk.AdSlot;
import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.SourceInfo;
import com.app.movie.ErrorLogger;
import com.js.movie.manager.NativeAdLoader;
import com.js.movie.util.DeviceUtils;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * des : 插屏广告
 */
public class InsertScreenADPopupWindow extends BasePopupWindow2 {

    /**
     * Container the ad is rendered into; initView sizes it to a 16:9 box.
     */
    @BindView(R.id.fm_insert_img_view)
    RelativeLayout mFMADImgView;

    @BindView(R.id.iv_insert_ads_pause_close)
    public ImageView mIvInsertADClose;

    /**
     * Image view that loadGdtAd hides and loadFeedAd2 shows.
     */
    @BindView(R.id.iv_ad_content)
    ImageView       mImageAd;
    /**
     * Activity passed to the constructor, used for every ad load and for the destroyed check.
     */
    private Activity activity;

    /**
     * Only acts if loadGdtAd has created a loader; sources of the other type never create one.
     */
    public void destroyAd() {
        if (adLoader != null) {
            adLoader.destroyAd();
        }
    }

    /**
     * Callbacks from the ad flow. onAdFailed is raised here only when no source is left, and
     * onAdClosed only from the close button.
     */
    public interface AdListener {

        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();

        void onAdClicked();
    }

    /**
     * Created on the first loadGdtAd call and reused for later sources, until destroyAd.
     */
    private NativeAdLoader adLoader;

    public InsertScreenADPopupWindow(Activity context, boolean firstShow) {
        super(context, firstShow);
        this.activity = context;
        initView();
    }

    /**
     * Inflates the layout and binds the fields before they are used, then sizes the ad container.
     */
    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout
                .custom_insert_screent_view, null));
        ButterKnife.bind(this, getContentView());
        int width = DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.dp2px(getContext(), 10.0f);
        // Integer division keeps a 16:9 ratio. For example, a 1080 px screen with 10 dp as 30 px
        // gives a width of 1050 and a height of 9450 / 16 = 590.
        int height = width * 9 / 16;
        ViewGroup.LayoutParams param = mFMADImgView.getLayoutParams();
        param.width = width;
        param.height = height;
        mFMADImgView.setLayoutParams(param);
    }

    /**
     * Position of the next source to try, shared across the recursive loadNextSource calls.
     */
    private int adIndex;

    /**
     * width and height are in pixels. Setting the listener before loading makes sure a failure on
     * the first pass can already reach it.
     */
    public void loadAd(AdInfo info, int width, int height, AdListener listener) {
        this.adListener = listener;
        adIndex = 0;
        loadNextSource(activity, info.getSourceInfos(), width, height);

    }

    /**
     * Each call moves adIndex forward by at most one, so the recursion ends once the list runs
     * out. For example, with [type 2, type 1 with an empty appID]: entry 0 matches no branch,
     * entry 1 returns false, and on the third call the index is out of range, so onAdFailed fires.
     */
    void loadNextSource(Activity activity, List<SourceInfo> list, int width, int height) {
        SourceInfo sourceInfo = null;
        // A null or destroyed activity, a null list or an exhausted index all leave sourceInfo
        // null and lead straight to the failure branch.
        if (activity != null && !activity.isDestroyed() && list != null && list.size() > adIndex) {
            sourceInfo = list.get(adIndex);
            adIndex++;
        }
        if (sourceInfo != null) {
            boolean loading = false;
            if (sourceInfo.getType() == 1) {
                loading = loadGdtAd(activity, sourceInfo, list, width, height);
            } else if (sourceInfo.getType() == 3) {
                loading = loadFeedAd2(activity, sourceInfo, list, width, height);
            }
            // Any other type, or a source that could not start loading, falls through to the next
            // entry.
            if (!loading) {
                loadNextSource(activity, list, width, height);
            }
        } else if (adListener != null) {
            adListener.onAdFailed();
        }
    }

    /**
     * Returns true once a load is handed off; the result of that load is left to
     * InsertScreenAdCallback. Returns false when appID or placeID is empty.
     */
    private boolean loadGdtAd(Activity activity, SourceInfo sourceInfo, List<SourceInfo> list, int width, int height) {
        if (sourceInfo != null) {
            String appID = sourceInfo.getAppID();
            String placeID = sourceInfo.getPlaceID();
            if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(placeID)) {
                if (adLoader == null) {
                    adLoader = new NativeAdLoader();
                }
                // This ad size is built in dp, so the pixel sizes are converted; loadFeedAd2
                // passes pixels unchanged.
                int adWidth = DeviceUtils.px2dp(activity, width);
                int adHeight = DeviceUtils.px2dp(activity, height);
                mImageAd.setVisibility(View.GONE);
                // Returning true after this call stops the synchronous fallback in loadNextSource.
                // The callback is given this window, the list and the sizes.
                adLoader.loadAd(activity, appID, placeID, new ADSize(adWidth, adHeight), mFMADImgView, false, 1, 0, new InsertScreenAdCallback(this, activity, list, width, height));
                return true;
            }

        }
        return false;
    }

    /**
     * Same contract as loadGdtAd: true means a load was started. An empty ID, or an exception
     * during setup, gives false, so loadNextSource moves on.
     */
    private boolean loadFeedAd2(Activity activity, SourceInfo sourceInfo, List<SourceInfo> list, int width, int height) {
        boolean loading = false;
        if (sourceInfo != null) {
            try {
                String appID = sourceInfo.getAppID();
                String placeID = sourceInfo.getPlaceID();
                if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(placeID)) {
                    mImageAd.setVisibility(View.VISIBLE);
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(placeID)
                            .setImageAcceptedSize(width, height)
                            .setSupportDeepLink(true)
                            .setAdCount(1)
                            .build();
                    // The app ID is set on the shared ad manager before the native loader is
                    // created from it.
                    AppContext.getInstance().getAdManager().setAppId(appID);
                    AppContext.getInstance().getAdManager().createAdNative(activity)
                            .loadFeedAd(adSlot, new InsertScreenFeedAdListener(this, activity, list, width, height));
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return loading;
    }


    /**
     * Set by loadAd; null until then, and every use checks for null.
     */
    AdListener adListener;

    /**
     * Records an analytics event, then notifies the listener. The window does not dismiss itself
     * here.
     */
    @OnClick(R.id.iv_insert_ads_pause_close)
    public void onCloseView(View v) {
        MobclickAgent.onEvent(getContext(), "ad_insert_close_click_num");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
