/*
 * Adds a SoybeanVideoInfo list to SoybeanBaseResult; with no SerializedName, it is read from the
 * key videoList.
 */
package com.js.movie.bean;

import java.util.List;

/*
 * 豆苗首页推荐
 */
public class SoybeanHomeResult extends SoybeanBaseResult {
    private List<SoybeanVideoInfo> videoList;

    public List<SoybeanVideoInfo> getVideoInfos() {
        return videoList;
    }

    public void setVideoInfos(List<SoybeanVideoInfo> videoList) {
        this.videoList = videoList;
    }
}
