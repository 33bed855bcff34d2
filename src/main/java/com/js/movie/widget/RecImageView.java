package com.js.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A video cover with two labels over its bottom edge: the left one (clarity or episode news) in
 * white, the right one (the score) in orange, on a dark band so both stay readable.
 */
public class RecImageView extends AppCompatImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private final float padding;
    private String leftText;
    private String rightText;

    public RecImageView(Context context) {
        this(context, null);
    }

    public RecImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        bandPaint.setColor(Color.parseColor("#66000000"));
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Either text may be null or empty; an empty one is not drawn.
     */
    public void setReadText(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float bandHeight = metrics.descent - metrics.ascent + padding * 2;
        canvas.drawRect(0, getHeight() - bandHeight, getWidth(), getHeight(), bandPaint);
        float baseline = getHeight() - padding - metrics.descent;
        if (!TextUtils.isEmpty(leftText)) {
            textPaint.setColor(Color.WHITE);
            canvas.drawText(leftText, padding, baseline, textPaint);
        }
        if (!TextUtils.isEmpty(rightText)) {
            textPaint.setColor(Color.parseColor("#FF9800"));
            canvas.drawText(rightText, getWidth() - padding - textPaint.measureText(rightText), baseline, textPaint);
        }
    }
}
