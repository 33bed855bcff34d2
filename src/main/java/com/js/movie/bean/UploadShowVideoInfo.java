package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 上报的豆子视频播放记录
 */
public class UploadShowVideoInfo {

    @SerializedName("video_id")
    private String videoId;
    @SerializedName("video_name")
    private String videoName;
    @SerializedName("video_tags")
    private String videoTags;
    @SerializedName("author_id")
    private String authorId;
    @SerializedName("author_name")
    private String authorName;
    private String runtimes;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoTags(String videoTags) {
        this.videoTags = videoTags;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setRuntimes(String runtimes) {
        this.runtimes = runtimes;
    }
}
