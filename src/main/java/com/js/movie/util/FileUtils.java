package com.js.movie.util;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.app.movie.ErrorLogger;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class FileUtils {

    /**
     * 已挂载的可移除存储（SD 卡，removable 为 true）或内置存储的根目录；没有时为 null。
     * 存储卷的列表和路径在 Android 7 之前没有公开的方法，按名字取。
     */
    public static String getStoragePath(Context context, boolean removable) {
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
            Method getPath = volumeClass.getMethod("getPath");
            Method isRemovable = volumeClass.getMethod("isRemovable");
            Method getState = volumeClass.getMethod("getState");
            Object volumes = StorageManager.class.getMethod("getVolumeList").invoke(manager);
            for (int i = 0; i < Array.getLength(volumes); i++) {
                Object volume = Array.get(volumes, i);
                if ((Boolean) isRemovable.invoke(volume) == removable
                        && Environment.MEDIA_MOUNTED.equals(getState.invoke(volume))) {
                    return (String) getPath.invoke(volume);
                }
            }
        } catch (ReflectiveOperationException e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * 文件，或目录和其中一切的大小
     */
    public static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 删除目录中的一切，目录本身留下
     */
    public static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * 删除文件，或目录和其中的一切
     */
    public static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
