/*
 * Overlay panel of extra playback actions: download, share, collection and projection, plus volume
 * and brightness sliders. show makes the panel visible and syncs the collection icon, both sliders
 * and the projection row with the current state. Most button taps hide the panel through
 * AnimUtils.hide and then call the VideoMoreSetListener, if one is set.
 */
package com.js.movie.widget.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.movie.AnimUtils;
import com.app.movie.ErrorLogger;
import com.app.movie.R;
import com.js.movie.db.help.HVideoHelp;

/**
 * 视频播放更多设置布局
 */

public class VideoMoreSetView extends FrameLayout {
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.progress_sound)
    SeekBar mProgressSound;
    @BindView(R.id.progress_brightness)
    SeekBar mProgressBrightness;
    @BindView(R.id.iv_projection)
    ImageView ivProjection;
    @BindView(R.id.tv_projection)
    TextView tvProjection;
    @BindView(R.id.layout_projection)
    View layoutProjection;

    /**
     * Static, so all instances share it and it outlives any single view; show passes it back
     * through setProjectionEnable to restore the row.
     */
    private static boolean projectionEnabled;

    private VideoMoreSetListener listener;

    public void setListener(VideoMoreSetListener listener) {
        this.listener = listener;
    }

    public VideoMoreSetView(@NonNull Context context) {
        this(context, null);
    }

    public VideoMoreSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMoreSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_more_set, this, true);
        ButterKnife.bind(this,view);
    }

    public void show(Activity activity, String videoId) {
        setVisibility(VISIBLE);
        // Appending "" turns a null videoId into the string "null" instead of passing null to the
        // lookup.
        if (HVideoHelp.HELP.isExist(videoId + "")) {//判断是否收藏
            mIvCollection.setSelected(true);
        } else {
            mIvCollection.setSelected(false);
        }

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//音量最大值
        float now = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
        // Maps the music stream volume to a 0 to 100 range: with now at 7 and max at 15, 7 / 15 *
        // 100 = 46.67, which truncates to 46.
        mProgressSound.setProgress((int) (now / max * 100.0F));
        mProgressSound.setOnSeekBarChangeListener(new VideoMoreSetVolumeSeekListener(this,max, audioManager));

        mProgressBrightness.setProgress(readBrightness(activity));
        mProgressBrightness.setOnSeekBarChangeListener(new VideoMoreSetBrightnessSeekListener(this,activity));

        setProjectionEnable(projectionEnabled);
    }

    /**
     * 获取系统当前屏幕亮度，换算为0~100
     */

    private int readBrightness(Activity activity) {
        try {
            int intBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // SCREEN_BRIGHTNESS runs from 0 to 255; with integer math, 128 gives 12800 / 255 = 50,
            // and 255 gives 100.
            return intBrightness * 100 / 255;
        } catch (Settings.SettingNotFoundException e) {
           ErrorLogger.log(e);
        }
        // Reached only when the setting is missing, after the error is logged; the brightness
        // slider then starts at 0.
        return 0;
    }

    @OnClick(R.id.iv_down)
    public void onMIvDownClicked() {
        hideWithAnimation();
        if (listener != null) {
            listener.onDownload();
        }
    }

    @OnClick(R.id.tv_down)
    public void onMTvDownClicked() {
        hideWithAnimation();
        if (listener != null) {
            listener.onDownload();
        }
    }

    @OnClick(R.id.iv_share)
    public void onMIvShareClicked() {
        hideWithAnimation();
        if (listener != null) {
            listener.onShare();
        }
    }

    @OnClick(R.id.tv_share)
    public void onMTvShareClicked() {
        hideWithAnimation();
        if (listener != null) {
            listener.onShare();
        }
    }

    /**
     * Collection taps do not hide the panel, unlike the download, share and projection taps.
     */
    @OnClick(R.id.iv_collection)
    public void onMIvCollectionClicked() {
        if (listener != null) {
            listener.onCollection();
        }
    }

    @OnClick(R.id.tv_collection)
    public void onMTvCollectionClicked() {
        if (listener != null) {
            listener.onCollection();
        }
    }

    @OnClick({R.id.iv_projection, R.id.layout_projection})
    public void onMIvProjectionClicked() {
        hideWithAnimation();
        if (listener != null) {
            listener.onProjection();
        }
    }

    @OnClick(R.id.tv_projection)
    public void onMTvProjectionClicked() {
        hideWithAnimation();
        if (listener != null) {
            listener.onProjection();
        }
    }

    /**
     * A tap on the root area only hides the panel and notifies no listener.
     */
    @OnClick(R.id.ll_root)
    public void onMLLRootClicked() {
        hideWithAnimation();
    }

    /**
     * 隐藏自身
     */
    public void hideWithAnimation() {
        AnimUtils.hide(this,300,null,true);
    }

    /**
     * Writes the static flag, so the choice also applies to other instances and to the next show.
     * GONE, unlike INVISIBLE, also frees the row's space.
     */
    public void setProjectionEnable(boolean enable) {
        projectionEnabled = enable;
        layoutProjection.setVisibility(projectionEnabled ? VISIBLE : GONE);
    }

    /**
     * Callbacks for the four actions. Every handler checks for a null listener, so without one the
     * panel still hides but reports nothing.
     */
    public interface VideoMoreSetListener {

        void onShare();

        void onDownload();

        void onCollection();

        void onProjection();
    }

}
