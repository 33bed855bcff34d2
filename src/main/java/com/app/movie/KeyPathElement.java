/*
 * Declares how an element accepts a typed value callback for a property and adds matching key
 * paths to an accumulator list during resolution.
 */
package com.app.movie;

import android.support.annotation.Nullable;

import java.util.List;

public interface KeyPathElement {
  <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback);

  void resolveKeyPath(
          KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
