package com.yf.soybean.bean;

import java.io.Serializable;

/**
 * 内容流里的一个广点通广告位
 */
public class SoybeanADContentInfo implements Serializable {

    private String id;
    private String appId;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }
}
