/*
 * After the base class handles a list-of-strings result, it forwards that list to its ChunkTask's
 * onLowMemoryAllowed.
 */
package com.ss.android.socialbase.downloader.thread;

import com.app.movie.StringListCallback;

import java.util.List;

class ListCallback extends StringListCallback {

    final ChunkTask outer;

    ListCallback(ChunkTask chunkTask) {
        outer = chunkTask;
    }

    @Override
    public void onResult(List<String> value) {
        super.onResult(value);
        outer.onLowMemoryAllowed(value);
    }
}
