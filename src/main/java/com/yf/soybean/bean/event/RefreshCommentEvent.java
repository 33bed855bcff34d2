package com.yf.soybean.bean.event;

import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * 内容的评论数变了
 */
public class RefreshCommentEvent {

    private SoybeanContentInfoPlus data;

    public SoybeanContentInfoPlus getData() {
        return data;
    }
}
