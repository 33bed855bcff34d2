package com.app.movie;

/**
 * A screen that can be closed by swiping from its left edge.
 */
public interface SwipeBackable {

    boolean isSwipeBackEnabled();
}
