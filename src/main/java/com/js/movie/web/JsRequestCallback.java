/*
 * Answers a JavaScript-initiated HTTP request by calling the page's named JS function in the
 * bridge's WebView. On success, the body and headers are each encoded with SignUtil and packed
 * into a new JsRequestInfo with the request's id, method and data. That object is serialized with
 * Gson, encoded again and passed as a single-quoted argument. Failure, a non-successful status or
 * an exception calls the function with -1. Every call is posted to the main handler, so loadUrl
 * runs on the main thread rather than the thread that delivered the response.
 */
package com.js.movie.web;

import com.app.movie.AppContext;
import com.js.movie.bean.JsRequestInfo;
import com.app.movie.ErrorLogger;
import com.js.movie.util.SignUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class JsRequestCallback implements Callback {
    final JsBridge host;
    final JsRequestInfo request;

    JsRequestCallback(JsBridge host, JsRequestInfo request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (host.webView != null) {
            final String cb = "javascript:" + request.getCallbackJs() + "(-1)";
            host.mainHandler.post(() -> host.webView.loadUrl(cb));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (host.webView != null) {
            // This defaults to the failure call, so if reading, encoding or serializing throws,
            // the catch falls through and the page still receives -1.
            String cb = "javascript:" + request.getCallbackJs() + "(-1)";
            try {
                if (response.isSuccessful()) {

                    String body = SignUtil.encode(response.body().string());
                    String header = SignUtil.encode(response.headers().toMultimap().toString());

                    JsRequestInfo requestInfo = new JsRequestInfo();
                    requestInfo.setId(request.getId());
                    requestInfo.setResponseBody(body);
                    requestInfo.setResponseHeader(header);
                    requestInfo.setMethod(request.getMethod());
                    requestInfo.setRequestData(request.getRequestData());
                    body = AppContext.getInstance().getGson().toJson(requestInfo);
                    body = SignUtil.encode(body);

                    cb = "javascript:" + request.getCallbackJs() + "('" + body + "')";
                } else {
                    // The unread body is closed here to release the response; on the success
                    // branch, string() reads and closes it.
                    response.close();
                    cb = "javascript:" + request.getCallbackJs() + "(-1)";
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            final String callback = cb;
            host.mainHandler.post(() -> host.webView.loadUrl(callback));
        }
    }
}
