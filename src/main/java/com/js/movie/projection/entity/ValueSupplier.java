/*
 * Generic value supplier; ControlPointHolder implements it raw to return its ControlPoint.
 */
package com.js.movie.projection.entity;

public interface ValueSupplier<T>{
    T get();
}
