package com.yf.soybean.bean;

import java.util.List;

/**
 * 一张动图的弹幕
 */
public class SoybeanBarrageDataInfo {

    private List<SoybeanBarrageListInfo> barrageList;

    public List<SoybeanBarrageListInfo> getBarrageList() {
        return barrageList;
    }
}
