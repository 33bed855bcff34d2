package com.app.movie;

import java.io.File;

public class EmptyFileCallback implements FileCallback {
    /**
     * Does nothing with the file, so it fits wherever a FileCallback is required but unused.
     */
    @Override
    public void onFileReady(File file) {

    }
}
