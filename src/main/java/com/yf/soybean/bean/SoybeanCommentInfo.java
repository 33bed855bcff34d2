package com.yf.soybean.bean;

/**
 * 豆子内容的一条评论；originComment 为它回复的那条
 */
public class SoybeanCommentInfo {

    private String id;
    private String type;
    private String avatar;
    private String nickname;
    private String content;
    private String time;
    private String praiseCount;
    private String praiseTag;
    private SoybeanCommentInfo originComment;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public SoybeanCommentInfo getOriginComment() {
        return originComment;
    }

    public int getIdInt() {
        return SoybeanContentInfoPlus.toInt(id);
    }

    /**
     * 1 普通评论，2 回复
     */
    public int getTypeInt() {
        return SoybeanContentInfoPlus.toInt(type);
    }

    public int getPraiseCountInt() {
        return SoybeanContentInfoPlus.toInt(praiseCount);
    }

    /**
     * 1 为已点赞
     */
    public int getPraiseTagInt() {
        return SoybeanContentInfoPlus.toInt(praiseTag);
    }
}
