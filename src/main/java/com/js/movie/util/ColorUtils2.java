package com.js.movie.util;

/**
 * Colour blending of the title bars that change as the page scrolls.
 */
public class ColorUtils2 {

    /**
     * The colour ratio of the way from one colour to the other: 0 gives from, 1 gives to.
     */
    public static int blendColors(float ratio, int from, int to) {
        return android.support.v4.graphics.ColorUtils.blendARGB(from, to, ratio);
    }
}
