package com.app.movie;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @describe 下载任务：把响应写入文件，进度交给主线程回调
 */

class DownloadTask implements Callback {
  final DownloadCallback callback;
  private final OkHttpManager manager;
  private final HashMap<String, Call> tagMap;
  private final String tag;
  private final File file;

  DownloadTask(OkHttpManager manager, HashMap<String, Call> tagMap, String tag, File file, DownloadCallback callback) {
    this.manager = manager;
    this.tagMap = tagMap;
    this.tag = tag;
    this.file = file;
    this.callback = callback;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    finish();
    callback.onFailure(String.valueOf(e.getMessage()));
  }

  /**
   * The body is written to a temporary file first, so a broken download never leaves a file that
   * looks complete.
   */
  @Override
  public void onResponse(Call call, Response response) {
    File temp = new File(file.getPath() + ".tmp");
    try (ResponseBody body = response.body()) {
      if (!response.isSuccessful() || body == null) {
        finish();
        callback.onFailure("HTTP " + response.code());
        return;
      }
      File parent = file.getParentFile();
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }
      long total = body.contentLength();
      long downloaded = 0;
      try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
          downloaded += read;
          if (total > 0) {
            OkHttpManager.mainHandler.post(new ProgressDispatchTask(this, downloaded, total));
          }
        }
      }
      if (!temp.renameTo(file)) {
        throw new IOException("rename failed: " + file);
      }
      finish();
      callback.onSuccess(file);
    } catch (IOException e) {
      temp.delete();
      finish();
      callback.onFailure(String.valueOf(e.getMessage()));
    }
  }

  private void finish() {
    if (tag != null) {
      tagMap.remove(tag);
      manager.getCallMap().remove(tag);
    }
  }
}
