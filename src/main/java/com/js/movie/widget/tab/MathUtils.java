/*
 * Bounds a value to [min, max], e.g. clamp(1.3, 0, 1) returns 1.
 */
package com.js.movie.widget.tab;

class MathUtils {
    static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
