/*
 * Container for a source-retained marker annotation for play states; it declares no constants.
 */
package com.js.movie.projection.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放的状态定义
 */

public class DLANPlayState {
    @Retention(RetentionPolicy.SOURCE)
    public @interface DLANPlayStates{
    }
}
