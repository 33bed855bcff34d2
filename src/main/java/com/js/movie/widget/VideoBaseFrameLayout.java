package com.js.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame over the video that turns drags into player gestures: a sideways drag seeks, an upright
 * drag on the left half sets the brightness and on the right half the volume. One drag keeps the
 * kind it started with.
 */
public class VideoBaseFrameLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int SEEK = 1;
    private static final int BRIGHTNESS = 2;
    private static final int VOLUME = 3;

    private final int touchSlop;
    private GestureListener gestureListener;
    private float downX;
    private float downY;
    private int gesture = NONE;

    public VideoBaseFrameLayout(Context context) {
        this(context, null);
    }

    public VideoBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVideoGestureListener(GestureListener listener) {
        this.gestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                gesture = NONE;
                gestureListener.onGestureBegin();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = downY - event.getY();
                if (gesture == NONE) {
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        gesture = SEEK;
                    } else if (Math.abs(dy) > touchSlop) {
                        gesture = downX < getWidth() / 2.0f ? BRIGHTNESS : VOLUME;
                    }
                }
                // Volume and brightness get the upward drag as a share of the height, seeking
                // gets the sideways drag in pixels.
                if (gesture == SEEK) {
                    gestureListener.onSeekGesture(dx);
                } else if (gesture == BRIGHTNESS && getHeight() > 0) {
                    gestureListener.onBrightnessGesture(dy / getHeight());
                } else if (gesture == VOLUME && getHeight() > 0) {
                    gestureListener.onVolumeGesture(dy / getHeight());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                gestureListener.onGestureEnd();
                if (gesture != NONE) {
                    gestureListener.onGestureRelease();
                }
                gesture = NONE;
                break;
            default:
                break;
        }
        return true;
    }

    public interface GestureListener {

        void onGestureBegin();

        void onVolumeGesture(float percent);

        void onBrightnessGesture(float percent);

        void onSeekGesture(float distance);

        void onGestureEnd();

        void onGestureRelease();
    }
}
