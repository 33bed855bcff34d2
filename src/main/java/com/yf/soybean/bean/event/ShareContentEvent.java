package com.yf.soybean.bean.event;

import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * 分享了一条内容
 */
public class ShareContentEvent {

    private SoybeanContentInfoPlus data;

    public SoybeanContentInfoPlus getData() {
        return data;
    }

    public void setData(SoybeanContentInfoPlus data) {
        this.data = data;
    }
}
