/*
 * Binds one home-feed video card: it sizes the cover area from the screen width, shows the
 * formatted duration, loads the cover image, and configures a lazily set-up player through
 * GSYVideoOptionBuilder. Type 1 videos get a 16:9 area with a cropped cover. Other types get a
 * square area, a cover scaled from the image's own aspect ratio, and a blurred copy of the cover
 * behind it. Playback errors go to CoverVideoCallback, and visibility changes reported through
 * ListItem are forwarded to an ItemActiveListener.
 */
package com.app.movie;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.R;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;

/**
 * One provider instance binds every row of this type, so the fields below hold only the values
 * from the most recent bind.
 */
public class HomeVideoItem extends BaseItemProvider<SoybeanContentInfoPlus, BaseViewHolder> implements
        ListItem {

    /**
     * Receives setActive/deactivate events. While it is null those events are dropped.
     */
    private ItemActiveListener listener;
    /**
     * Replaced with a new builder on every bindVideo call, so it only ever refers to the last
     * bound row.
     */
    private GSYVideoOptionBuilder videoBuilder;
    public static final String TAG = "gt";
    /**
     * Overwritten each time getRoundMask runs.
     */
    private RoundedBackground cornerDrawable;
    /**
     * Prefix joined directly to each cover path with no separator. While it is unset,
     * String.format puts "null" in front of the path.
     */
    private String baseUrl;

    public void setListener(ItemActiveListener listener) {
        this.listener = listener;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Fixed-size parts are set here before bindVideo runs. Example: on a 1080 px wide screen with
     * 20 dp = 60 px, width = 1020. Type 1 gives height = (int)(9 × 1020 / 16f) = (int)573.75 =
     * 573. Any other type gives a 1020 × 1020 square.
     */
    @Override
    public void convert(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        View coverLayout = helper.getView(R.id.item_cover_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout
                .getLayoutParams();
        int type = data.getVideoTypeInt();
        int width = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        int height = type == 1 ? (int) (9 * width / 16f) : width;
        params.width = width;
        params.height = height;
        coverLayout.setLayoutParams(params);

        helper.setGone(R.id.item_cover_view, false);
        helper.setGone(R.id.iv_play_icon, false);

        // Duration is in seconds and is split into zero-padded minutes and seconds. For example,
        // 125 becomes "02:05" and 3725 becomes "62:05", since minutes are never folded into hours.
        long duration = data.getVideoDurationLong();
        long minute = duration / 60;
        long second = duration % 60;
        String minuteTxt = minute < 10 ? "0" + minute : minute + "";
        String secondTxt = second < 10 ? "0" + second : second + "";
        helper.setText(R.id.item_video_duration, minuteTxt + ":" + secondTxt);

        helper.addOnClickListener(R.id.item_cover_layout);
        // Each bind gets a new mask drawable from getRoundMask.
        helper.setImageDrawable(R.id.item_round_mask, getRoundMask());
        bindVideo(helper, data, position);
    }

    /**
     * Builds a new rounded drawable on each call, with all four corner values set to 5 dp in
     * pixels, and keeps it in cornerDrawable.
     */
    public RoundedBackground getRoundMask() {
        int px20 = DimensionUtil.dp2valueInt(mContext, 5);
        cornerDrawable = new RoundedBackground(-1, new int[]{px20, px20, px20, px20});
        return cornerDrawable;
    }

    /**
     * Sets the player's data and UI state first, then chooses how to load the cover by video type,
     * then hands the finished options to the player with build.
     */
    private void bindVideo(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        HomePagerGSYVideo videoPlayer = helper.getView(R.id.home_pager_gsy_video);
        videoPlayer.setVisibility(View.VISIBLE);
        videoBuilder = new GSYVideoOptionBuilder();
        videoPlayer.setData(data);
        videoPlayer.initUIState();

        String url = data.getContent();
        // An empty content URL is replaced by a fixed URL, so the builder always gets a non-empty
        // URL.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.baidu.com";
        }

        ImageView maskView = helper.getView(R.id.item_blur_view);
        // Type 1: the cover goes straight into the thumbnail, which fills its parent and is
        // center-cropped. The mask view shows a static drawable instead of a blur.
        if (1 == data.getVideoTypeInt()) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.qy_drawable_radius_cover_default)
                    .error(R.drawable.qy_drawable_radius_cover_default);

            String cover = data.getCover();
            String coverUrl = String.format("%s%s", getBaseUrl(), cover);
            Glide.with(mContext).asDrawable().load(coverUrl).apply(options).into(videoPlayer.thumbImage);

            maskView.setImageResource(R.drawable.aoybean_drawable_mask_cover_default);
            ViewGroup.LayoutParams layoutParams = videoPlayer.thumbImage.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPlayer.thumbImage.setAdjustViewBounds(false);
            videoPlayer.thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoPlayer.thumbImage.setLayoutParams(layoutParams);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.qy_drawable_radius_cover_default)
                    .error(R.drawable.qy_drawable_radius_cover_default);

            String cover = data.getCover();
            String coverUrl = String.format("%s%s", getBaseUrl(), cover);
            Glide.with(mContext).asDrawable().load(coverUrl)
                    .apply(options).into(new CoverImageTarget(videoPlayer.thumbImage));

            RequestOptions maskOptions = new RequestOptions()
                    .error(R.drawable.aoybean_drawable_mask_cover_default)
                    .placeholder(R.drawable.aoybean_drawable_mask_cover_default)
                    .transform(new BlurTransformation());
            Glide.with(mContext).asDrawable().load(coverUrl)
                    .apply(maskOptions).into(maskView);

            ViewGroup.LayoutParams layoutParams = videoPlayer.thumbImage.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            videoPlayer.thumbImage.setAdjustViewBounds(true);
            videoPlayer.thumbImage.setLayoutParams(layoutParams);
        }

        // Setup is lazy and the play tag is shared with the position, so the player can tell which
        // row is playing. Touch gestures, Wi-Fi prompts and auto-rotate are off, and landscape is
        // locked in fullscreen.
        videoBuilder
                .setIsTouchWiget(false)
                .setDismissControlTime(1000)
                .setShowPauseCover(true)
                .setUrl(url)
                .setThumbPlay(false)
                .setSetUpLazy(true)
                .setVideoTitle(data.getTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new CoverVideoCallback(HomeVideoItem.this, videoPlayer))
                .build(videoPlayer);
    }

    @Override
    public int getItemType() {
        // Must match the view type this provider is registered for in the adapter.
        return 1;
    }

    @Override
    public void onClick(BaseViewHolder holder, SoybeanContentInfoPlus data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        return false;
    }

    /**
     * Visibility callbacks from the list are only forwarded. This class keeps no active state of
     * its own.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (null != listener) {
            listener.onActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
        if (null != listener) {
            listener.onDeactive(currentView, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.soybean_item_homepage_content_33;
    }

    /**
     * Glide target that asks for the full-size image and sizes the view from the image's aspect
     * ratio, not from the view's bounds.
     */
    private class CoverImageTarget extends ViewTarget<ImageView, Drawable> {
        private ImageView imageView;
        private int width;

        public CoverImageTarget(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
            // Same width formula as convert, so the cover matches the square container edge.
            width = DimensionUtil.getWidthPixels(HomeVideoItem.this.mContext) - DimensionUtil.dp2valueInt(HomeVideoItem.this.mContext, 20);
        }

        /**
         * Reporting SIZE_ORIGINAL makes Glide decode at the source dimensions instead of waiting
         * for the view to be measured.
         */
        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        /**
         * Height is fixed to the container width, and width is scaled by the image's aspect ratio.
         * Example: width 1020 and a 400 × 300 image give height 1020 and width (int)(1.333… ×
         * 1020) = 1360.
         */
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            int intrinsicHeight = resource.getIntrinsicHeight();
            int intrinsicWidth = resource.getIntrinsicWidth();

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = (int) ((1f * intrinsicWidth / intrinsicHeight) * width);

            imageView.setImageDrawable(resource);
        }
    }

    /**
     * Implemented by the screen that starts and stops playback as cards become active or inactive.
     */
    public interface ItemActiveListener {
        void onActive(View newActiveView, int newActiveViewPosition);

        void onDeactive(View currentView, int position);
    }
}
