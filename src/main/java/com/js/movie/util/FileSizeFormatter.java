/*
 * A lazily created singleton that formats a byte count as GB, MB, KB or B text, using 1024-based
 * units.
 */
package com.js.movie.util;

public class FileSizeFormatter {
    private static FileSizeFormatter instance;

    private FileSizeFormatter() {
    }

    /**
     * The class lock makes sure concurrent first calls create only one instance.
     */
    public static FileSizeFormatter getInstance() {
        FileSizeFormatter formatter;
        synchronized (FileSizeFormatter.class) {
            if (instance == null) {
                instance = new FileSizeFormatter();
            }
            formatter = instance;
        }
        return formatter;
    }

    /**
     * Example: 5,242,880 bytes is 5.0 MB, so %.1f gives 5.0 MB. 157,286,400 bytes is 150 MB, which
     * is over 100, so %.0f gives 150 MB. GB always keeps one decimal. Zero or a negative length
     * gives 0B, without the space the other units have.
     */
    public String formatFileSize(long length) {
        String unit;
        if (length >= 1073741824) {
            return String.format("%.1f GB", new Object[]{Float.valueOf(((float) length) / 1.07374182E9f)});
        }
        if (length >= 1048576) {
            float value = ((float) length) / 1048576.0f;
            if (value > 100.0f) {
                unit = "%.0f MB";
            } else {
                unit = "%.1f MB";
            }
            return String.format(unit, new Object[]{Float.valueOf(value)});
        } else if (length >= 1024) {
            float value2 = ((float) length) / 1024.0f;
            if (value2 > 100.0f) {
                unit = "%.0f KB";
            } else {
                unit = "%.1f KB";
            }
            return String.format(unit, new Object[]{Float.valueOf(value2)});
        } else if (length > 0) {
            return String.format("%d B", new Object[]{Long.valueOf(length)});
        } else {
            return "0B";
        }
    }
}
