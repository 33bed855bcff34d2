package com.js.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Splits its width into the given number of equal parts with thin light lines, drawn over the
 * dark colour (none until one is set).
 */
public class SplitLineView extends View {

    private final Paint linePaint = new Paint();
    private int darkColor;
    private int lines;

    public SplitLineView(Context context) {
        this(context, null);
    }

    public SplitLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setLines(int lines) {
        this.lines = lines;
        invalidate();
    }

    public void setLightColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setDarkColor(int color) {
        darkColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(darkColor);
        if (lines <= 1) {
            return;
        }
        // lines parts need lines - 1 dividers, e.g. 3 parts of a 300 px view at x 100 and 200.
        float step = getWidth() / (float) lines;
        for (int i = 1; i < lines; i++) {
            canvas.drawLine(step * i, 0, step * i, getHeight(), linePaint);
        }
    }
}
