package com.yf.soybean.bean.event;

import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * 内容的点赞变了；type 标明是哪个界面发出的
 */
public class RefreshPraiseEvent {

    private int type;
    private SoybeanContentInfoPlus data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SoybeanContentInfoPlus getData() {
        return data;
    }

    public void setData(SoybeanContentInfoPlus data) {
        this.data = data;
    }
}
