/*
 * Groups two empty source-retention annotations, ScreenState and PlayState.
 */
package com.js.movie.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerEnums {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {
    }

}
