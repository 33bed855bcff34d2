package com.yf.soybean.bean;

import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.Serializable;
import java.util.List;

/**
 * 豆子的一条内容。type：1 视频，2 动图（gifType 1 动图，2 视频转的动图，3 多图），3 段子
 */
public class SoybeanContentInfoPlus implements Serializable {

    private String id;
    private String editId;
    private String type;
    private String gifType;
    private String videoType;
    private String title;
    private String content;
    private String jokeSummary;
    private String cover;
    private String gifCover;
    private String gifNum;
    private String videoDuration;
    private String praiseNum;
    private boolean praiseTag;
    private String shareNum;
    private String commentNum;
    private String topicTag;
    private List<String> localCoverSet;
    private SoybeanADContentInfo soybeanADContent;
    private transient NativeADDataRef ADObject;
    private transient long loadAdTime;

    public String getId() {
        return id;
    }

    public String getEditId() {
        return editId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getJokeSummary() {
        return jokeSummary;
    }

    public String getCover() {
        return cover;
    }

    public String getGifCover() {
        return gifCover;
    }

    public String getGifNum() {
        return gifNum;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean getPraiseTag() {
        return praiseTag;
    }

    public void setPraiseTag(boolean praiseTag) {
        this.praiseTag = praiseTag;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTopicTag() {
        return topicTag;
    }

    public List<String> getLocalCoverSet() {
        return localCoverSet;
    }

    public SoybeanADContentInfo getSoybeanADContent() {
        return soybeanADContent;
    }

    public int getIdInt() {
        return toInt(id);
    }

    public int getTypeInt() {
        return toInt(type);
    }

    public int getGifTypeInt() {
        return toInt(gifType);
    }

    /**
     * 1 横屏视频，其余为方形
     */
    public int getVideoTypeInt() {
        return toInt(videoType);
    }

    public int getPraiseNumInt() {
        return toInt(praiseNum);
    }

    public int getShareNumInt() {
        return toInt(shareNum);
    }

    public int getCommentNumInt() {
        return toInt(commentNum);
    }

    /**
     * 时长（秒）
     */
    public long getVideoDurationLong() {
        try {
            return videoDuration == null ? 0 : Long.parseLong(videoDuration.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public NativeADDataRef getADObject() {
        return ADObject;
    }

    public void setADObject(NativeADDataRef ADObject) {
        this.ADObject = ADObject;
    }

    public long getLoadAdTime() {
        return loadAdTime;
    }

    public void setLoadAdTime(long loadAdTime) {
        this.loadAdTime = loadAdTime;
    }

    /**
     * 首页列表的样式：1 视频，2 动图，3 视频转的动图，4 段子，5 带图段子，6 多图，7 广告，8 空
     */
    public int getHomePageType() {
        if (soybeanADContent != null) {
            return 7;
        }
        switch (getTypeInt()) {
            case 1:
                return 1;
            case 2:
                int gif = getGifTypeInt();
                return gif == 2 ? 3 : gif == 3 ? 6 : 2;
            case 3:
                return cover == null || cover.isEmpty() ? 4 : 5;
            default:
                return 8;
        }
    }

    /**
     * 视频列表的样式：1 视频，2 广告
     */
    public int getVideoListType() {
        return soybeanADContent != null ? 2 : 1;
    }

    /**
     * 接口里的数字是字符串，空或不是数字时为 0
     */
    public static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
