/*
 * A SoybeanVideoInfo list read from the key videoList, like the home result, and returned by
 * getVideoList.
 */
package com.js.movie.bean;

import java.util.List;

/*
 * 豆苗视频列表
 */
public class SoybeanVideoListResult extends SoybeanBaseResult {
    private List<SoybeanVideoInfo> videoList;

    public List<SoybeanVideoInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SoybeanVideoInfo> videoList) {
        this.videoList = videoList;
    }
}
