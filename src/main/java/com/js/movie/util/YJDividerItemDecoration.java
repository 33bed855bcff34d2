/*
 * A RecyclerView item decoration that reserves space after each item and draws a divider drawable
 * in it: below items in vertical orientation (1) and to the right in horizontal orientation (0).
 * The default divider is read from a theme attribute in the constructor and can be replaced with
 * setDivider. getItemOffsets and drawVertical both consult skipsLastDivider and isSkippedHolder,
 * which return false here and can be overridden to give chosen holders neither space nor divider.
 * leftOffset and rightOffset inset only vertical dividers.
 */
package com.js.movie.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class YJDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This theme attribute supplies the default divider drawable; the TypedArray is recycled right
     * after it is read.
     */
    private static final int[] ATTRS = {16843284};
    private final Rect bounds = new Rect();
    private Drawable divider;

    /**
     * With both flags true, drawVertical draws one divider per child through its first branch.
     */
    private boolean drawFirst = true;
    private boolean drawLast = true;
    private int leftOffset;
    private int orientation;
    private int rightOffset;

    public YJDividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    /**
     * Only 0 (horizontal) and 1 (vertical) are accepted; any other value throws, including when
     * passed to the constructor.
     */
    public void setOrientation(int orientation) {
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            return;
        }
        throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
    }

    public void setDivider(@NonNull Drawable drawable) {
        // The @NonNull annotation does not stop null callers, so null is also rejected at runtime.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn until a layout manager is set.
        if (parent.getLayoutManager() != null) {
            if (this.orientation == 1) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }
    }

    @SuppressLint({"NewApi"})
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        // With clipToPadding, dividers span only the padded width and are clipped to the padded
        // area; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the space reserved by getItemOffsets, so the divider lands
            // in that strip at the bottom.
            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            // translationY keeps the divider moving with the item during animations; for example,
            // bounds.bottom 300, translationY 10.4 and intrinsic height 2 give bottom 310 and top
            // 308.
            int bottom = this.bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            int top = bottom - this.divider.getIntrinsicHeight();
            this.divider.setBounds(this.leftOffset + left, top, right - this.rightOffset, bottom);
            if (this.drawFirst && this.drawLast) {
                // When skipping is on, the divider is moved to the top of the child's bounds and
                // drawn only for holders that are not skipped.
                if (skipsLastDivider()) {
                    if (i < childCount && !isSkippedHolder(parent.getChildViewHolder(parent.getChildAt(i)))) {
                        top = this.bounds.top + Math.round(ViewCompat.getTranslationY(child));
                        bottom = this.divider.getIntrinsicHeight() + top;
                        this.divider.setBounds(this.leftOffset + left, top, right - this.rightOffset, bottom);
                        this.divider.draw(canvas);
                    }
                } else {
                    this.divider.draw(canvas);
                }
            } else if (!(this.drawFirst || i == 0)) {
                this.divider.draw(canvas);
            }
            // With drawLast false, each child except the last visible one gets a divider.
            if (!this.drawLast && i != childCount - 1) {
                this.divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @SuppressLint({"NewApi"})
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
            // The divider fills the strip just left of the right edge, shifted by translationX,
            // and is drawn for every child with no skip checks.
            int right = this.bounds.right + Math.round(ViewCompat.getTranslationX(child));
            this.divider.setBounds(right - this.divider.getIntrinsicWidth(), top, right, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Vertical gives a bottom offset equal to the divider's intrinsic height, or none for
        // skipped holders when skipping is on; horizontal gives a right offset equal to its
        // intrinsic width.
        if (this.orientation == 1) {
            if (skipsLastDivider()) {
                if (!isSkippedHolder(parent.getChildViewHolder(view))) {
                    outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
                    return;
                }
                return;
            }
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            return;
        }
        outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
    }

    /**
     * Returning true turns on per-holder skipping in vertical layouts, and isSkippedHolder then
     * decides which holders get neither offset nor divider.
     */
    public boolean skipsLastDivider() {
        return false;
    }

    public boolean isSkippedHolder(RecyclerView.ViewHolder holder) {
        return false;
    }
}
