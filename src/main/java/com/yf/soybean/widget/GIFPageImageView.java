/*
 * Shows one GIF page. It plays a GIF file from the cache's gif_cache folder, downloads the file
 * first behind a circular progress view when it is not cached, and shows an error image that
 * retries on tap. setPath must come before loadGif or play, and setUserVisibleHint decides whether
 * a decoded drawable starts or stops. The drawable held by gifView is the shared state: play,
 * pause and setGifDrawable reach it through getGifDrawable, so once decoded it is reused instead
 * of decoded again. paused blocks loading only; play still restarts an existing drawable.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.movie.AppInstallChecker;
import com.app.movie.ErrorLogger;
import com.app.movie.OkHttpManager;
import com.yf.soybean.R;
import com.yf.soybean.manager.CacheManager2;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 动图页面容器
 */
public class GIFPageImageView extends FrameLayout {

    GifImageView gifView;
    CircleProgressView progressView;
    ImageView errorView;
    private OkHttpManager downloadTask;
    private String path;
    /**
     * Read only when a drawable is set up; changing it alone neither starts nor stops playback.
     */
    private boolean userVisible;
    private OnGifViewListener listener;
    boolean paused = false;
    int pageIndex;
    long lastUpdateTime;

    public GIFPageImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GIFPageImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GIFPageImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.gif_page_image_view, GIFPageImageView.this, true);
        gifView = contentView.findViewById(R.id.gif_content);
        progressView = contentView.findViewById(R.id.circle_loader);
        errorView = contentView.findViewById(R.id.gif_load_error);
        if (errorView != null) {
            errorView.setOnClickListener(this::onErrorClick);
        }
    }

    public void setOnGifViewListener(OnGifViewListener listener) {
        this.listener = listener;
    }

    public void setUserVisibleHint(boolean userVisible) {
        this.userVisible = userVisible;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void loadGif() {
        File dir = getContext().getCacheDir();
        // The cache path is cacheDir/gif_cache/ followed by path, and path also serves as the
        // download URL and request tag.
        String url = new File(dir, "gif_cache") + File.separator + path;
        //已经下载好 执行GIF播放
        if (AppInstallChecker.exists(AppInstallChecker.getFile(url)) && AppInstallChecker.isFile(url)) {
            // Even when the file is cached, paused skips decoding, so nothing is shown until a
            // later play or loadGif.
            if (paused) {return;}
            setGifDrawable(AppInstallChecker.getFile(url));
        } else {
            // setViewVisible returns false for a missing view, which guards the setProgress call;
            // progress restarts from zero for each download.
            if (setViewVisible(progressView, View.VISIBLE)) {
                progressView.setProgress(0);
            }
            downloadTask = CacheManager2.getInstance().getHttpManager();
            downloadTask.newRequest()
                    .addHeader("Accept-Encoding", "identity")
                    .url(path)
                    .filePath(url)
                    .tag(path)
                    .execute(new PageGifDownloadCallback(GIFPageImageView.this, url));
        }
    }

    public void play() {
        // An existing drawable is restarted directly and the listener hears about it before start;
        // only when none exists does play fall back to loading.
        if (getGifDrawable() != null) {
            if (setViewVisible(progressView, View.GONE)) {
                progressView.setProgress(0);
            }
            setViewVisible(errorView, View.GONE);
            if (listener != null) {
                listener.onGifStart();
            }
            getGifDrawable().start();
        } else {
            if (paused) {return;}
            loadGif();
        }
    }

    final void setGifDrawable(File file) {
        // The first call decodes the file and installs it; later calls reuse that drawable and
        // only apply userVisible, so a different file is ignored once one is set.
        if (getGifDrawable() == null) {
            try {
                if (setViewVisible(progressView, View.GONE)) {
                    progressView.setProgress(0);
                }
                setViewVisible(errorView, View.GONE);
                GifDrawable gifDrawable = new GifDrawable(file);
                if (gifView != null) {
                    gifView.setImageDrawable(gifDrawable);
                    if (userVisible) {
                        gifDrawable.start();
                    } else {
                        // getGifDrawable now returns the drawable just installed, so it is held
                        // still while the page is not visible.
                        getGifDrawable().stop();
                    }
                }
            } catch (Exception e) {
                // After a failed decode the cached file is deleted, so a retry from the error
                // image downloads it again.
                setViewVisible(errorView, View.VISIBLE);
                ErrorLogger.log(e);
                if (file != null) {
                    file.delete();
                }
            }
        } else {
            if (setViewVisible(progressView, View.GONE)) {
                progressView.setProgress(0);
            }
            setViewVisible(errorView, View.GONE);
            if (userVisible) {
                getGifDrawable().start();
            } else {
                getGifDrawable().stop();
            }
        }
    }

    private GifDrawable getGifDrawable() {
        if (gifView != null) {
            Drawable drawable = gifView.getDrawable();
            if (drawable instanceof GifDrawable) {
                return (GifDrawable) drawable;
            }
        }
        return null;
    }

    /**
     * Hides the error image and reruns loadGif, which downloads again if the cached file was
     * removed.
     */
    public void onErrorClick(View view) {
        setViewVisible(errorView, View.GONE);
        loadGif();
    }

    public void pause() {
        if (gifView != null) {
            Drawable drawable = gifView.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.stop();
            }
        }
    }

    /**
     * Returns whether the view existed, so callers run a follow-up call such as setProgress only
     * when it did.
     */
    final boolean setViewVisible(View view, int visible) {
        if (view != null) {
            view.setVisibility(visible);
            return true;
        }
        return false;
    }

    public interface OnGifViewListener {
        void onGifStart();
    }
}
