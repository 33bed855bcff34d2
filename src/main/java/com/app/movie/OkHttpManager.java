/*
 * Holds one process-wide OkHttpClient that all instances share, plus per-instance call maps, and
 * cancels requests by tag or all at once. The first constructor call decides the client: the one
 * passed in, or a default one when null. Later instances reuse it and ignore their argument.
 * newRequest hands a RequestBuilder the tag map, which cancel and cancelAll2 clear.
 */
package com.app.movie;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * @describe OkHttp 管理类
 */

public class OkHttpManager {
  private HashMap<String, Call> callMap = new HashMap<>();
  private HashMap<String, Call> tagMap = new HashMap<>();
  /**
   * Handler bound to the main looper, for posting work back to the UI thread.
   */
  public static Handler mainHandler = new Handler(Looper.getMainLooper());
  private static OkHttpClient client;

  public OkHttpManager() {
    this(null);
  }

  public OkHttpManager(OkHttpClient build) {
    if (client == null) {
      synchronized (OkHttpManager.class) {
        if (client == null) {
          if (build == null) {
            client = new OkHttpClient();
          } else {
            client = build;
          }
        }
      }
    }
  }

  public OkHttpClient getClient() {
    return client;
  }

  public HashMap<String, Call> getCallMap() {
    return callMap;
  }

  public RequestBuilder newRequest() {
    return new RequestBuilder(this, this.tagMap);
  }

  /**
   * 根据 tag 取消相关Http请求
   */
  public void cancel(Object tag) {
    Dispatcher dispatcher = client.dispatcher();
    for (Call call : dispatcher.queuedCalls()) {
      // tag must be non-null because equals is called on it. Calls are matched against their
      // request's tag in both the dispatcher's queued and running lists.
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
    for (Call call : dispatcher.runningCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
    // callMap keys are Strings, so only a String tag can match an entry here.
    Call call = callMap.get(tag);
    if (call != null) {
      call.cancel();
      callMap.remove(tag);
    }
    this.tagMap.remove(tag);
  }

  public void cancelAll2() {
    if (client == null) return;
    client.dispatcher().cancelAll();
    try {
      this.tagMap.clear();
      if (callMap.size() <= 0) return;
      Iterator<String> iterator = callMap.keySet().iterator();
      while (iterator.hasNext()) {
        Call call = callMap.get(iterator.next());
        if (call != null) {
          call.cancel();
          // Removing through the iterator avoids a ConcurrentModificationException while walking
          // the key set.
          iterator.remove();
        }
      }
    } catch (Exception ignored) {

    }
  }
}
