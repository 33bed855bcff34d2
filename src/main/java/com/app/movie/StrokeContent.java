package com.app.movie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Stroke whose paint color comes from the value of widthAnimation on each draw.
 */
public class StrokeContent extends BaseStrokeContent {
  private final String name;
  private final BaseKeyframeAnimation<Integer, Integer> widthAnimation;

  @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.ˈ().toPaintCap(), stroke.ˉ()
        .toPaintJoin(), stroke.ʽ(), stroke.ʾ(), stroke.ʿ(), stroke.ˆ());

    name = stroke.ʻ();

    widthAnimation = stroke.ʼ().ʻ();
    widthAnimation.addUpdateListener(this);
    layer.ʻ(widthAnimation);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Set before super.draw so the current frame's value is drawn.
    paint.setColor(widthAnimation.getValue());

      super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override public String getName() {
    return name;
  }

  /**
   * Base properties are handled first; the cast is unchecked, so a callback for LottieProperty.ʼ
   * must yield Integer values.
   */
  @Override public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    super.addValueCallback(property, callback);

    if (property == com.airbnb.lottie.LottieProperty.ʼ) {
      widthAnimation.setValueCallback((ValueCallback<Integer>) callback);
    }else if (property == com.airbnb.lottie.LottieProperty.ﹶ) {
      // A null callback clears the color filter animation.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackAnimation<>(callback);
      }
    }
  }
}
