/*
 * Holds one source-only marker annotation with no elements.
 */
package com.js.movie.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FileTypeEnum {
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {
    }
}
