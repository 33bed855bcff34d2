package com.yf.soybean.bean;

import java.io.Serializable;

/**
 * 多图里的一张：photoType 1 动图，2 视频，3 广告；path 接在 domain 后面；subscriptNum 为角标数字
 */
public class SoybeanGIFContent implements Serializable {

    private String id;
    private String photoType;
    private String path;
    private String subscriptNum;
    private SoybeanADContentInfo soybeanADContent;

    public String getPath() {
        return path;
    }

    public String getSubscriptNum() {
        return subscriptNum;
    }

    public SoybeanADContentInfo getSoybeanADContent() {
        return soybeanADContent;
    }

    public int getIdInt() {
        return SoybeanContentInfoPlus.toInt(id);
    }

    public int getPhotoTypeInt() {
        return SoybeanContentInfoPlus.toInt(photoType);
    }

    public int getSubscriptNumInt() {
        return SoybeanContentInfoPlus.toInt(subscriptNum);
    }
}
