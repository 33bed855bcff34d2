/*
 * Shows a buffering indicator with a frame animation over video playback. Each constructor chains
 * to the three-argument one, which inflates layout_buffering into this view and binds the fields
 * through ButterKnife. showBuffering makes both the view and the indicator visible and starts the
 * image's AnimationDrawable. hideBuffering hides both.
 */
package com.js.movie.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.movie.R;

/**
 * 缓冲视图
 */
public class BufferingView extends LinearLayout {
    @BindView(R.id.video_loading_text)
    TextView mVideoLoadingText;
    @BindView(R.id.video_frame_load_view)
    ImageView mVideoFrameLoadView;
    @BindView(R.id.buffering_indicator)
    LinearLayout mBufferingIndicator;

    public BufferingView(Context context) {
        this(context, null);
    }

    public BufferingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BufferingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, the inflated children are added to this layout and the returned
        // root is this view, so ButterKnife binds against it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_buffering, this, true);
        ButterKnife.bind(this, root);

    }

    public void showBuffering() {
        // When the indicator is unbound, nothing is shown at all, whereas hideBuffering still
        // hides the outer view.
        if (mBufferingIndicator != null) {
            setVisibility(VISIBLE);
            mBufferingIndicator.setVisibility(View.VISIBLE);
            // The image's drawable must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) mVideoFrameLoadView.getDrawable();
            animationDrawable.start();
        }
    }

    public void hideBuffering() {
        setVisibility(View.GONE);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.GONE);
        }
    }
}
