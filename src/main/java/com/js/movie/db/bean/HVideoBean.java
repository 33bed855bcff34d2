package com.js.movie.db.bean;

import java.util.Calendar;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 播放历史，一部影片一行，记着最后看的一集和看到的位置。url 为 "影片id&集数"
 */
@Entity
public class HVideoBean {

    @Id(autoincrement = true)
    private Long id;
    private String video_id;
    private String index;
    private String tittle;
    private String pic;
    private String url;
    private String type;
    private long time;
    private int p_index;  // 看到的位置（毫秒）
    private int total;  // 总时长（毫秒）
    @Transient
    private boolean select;

    public HVideoBean(Long id, String video_id, String index, String tittle, String pic, String url, String type, long time, int p_index, int total) {
        this.id = id;
        this.video_id = video_id;
        this.index = index;
        this.tittle = tittle;
        this.pic = pic;
        this.url = url;
        this.type = type;
        this.time = time;
        this.p_index = p_index;
        this.total = total;
    }

    public HVideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getTittle() {
        return this.tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getP_index() {
        return this.p_index;
    }

    public void setP_index(int p_index) {
        this.p_index = p_index;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 观看时间所在的年份，历史列表按天分组用
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 观看时间是一年中的第几天
     */
    public int getDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }
}
