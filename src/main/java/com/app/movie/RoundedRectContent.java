/*
 * Produces the path of an animated rectangle with rounded corners for a Lottie shape layer. Its
 * position, size and corner radius animations are registered on the layer. A change from any of
 * them, or from a simultaneous trim path found in applyTrimPaths, clears the cached path and asks
 * the drawable to redraw. getPath rebuilds and trims the outline only when the cache is stale, and
 * otherwise returns the same Path object unchanged.
 */
package com.app.movie;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class RoundedRectContent implements ShapeContent, DrawingContent, BaseKeyframeAnimation.ValueChangeListener {
  private final String name;
  private final LottieDrawable drawable;
  private final BaseKeyframeAnimation<?, PointF> position;
  private final BaseKeyframeAnimation<?, PointF> size;
  private final BaseKeyframeAnimation<?, Float> cornerRadius;

  private final Path path = new Path();
  private final RectF rect = new RectF();

  /**
   * True means path already holds the outline for the current values; getPath sets it and
   * invalidatePath clears it.
   */
  private boolean dirty;
  @Nullable private TrimPathContent trimPath;

  public RoundedRectContent(
      LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectangleShape) {
    this.name = rectangleShape.getName();
    this.drawable = lottieDrawable;
    this.position = rectangleShape.getPosition().createAnimation();
    this.size = rectangleShape.getSize().createAnimation();
    this.cornerRadius = rectangleShape.getCornerRadius().createAnimation();

    // Adding the animations to the layer lets the layer drive their progress, and the listeners
    // registered below then learn of every value change.
    layer.addAnimation(position);
    layer.addAnimation(size);
    layer.addAnimation(cornerRadius);

    position.addUpdateListener(this);
    size.addUpdateListener(this);
    cornerRadius.addUpdateListener(this);
  }


  @Override
  public String getName() {
    return name;
  }

  @Override
  public void onValueChanged() {
    invalidatePath();
  }

  private void invalidatePath() {
    dirty = false;
    drawable.invalidateSelf();
  }

  @Override
  public void applyTrimPaths(List<Content> contentsBefore, List<Content> contentsAfter) {
    // If several simultaneous trim paths come before this shape, the last one is kept, but each of
    // them gets this object as a listener.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.Simultaneously) {
        trimPath = (TrimPathContent) content;
        trimPath.addListener(this);
      }
    }
  }

  @Override
  public Path getPath() {
    if (dirty) {
      return path;
    }

    path.reset();

    // Position is the centre, so each edge lies half the size away from it.
    PointF size = this.size.getValue();

    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    float radius = cornerRadius == null ? 0f : cornerRadius.getValue();

    // The radius is clamped to half the shorter side: a 100 by 40 rectangle with radius 30 gets
    // radius 20, so its short sides become full semicircles.
    float maxRadius = Math.min(halfWidth, halfHeight);
    if (radius > maxRadius) {
      radius = maxRadius;
    }

    PointF position = this.position.getValue();
    // The outline starts on the right edge just below the top-right corner and runs clockwise in
    // screen coordinates: down the right edge, along the bottom, up the left edge and along the
    // top, with a quarter arc at each corner.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    if (radius > 0) {
      // Each corner arc is drawn in the 2r by 2r square at that corner. Android angles start at
      // the positive x axis and grow clockwise, so 0 to 90 is the bottom-right corner.
      rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius,
          position.x + halfWidth, position.y + halfHeight);
      path.arcTo(rect, /*startAngle=*/0, /*sweepAngle=*/90, /*forceMoveTo=*/false);
    }

    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius, position.y + halfHeight);
      path.arcTo(rect, /*startAngle=*/90, /*sweepAngle=*/90, /*forceMoveTo=*/false);
    }

    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y - halfHeight,
          position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
      path.arcTo(rect, /*startAngle=*/180, /*sweepAngle=*/90, /*forceMoveTo=*/false);
    }

    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
          position.x + halfWidth, position.y - halfHeight + 2 * radius);
      path.arcTo(rect, /*startAngle=*/270, /*sweepAngle=*/90, /*forceMoveTo=*/false);
    }
    path.close();

    // The trim is applied to the finished outline, and trimPath is null when applyTrimPaths found
    // none.
    TrimPathUtils.applyTrimPath(path, trimPath);

    dirty = true;
    return path;
  }

  @Override
  public void resolveKeyPath(ContentKeyPath keyPath, int depth,
      List<ContentKeyPath> accumulator, ContentKeyPath currentPartialKeyPath) {
    KeyPathResolver.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable PropertyValueCallback<T> callback) {

  }
}
