package com.yf.soybean.bean.event;

import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * 在别的界面点了赞，列表里同一条内容跟着变
 */
public class PraiseTransitionEvent {

    private SoybeanContentInfoPlus data;

    public SoybeanContentInfoPlus getData() {
        return data;
    }

    public void setData(SoybeanContentInfoPlus data) {
        this.data = data;
    }
}
