package com.js.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 收藏的影院，每个影院 id 只有一行
 */
@Entity
public class DbCinemaInfo {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private int cinameId;
    private String cinameTitle;
    private String cinameAdress;
    private String lowestPrice;
    private String openTimes;

    public DbCinemaInfo(Long id, int cinameId, String cinameTitle, String cinameAdress, String lowestPrice, String openTimes) {
        this.id = id;
        this.cinameId = cinameId;
        this.cinameTitle = cinameTitle;
        this.cinameAdress = cinameAdress;
        this.lowestPrice = lowestPrice;
        this.openTimes = openTimes;
    }

    public DbCinemaInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCinameId() {
        return this.cinameId;
    }

    public void setCinameId(int cinameId) {
        this.cinameId = cinameId;
    }

    public String getCinameTitle() {
        return this.cinameTitle;
    }

    public void setCinameTitle(String cinameTitle) {
        this.cinameTitle = cinameTitle;
    }

    public String getCinameAdress() {
        return this.cinameAdress;
    }

    public void setCinameAdress(String cinameAdress) {
        this.cinameAdress = cinameAdress;
    }

    public String getLowestPrice() {
        return this.lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getOpenTimes() {
        return this.openTimes;
    }

    public void setOpenTimes(String openTimes) {
        this.openTimes = openTimes;
    }
}
