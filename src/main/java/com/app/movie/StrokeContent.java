/*
 * Draws a Lottie stroke. The base stroke content handles cap, join, opacity, width and dashes,
 * while this class sets the paint color from an animation built from the stroke's color and then
 * delegates to the base draw. Value callbacks can replace the color animation's values or add a
 * color filter.
 */
package com.app.movie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

public class StrokeContent extends BaseStrokeContent {
  private final String name;
  private final BaseKeyframeAnimation<Integer, Integer> widthAnimation;

  @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType()
        .toPaintJoin(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());

    name = stroke.getName();

    // Despite its name, this animation is built from the stroke color, and draw passes its Integer
    // value to paint.setColor. Registering this object as a listener lets onValueChanged handling
    // in the base class react to color changes.
    widthAnimation = stroke.getColor().createAnimation();
    widthAnimation.addUpdateListener(this);
    layer.addAnimation(widthAnimation);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    paint.setColor(widthAnimation.getValue());
    // Only a COLOR_FILTER callback creates this animation, and a null callback for that property
    // removes it again.
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

      super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override public String getName() {
    return name;
  }

  /**
   * Base properties are handled first; the cast is unchecked, so a callback for LottieProperty.STROKE_COLOR
   * must yield Integer values.
   */
  @Override public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    super.addValueCallback(property, callback);

    if (property == com.airbnb.lottie.LottieProperty.STROKE_COLOR) {
      widthAnimation.setValueCallback((ValueCallback<Integer>) callback);
    }else if (property == com.airbnb.lottie.LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackAnimation<>(callback);
      }
    }
  }
}
