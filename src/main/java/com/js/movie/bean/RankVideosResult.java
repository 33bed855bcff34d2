package com.js.movie.bean;

import com.js.movie.bean.subject.SjVideo;

import java.util.List;

/**
 * 排行榜影片列表的返回
 */
public class RankVideosResult {

    private int status;
    private List<SjVideo> videos;

    public int getStatus() {
        return status;
    }

    public List<SjVideo> getVideos() {
        return videos;
    }
}
