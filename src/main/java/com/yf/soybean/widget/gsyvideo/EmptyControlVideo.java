/*
 * A StandardGSYVideoPlayer with no user controls. init turns off auto-rotation, landscape lock,
 * release on audio-focus loss and touch widgets, and makes playback loop. Requests through
 * setViewShowState to hide the cover are dropped, which leaves onSurfaceUpdated to hide it. Seek,
 * volume and brightness gestures are cancelled after the base class picks them, and double taps do
 * nothing. getUrl and clearUrl read and reset the URLs the base player holds.
 */
package com.yf.soybean.widget.gsyvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yf.soybean.R;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    private ImageView thumbImage;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // This is null when the layout lacks thumbImage; loadThumb then does nothing, just as it
        // does for a null or empty URL.
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        //设置旋转
        setRotateViewAuto(false);
        setLockLand(false);
        //设置失去焦点不暂停
        setReleaseWhenLossAudio(false);
        //设置触摸显示
        setIsTouchWiget(false);
        setNeedLockFull(true);
        setLooping(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    /**
     * 按URL加载视频封面
     */
    public void loadThumb(String thumbUrl) {
        if (thumbImage != null && !TextUtils.isEmpty(thumbUrl)) {
            Glide.with(getContext()).load(thumbUrl).into(thumbImage);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void touchDoubleUp() {
        // 忽略双击
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide the cover layout are dropped, so it stays up until onSurfaceUpdated
        // sets it INVISIBLE directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // super runs first and sets these flags from the gesture; clearing them afterwards means
        // no gesture changes position, volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    //获取当前播放视频的地址
    public String getUrl(){
        return mUrl;
    }

    //清空播放地址
    public void clearUrl(){
        mUrl = "";
        mOriginUrl = "";
    }
}
