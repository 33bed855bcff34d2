package com.js.movie.statistic;

/**
 * 一个广告素材的展示、点击、下载次数，按 source_id 区分
 */
public class SticSourceInfo {

    private int source_id;
    private int show;
    private int click;
    private int down;
    private int down_success;
    private long time;

    public SticSourceInfo() {
    }

    public SticSourceInfo(int source_id) {
        this.source_id = source_id;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getDown() {
        return down;
    }

    public void setDown(int down) {
        this.down = down;
    }

    public int getDown_success() {
        return down_success;
    }

    public void setDown_success(int down_success) {
        this.down_success = down_success;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SticSourceInfo && ((SticSourceInfo) o).source_id == source_id;
    }

    @Override
    public int hashCode() {
        return source_id;
    }
}
