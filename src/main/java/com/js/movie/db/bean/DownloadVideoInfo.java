package com.js.movie.db.bean;

import java.util.Map;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 一集的缓存任务。一部影片的一集（videoId + episode）只有一行。
 * downloadState：6 请求地址中，5 等待，0 缓存中，2 资源失效，3 已完成，其余为已暂停
 */
@Entity
public class DownloadVideoInfo {

    @Id(autoincrement = true)
    private Long id;
    private String videoId;
    private String episode;
    private String title;
    private String picUrl;
    private String type;
    private String fileUrl;
    private String filePath;
    private String strHeader;
    private int downloadState;
    private long downloadDate;
    private long current;  // 已下载的字节数，HLS 为已下载的片段数
    private long count;  // 总字节数，HLS 为片段总数
    private boolean hls;
    @Transient
    private Map<String, String> header;
    @Transient
    private boolean select;

    public DownloadVideoInfo(Long id, String videoId, String episode, String title, String picUrl, String type, String fileUrl, String filePath, String strHeader, int downloadState, long downloadDate, long current, long count, boolean hls) {
        this.id = id;
        this.videoId = videoId;
        this.episode = episode;
        this.title = title;
        this.picUrl = picUrl;
        this.type = type;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.strHeader = strHeader;
        this.downloadState = downloadState;
        this.downloadDate = downloadDate;
        this.current = current;
        this.count = count;
        this.hls = hls;
    }

    public DownloadVideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getStrHeader() {
        return this.strHeader;
    }

    public void setStrHeader(String strHeader) {
        this.strHeader = strHeader;
    }

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getDownloadDate() {
        return this.downloadDate;
    }

    public void setDownloadDate(long downloadDate) {
        this.downloadDate = downloadDate;
    }

    public long getCurrent() {
        return this.current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public boolean getHls() {
        return this.hls;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHls() {
        return hls;
    }

    /**
     * 缓存列表里一部影片的一行用 video_id 表示这部影片
     */
    public String getVideo_id() {
        return videoId;
    }

    public void setVideo_id(String video_id) {
        this.videoId = video_id;
    }

    public String getPic_url() {
        return picUrl;
    }

    public String getIndex() {
        return episode;
    }
}
