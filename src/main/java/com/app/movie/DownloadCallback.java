/*
 * Receives download lifecycle events; onStart and onWait default to no-ops, while progress,
 * success, failure and error must be implemented.
 */
package com.app.movie;

import java.io.File;

/**
 * @describe 下载回调抽象类
 */

public abstract class DownloadCallback {

  public void onStart() {

  }

  public void onWait(long size) {

  }

  public abstract void onProgress(long downloaded, long total);

  public abstract void onSuccess(File file);

  public abstract void onFailure(String message);

  public abstract void onError(String message);
}
