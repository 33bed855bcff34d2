/*
 * Empty generic marker type; ActionError implements it for action invocations.
 */
package com.js.movie.projection.entity;

public interface InvocationMarker<T> {
}
