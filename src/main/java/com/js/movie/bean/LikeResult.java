/*
 * Pairs an int result code with a list of SjVideo entries; both are private and reach callers only
 * through plain getters and setters.
 */
package com.js.movie.bean;

import com.js.movie.bean.subject.SjVideo;

import java.util.List;

public class LikeResult {

    private int code;
    private List<SjVideo> videos;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SjVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<SjVideo> videos) {
        this.videos = videos;
    }

}
