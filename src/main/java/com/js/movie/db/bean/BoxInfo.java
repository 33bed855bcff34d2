package com.js.movie.db.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.ToolBean;

import java.util.List;

/**
 * 首页卡片页里的一个板块；type 决定它的样子
 */
public class BoxInfo implements MultiItemEntity {

    private String type;
    private String title;
    private int pager;
    private int show_num;
    private List<VideoInfo> videos;
    private AdInfo adInfo;
    public ButtonInfo botton_left;
    public ButtonInfo botton_center;
    public ButtonInfo botton_right;
    public List<ToolBean> tools;

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public int getShow_num() {
        return show_num;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public List<ToolBean> getTools() {
        return tools;
    }

    /**
     * banner 轮播，vertical 竖图，horizontal 横图两列，ads 广告，soy 豆子，tool 工具栏，more 更多，
     * dp_tool 片库工具栏；其他按竖图显示
     */
    @Override
    public int getItemType() {
        if (type == null) {
            return 2;
        }
        switch (type) {
            case "banner":
                return 1;
            case "horizontal":
                return 3;
            case "ads":
                return 4;
            case "soy":
                return 5;
            case "tool":
                return 6;
            case "more":
                return 7;
            case "dp_tool":
                return 8;
            default:
                return 2;
        }
    }
}
