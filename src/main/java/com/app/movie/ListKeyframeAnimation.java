/*
 * Base for keyframe animations whose keyframe values and animated output are the same type T.
 */
package com.app.movie;

import java.util.List;

abstract class ListKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

  ListKeyframeAnimation(List<? extends AnimationKeyframe<T>> keyframes) {
    super(keyframes);
  }

}
