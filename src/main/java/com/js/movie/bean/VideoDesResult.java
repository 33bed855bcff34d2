/*
 * Holds a video detail response that Gson maps from JSON. It contains a status, the current
 * VideoInfo, that video's episode list, three lists of other videos and a list of recommended
 * apps, each read from the snake_case key in its annotation. Being Serializable, it can be written
 * with Java serialization only if VideoInfo, EpisodeInfo and RecommendAppsInfo and the list
 * objects held are serializable as well.
 */
package com.js.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoDesResult implements Serializable {
    /**
     * Has no annotation, so Gson reads it from a key named status. A missing key leaves 0.
     */
    private int status;
    @SerializedName(value = "current_video")
    private VideoInfo currentVideo;
    /**
     * Episodes of the current video. A missing key leaves this list null, not empty, so callers
     * check for null before iterating.
     */
    @SerializedName(value = "current_juji_info")
    private List<EpisodeInfo> episodeInfos;
    @SerializedName(value = "recommend_videos")
    private List<VideoInfo> recommendVideos;
    @SerializedName(value = "sync_videos")
    private List<VideoInfo> syncVideos;
    @SerializedName(value = "public_videos")
    private List<VideoInfo> publicVideos;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(VideoInfo currentVideo) {
        this.currentVideo = currentVideo;
    }

    public List<EpisodeInfo> getEpisodeInfos() {
        return episodeInfos;
    }

    public void setEpisodeInfos(List<EpisodeInfo> episodeInfos) {
        this.episodeInfos = episodeInfos;
    }

    public List<VideoInfo> getRecommendVideos() {
        return recommendVideos;
    }

    public void setRecommendVideos(List<VideoInfo> recommendVideos) {
        this.recommendVideos = recommendVideos;
    }

    public List<VideoInfo> getSyncVideos() {
        return syncVideos;
    }

    public void setSyncVideos(List<VideoInfo> syncVideos) {
        this.syncVideos = syncVideos;
    }

    public List<VideoInfo> getPublicVideos() {
        return publicVideos;
    }

    public void setPublicVideos(List<VideoInfo> publicVideos) {
        this.publicVideos = publicVideos;
    }

    /**
     * 推荐apps
     */
    @SerializedName(value = "recommend_ad_apps")
    private List<RecommendAppsInfo> recommendApps;

    /**
     * The recommendApps field sits below the other accessors but is mapped the same way, from
     * recommend_ad_apps.
     */
    public List<RecommendAppsInfo> getRecommendApps() {
        return recommendApps;
    }

    public void setRecommendApps(List<RecommendAppsInfo> recommendApps) {
        this.recommendApps = recommendApps;
    }

}
