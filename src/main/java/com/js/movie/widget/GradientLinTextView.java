/*
 * A text view that draws a thin line along its top and bottom edges before the text, using a
 * gradient that is mirrored across the width. The gradient runs from transparent at x = 1 to the
 * color_white_alpha20 color at half the width, then mirrors back to transparent at the right end.
 * Example: at width 200 the color peaks at x = 101.
 */
package com.js.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.app.movie.R;
import com.js.movie.util.DeviceUtils;

public class GradientLinTextView extends AppCompatTextView {
    Paint paint;
    LinearGradient gradient;

    public GradientLinTextView(Context context) {
        this(context, null);
    }

    public GradientLinTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientLinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // The lines are 1 dp thick.
        paint.setStrokeWidth(DeviceUtils.dp2px(context, 1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // The gradient is built on the first draw and then reused, so a later change of width
        // keeps the first width's color stops.
        if(gradient == null) {
            gradient = new LinearGradient(1f, 0f, 1f + (float) (measuredWidth / 2), 0f,
                    getContext().getResources().getColor(android.R.color.transparent),
                    getContext().getResources().getColor(R.color.color_white_alpha20),
                    Shader.TileMode.MIRROR);
            paint.setShader(gradient);
        }

        // Gradient lines along the top and bottom edges
        canvas.drawLine(1f, 0f, measuredWidth + 1f, 0f, paint);
        canvas.drawLine(-1f, 0f + measuredHeight, measuredWidth - 1f, 0f + measuredHeight, paint);
        super.onDraw(canvas);
    }
}
