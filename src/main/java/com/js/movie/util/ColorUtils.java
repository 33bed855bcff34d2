/*
 * Resolves a color resource id to its color int through ContextCompat, which handles the API-level
 * differences.
 */
package com.js.movie.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
