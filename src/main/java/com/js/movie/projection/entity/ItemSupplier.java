/*
 * Generic supplier of one item; DlnaDevice implements it raw to return its device.
 */
package com.js.movie.projection.entity;

public interface ItemSupplier <T>{
    T get();
}
