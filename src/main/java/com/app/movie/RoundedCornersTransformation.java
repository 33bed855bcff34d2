/*
 * Glide transformation that center-crops a bitmap into an ARGB_8888 bitmap of the output size,
 * with a separate rounded radius for each corner. It paints a white rounded rectangle as a mask,
 * then draws the source over it in SRC_IN mode so only pixels inside the shape remain.
 */
package com.app.movie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @describe Glide自定义圆角角度效果Transformation
 */

public class RoundedCornersTransformation extends BitmapTransformation {

  // 四个角的圆角半径，单位PX
  // radii[0]:表示左上角 radii[1]:表示右上角
  // radii[2]:表示右下角 radii[3]:表示左下角
  private float[] radii = {0, 0, 0, 0};

  /**
   * The array is stored as given; a null or short array leaves the missing corners square through
   * getRadius.
   */
  public RoundedCornersTransformation(Context context, float[] radii) {
    super();
    this.radii = radii;
  }

  /**
   * The same radius in dp on all four corners.
   */
  public RoundedCornersTransformation(Context context, float radiusDp) {
    this(context, new float[]{0, 0, 0, 0});
    // Converts dp to pixels with the display density, e.g. 8dp at density 3.0 gives 24px on every
    // corner.
    float radius = radiusDp * context.getResources().getDisplayMetrics().density;
    this.radii = new float[]{radius, radius, radius, radius};
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return drawRounded(pool, toTransform, outWidth, outHeight);
  }

  private float getRadius(int value) {
    if (radii != null && radii.length > value) {
      return radii[value];
    }
    return 0;
  }

  /**
   * 调用此方法对Bitmap进行裁剪处理
   */
  private Bitmap drawRounded(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
    if (bitmap == null) return null;
    // Reuses a pooled bitmap of the output size when one is available, otherwise allocates a new
    // one.
    Bitmap mBitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
    if (mBitmap == null) mBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);

    Rect rect = new Rect(0, 0, outWidth, outHeight);

    Paint paint = createPaint();
    Canvas canvas = new Canvas(mBitmap);
    paint.setColor(Color.WHITE);

    // RoundRectShape takes eight values, an x and y radius per corner from top-left going
    // clockwise, so each corner radius appears twice.
    float[] radius = {getRadius(0), getRadius(0), getRadius(1), getRadius(1), getRadius(2), getRadius(2), getRadius(3),
        getRadius(3)};

    RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
    ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
    shapeDrawable.setBounds(rect);
    shapeDrawable.draw(canvas);

    // 下面这行代码是去交集，不能掉
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, getCropBounds(bitmap, outWidth, outHeight), rect, paint);

    return mBitmap;
  }

  /**
   * 得到图片裁剪矩形
   */
  private Rect getCropBounds(Bitmap bitmap, int outWidth, int outHeight) {
    int bHeight = bitmap.getHeight();
    int bWidth = bitmap.getWidth();
    // A zero size returns null, which makes drawBitmap use the whole source.
    if (outWidth == 0 || bWidth == 0 || outHeight == 0 || bHeight == 0) {
      return null;
    }

    float widthScale = bWidth * 1.0F / outWidth;
    float heightScale = bHeight * 1.0F / outHeight;
    // The relatively larger side is trimmed equally at both ends. Example: a 1000x500 source into
    // 200x200 gives widthScale 5 and heightScale 2.5, so the else branch keeps width 200/(200/500)
    // = 500 and cropWidth (1000-500)/2 = 250, giving Rect(250,0,750,500).
    if (widthScale <= heightScale) {
      int cropHeight = (int) ((bHeight - outHeight / (outWidth * 1.0F / bWidth)) * 0.5F);
      return new Rect(0, cropHeight, bWidth, bHeight - cropHeight);
    } else {
      int cropWidth = (int) ((bWidth - outWidth / (outHeight * 1.0F / bHeight)) * 0.5F);
      return new Rect(cropWidth, 0, bWidth - cropWidth, bHeight);
    }
  }

  /**
   * Paint 抗锯齿
   */
  private Paint createPaint() {
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);// 设置画笔的抗锯齿效果
    paint.setDither(true);
    return paint;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {

  }
}
