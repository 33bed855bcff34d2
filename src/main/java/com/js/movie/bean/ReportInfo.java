/*
 * Describes one report request: a fixed report kind, server URL and HTTP method, plus
 * insertion-ordered header, form-body and query maps that callers fill before sending. Each add
 * method skips a pair whose key or value is null or empty.
 */
package com.js.movie.bean;

import android.text.TextUtils;

import java.util.LinkedHashMap;

public class ReportInfo {
    private LinkedHashMap<String,String> headMap = new LinkedHashMap<>();
    private LinkedHashMap<String,String> bodyFormMap = new LinkedHashMap<>();
    private LinkedHashMap<String,String> queryMap = new LinkedHashMap<>();

    public final InfoType infoType;
    public final String serverUrl;
    public final InfoMethod method;

    //数据上报类型:
    // REAL实时上报;
    // TIMING定时;
    // LOOP轮询
    public enum InfoType{
        REAL,TIMING,LOOP
    }

    public enum InfoMethod{
        GET,POST
    }

    public ReportInfo(InfoType infoType,String serverUrl,InfoMethod method){
        this.infoType = infoType;
        this.serverUrl = serverUrl;
        this.method = method;
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so a whitespace-only value is still
     * stored; re-adding a key replaces its value but keeps its first position in the
     * LinkedHashMap.
     */
    public void addHeader(String key,String value){
        if (!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)){
            headMap.put(key,value);
        }
    }
    public void addForm(String key,String value){
        if (!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)){
            bodyFormMap.put(key,value);
        }
    }
    public void addQuery(String key,String value){
        if (!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)){
            queryMap.put(key,value);
        }
    }

    /**
     * These getters return the live maps, so entries put through them bypass the empty check.
     */
    public LinkedHashMap<String, String> getHeadMap() {
        return headMap;
    }

    public LinkedHashMap<String, String> getBodyFormMap() {
        return bodyFormMap;
    }

    public LinkedHashMap<String, String> getQueryMap() {
        return queryMap;
    }

    public InfoType getInfoType() {
        return infoType;
    }
}
