/*
 * Shows a GIF thumbnail card made of a Glide-loaded cover, a white rounded mask, a count label and
 * a GIF view that plays a file kept under the app cache's gif_cache folder. setGifName must be
 * called before setGifView, because the same string serves as download URL, cache file name and
 * request tag. setGifView plays the cached file at once; otherwise it starts a Lottie loading
 * animation and a download whose callback receives this view and the target path. resetView undoes
 * a pending load: it cancels the request by that tag, restores the loading and hint views and
 * stops any playing GIF.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.movie.AppInstallChecker;
import com.app.movie.ErrorLogger;
import com.app.movie.OkHttpManager;
import com.app.movie.RoundedBackground;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.R;
import com.yf.soybean.manager.CacheManager2;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 动图播放控制容器
 */
public class GIFControlImageView extends FrameLayout {

    public GifImageView gifView;
    TextView durationView;
    public ImageView coverView;
    ImageView maskView;
    private RoundedBackground maskDrawable;
    RelativeLayout loadingLayout;
    private Context context;
    private OkHttpManager downloadTask;
    private String gifName;
    TextView hintView;
    LottieAnimationView loadingAnimation;

    public GIFControlImageView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public GIFControlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public GIFControlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.gif_control_image_view, GIFControlImageView.this, true);
        gifView = contentView.findViewById(R.id.item_gif_cover_view);
        coverView = contentView.findViewById(R.id.item_gif_cover);
        durationView = contentView.findViewById(R.id.item_video_duration);
        maskView = contentView.findViewById(R.id.item_round_mask);
        loadingLayout = contentView.findViewById(R.id.center_loading);
        hintView = contentView.findViewById(R.id.tv_cover_hint);
        loadingAnimation = contentView.findViewById(R.id.lottie_loading);
        // The mask drawable is set once here, when the view is constructed.
        maskView.setImageDrawable(getMaskDrawable());
    }

    public RoundedBackground getMaskDrawable() {
        // Five dp are converted to whole pixels and used for all four corner entries; every call
        // builds a fresh white RoundedBackground and replaces maskDrawable with it.
        int dp_5 = DimensionUtil.dp2valueInt(getContext(), 5);
        int[] attr = new int[]{dp_5, dp_5, dp_5, dp_5};
        maskDrawable = new RoundedBackground(Color.WHITE, attr);
        return maskDrawable;
    }

    public void setThumbImageView(String source) {
        // Placeholder and error share one default cover, so a failed load shows the same image as
        // a load still in progress.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.qy_drawable_radius_cover_default)
                .error(R.drawable.qy_drawable_radius_cover_default);
        Glide.with(context).load(source).apply(requestOptions).into(coverView);
    }

    public void setThumbEmput() {
        // Puts the default cover on the GIF view, not on coverView.
        if (gifView != null) {
            gifView.setImageResource(R.drawable.qy_drawable_transform_cover_default);
        }
    }

    public GIFControlImageView setGifName(String path) {
        this.gifName = path;
        return this;
    }

    public void setGIFNum(String source) {
        // Null or empty text keeps whatever count was shown before.
        if (TextUtils.isEmpty(source)) {return;}
        if (durationView != null) {
            durationView.setText(source);
        }
    }

    public void setGifView() {
        File dir = getContext().getCacheDir();
        // The cache path is cacheDir/gif_cache/ followed by gifName; the same path is given to the
        // download as its target file and to the callback.
        String url = new File(dir, "gif_cache") + File.separator + gifName;
        //已经下载好 执行GIF播放
        if (AppInstallChecker.exists(AppInstallChecker.getFile(url)) && AppInstallChecker.isFile(url)) {
            setGif(AppInstallChecker.getFile(url));
        } else {
            //准备GIF加载
            if (loadingAnimation != null) {
                // The animation is cached weakly, so Lottie may parse it again on a later call.
                loadingAnimation.setAnimation("anim/soybean_anim_video_loading.json", LottieAnimationView.CacheStrategy.Weak);
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.playAnimation();
            }
            if (hintView != null) {
                // The hint is hidden while loading; setGif shows it again only if decoding fails,
                // and resetView restores it.
                hintView.setVisibility(View.GONE);
            }
            // The HTTP manager comes from the shared CacheManager2 instance and is kept in a field
            // so resetView can cancel the request.
            downloadTask = CacheManager2.getInstance().getHttpManager();
            // Accept-Encoding identity asks the server for the bytes without compression; the tag
            // equals gifName, which is what resetView cancels by.
            downloadTask.newRequest()
                    .addHeader("Accept-Encoding", "identity")
                    .url(gifName).filePath(url)
                    .tag(gifName)
                    .execute(new GifDownloadCallback(GIFControlImageView.this, url));
        }
    }

    /**
     * The decode runs before the loading views are hidden. If it throws, the error is logged, the
     * cache file is deleted so the next call downloads it again, and the loading animation stops.
     */
    final void setGif(File file) {
        try {
            GifDrawable gifDrawable = new GifDrawable(file);
            if (gifView != null) {
                gifView.setImageDrawable(gifDrawable);
                gifDrawable.start();
            }
            // The loading layout is hidden only after a successful decode; on failure it stays
            // visible and the hint is shown.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            if (file != null) {
                file.delete();
            }
            if (hintView != null) {
                hintView.setVisibility(View.VISIBLE);
            }
        }
        // Runs after both outcomes, so the animation is also stopped when the decode succeeds.
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.GONE);
            if (loadingAnimation.isAnimating()) {
                loadingAnimation.cancelAnimation();
            }
        }
    }

    public void resetView() {
        // Without a download manager or a name there is nothing to cancel; cancellation uses the
        // tag set in setGifView.
        if (downloadTask != null && !TextUtils.isEmpty(gifName)) {
            downloadTask.cancel(gifName);
        }
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.GONE);
            if (loadingAnimation.isAnimating()) {
                loadingAnimation.cancelAnimation();
            }
        }
        // Brings back the loading layout that a successful play had hidden, ready for the next
        // setGifView call.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }
        if (gifView != null) {
            Drawable drawable = gifView.getDrawable();
            // Stops the GIF but leaves it on the view; a later setGifView decodes the cached file
            // again instead of reusing this drawable.
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.stop();
            }
        }
    }

}
