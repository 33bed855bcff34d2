/*
 * An image view with three draw modes, chosen by setRepaint. With repaint off it draws normally.
 * With repaint on and contentOnly off, the drawable fills the width from 7% of the height down to
 * the bottom, with no padding or scale type applied. With both on, two filled bars are drawn at
 * the top, the drawable is drawn below them, and when caching is true a dark overlay, a centred
 * icon and a label are added.
 */
package com.js.movie.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.app.movie.R;

public class OverlapImageView extends AppCompatImageView {

    /**
     * Both bar rects are built on the first stacked draw and then reused, so they keep that draw's
     * size.
     */
    Rect progressRect;
    Rect cacheRect;
    private Bitmap cacheIcon;
    private boolean contentOnly =  false;
    private boolean repaint =  false;
    /**
     * Read only in the stacked mode; it is package-visible so that other code can set it.
     */
    boolean caching = false;
    private Paint paint = new Paint();
    private Paint bitmapPaint = new Paint();

    public OverlapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    public OverlapImageView(Context context) {
        this(context, null);
    }

    public OverlapImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!repaint) {
            super.onDraw(canvas);
            return;
        }
        if (!contentOnly) {
            if (getDrawable() != null) {
                // Example: at 200 x 300, the drawable's bounds are (0, 21, 200, 300).
                getDrawable().setBounds(0, (int) (getMeasuredHeight() * 0.07f),
                        getMeasuredWidth(), getMeasuredHeight());
                getDrawable().draw(canvas);
            }
            return;
        }
        if (getDrawable() == null) {
            return;
        }
        // Two stacked bars above the image give an overlapping-cards look
        if (progressRect == null) {
            // Example at 200 x 300: the top bar is (20, 0, 180, 9) and the second bar is (8, 9,
            // 192, 24). The drawable starts at y = 21, so it covers the lower part of the second
            // bar.
            progressRect = new Rect((int) (getMeasuredWidth() * 0.1f), 0,
                    (int) (getMeasuredWidth() * 0.9f), (int) (getMeasuredHeight() * 0.03f));
        }
        paint.setColor(Color.parseColor("#BFD9D9D9"));
        canvas.drawRect(progressRect, paint);
        if (cacheRect == null) {
            cacheRect = new Rect((int) (getMeasuredWidth() * 0.04f), (int) (getMeasuredHeight() * 0.03f),
                    (int) (getMeasuredWidth() * 0.96f), (int) (getMeasuredHeight() * 0.08f));
        }
        paint.setColor(Color.parseColor("#D0ABABAB"));
        canvas.drawRect(cacheRect, paint);
        getDrawable().setBounds(0, (int) (getMeasuredHeight() * 0.07f),
                getMeasuredWidth(), getMeasuredHeight());
        getDrawable().draw(canvas);

        if (caching) {
            // The overlay covers exactly the drawable's area, below the bars.
            Rect bounds = getDrawable().getBounds();
            paint.setColor(Color.parseColor("#66000000"));
            canvas.drawRect(bounds, paint);

            // The icon bitmap is decoded once and then reused on later draws.
            if (cacheIcon == null) {
                cacheIcon = BitmapFactory.decodeResource(getResources(), R.drawable.cache);
            }
            canvas.drawBitmap(cacheIcon, getMeasuredWidth() / 2 - cacheIcon.getWidth() / 2,
                    getMeasuredHeight() / 2 - cacheIcon.getHeight() / 2, bitmapPaint);
            paint.setColor(Color.parseColor("#000000"));
            // The label's baseline starts at the icon's bottom-right corner; the paint keeps its
            // default text size.
            canvas.drawText("正在缓存", getMeasuredWidth() / 2 + cacheIcon.getWidth() / 2,
                    getMeasuredHeight() / 2 + cacheIcon.getHeight() / 2, paint);
        }
    }

    /**
     * Does not call invalidate, so the new mode shows only when the view is next drawn.
     */
    public void setRepaint(boolean repaint, boolean contentOnly) {
        this.repaint = repaint;
        this.contentOnly = contentOnly;
    }
}
