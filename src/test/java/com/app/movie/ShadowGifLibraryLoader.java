package com.app.movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF library's native code is stood in for by {@link ShadowGifInfoHandle} on the test host: nothing to load.
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader")
public class ShadowGifLibraryLoader {

    @Implementation
    protected static void loadLibrary() {
    }
}
