/*
 * Response body that takes its content type and length from a wrapped body but reads the bytes
 * through a CountingSource, so the bytes consumed are tallied.
 */
package com.app.movie;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * @describe 下载进度body
 */

public class ProgressResponseBody extends ResponseBody {
  private ResponseBody body;
  private DownloadCallback callback;
  private BufferedSource cachedSource;

  public ProgressResponseBody(ResponseBody body, DownloadCallback callback) {
    this.body = body;
    this.callback = callback;
  }

  @Override
  public MediaType contentType() {
    return body.contentType();
  }

  @Override
  public long contentLength() {
    return body.contentLength();
  }

  @Override
  public BufferedSource source() {
    // The buffered source is created once and cached, so repeated source() calls share one stream
    // and one counter instead of wrapping the underlying source again.
    if (this.cachedSource == null) {
      this.cachedSource = Okio.buffer(wrapSource(this.body.source()));
    }
    return this.cachedSource;
  }

  private Source wrapSource(Source source) {
    return new CountingSource(this, source);
  }
}
