package com.yf.soybean.bean;

import java.util.List;

/**
 * 一组多图
 */
public class SoybeanGIFContentGather {

    private String domain;
    private List<SoybeanGIFContent> gifContent;

    public String getDomain() {
        return domain;
    }

    public List<SoybeanGIFContent> getGifContent() {
        return gifContent;
    }
}
