/*
 * Wraps an Okio Source and adds up the bytes each read delivers into totalRead, passing every read
 * result through unchanged.
 */
package com.app.movie;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class CountingSource extends ForwardingSource {
  final ProgressResponseBody owner;
  long totalRead;

  CountingSource(ProgressResponseBody owner, Source delegate) {
    super(delegate);
    this.owner = owner;
  }

  @Override
  public long read(Buffer sink, long byteCount) throws IOException {
    long read = super.read(sink, byteCount);
    // -1 marks end of stream, so it adds nothing to the count.
    totalRead += (read != -1 ? read : 0);
    return read;
  }
}
