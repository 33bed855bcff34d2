package com.app.movie;

import java.io.File;

public interface FileCallback {
    /**
     * Receives the resulting file; EmptyFileCallback is the implementation that does nothing.
     */
    void onFileReady(File file);
}
