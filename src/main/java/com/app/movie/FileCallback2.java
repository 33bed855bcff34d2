/*
 * Callback that reports whether a file operation succeeded, together with the file.
 */
package com.app.movie;

import java.io.File;

public interface FileCallback2 {
    void result(boolean result, File file);
}
