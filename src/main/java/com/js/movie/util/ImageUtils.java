package com.js.movie.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.movie.AppContext;
import com.app.movie.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图的保存与缩放
 */
public class ImageUtils {

    /**
     * 保存到 js_cache/image/ 并加入系统相册
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File dir = new File(StoragePaths.imageDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return false;
            }
        }
        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * 宽于屏幕的截图按屏幕宽度等比缩小，其余原样返回
     */
    public static Bitmap scaleBitmapToScreen(Bitmap bitmap) {
        int screenWidth = DeviceUtils.getScreenWidth(AppContext.getInstance());
        if (bitmap == null || screenWidth <= 0 || bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        int height = (int) ((long) bitmap.getHeight() * screenWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, screenWidth, Math.max(height, 1), true);
    }
}
