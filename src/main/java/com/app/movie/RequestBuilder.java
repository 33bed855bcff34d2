package com.app.movie;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * RequestBuilder<br/>
 * 文件下载请求：地址、请求头、保存路径和用于取消的 tag，execute 后在后台下载<br/>
 */

public class RequestBuilder {

    private final OkHttpManager manager;
    private final HashMap<String, Call> tagMap;
    private final Request.Builder builder = new Request.Builder();
    private String filePath;
    private String tag;

    public RequestBuilder(OkHttpManager manager, HashMap<String, Call> tagMap) {
        this.manager = manager;
        this.tagMap = tagMap;
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public RequestBuilder filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public RequestBuilder tag(String tag) {
        this.tag = tag;
        builder.tag(tag);
        return this;
    }

    /**
     * A download already running under the same tag is left alone and this request is dropped.
     */
    public void execute(DownloadCallback callback) {
        if (tag != null && tagMap.containsKey(tag)) {
            return;
        }
        Call call = manager.getClient().newCall(builder.build());
        if (tag != null) {
            tagMap.put(tag, call);
            manager.getCallMap().put(tag, call);
        }
        callback.onStart();
        call.enqueue(new DownloadTask(manager, tagMap, tag, new File(filePath), callback));
    }
}
