package stubs.gif;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GIF library's native library loader, as a Robolectric shadow of LibraryLoader: the native code is
 * stood in for by {@link ShadowGifInfoHandle}, so there is nothing to load.
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader")
public class ShadowGifLibraryLoader {

    @Implementation
    protected static void loadLibrary() {
    }
}
