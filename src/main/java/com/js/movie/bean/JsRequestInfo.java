package com.js.movie.bean;

import java.util.Map;

/**
 * 网页经 JS 桥让应用代发的请求，以及回给网页的结果
 */
public class JsRequestInfo {

    private String id;
    private String url;
    private String method;
    private Map<String, String> headers;
    private Map<String, String> params;
    private String requestData;
    private String callbackJs;
    private String responseBody;
    private String responseHeader;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getCallbackJs() {
        return callbackJs;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResponseHeader(String responseHeader) {
        this.responseHeader = responseHeader;
    }
}
