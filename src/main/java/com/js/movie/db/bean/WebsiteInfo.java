package com.js.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 站点表，只有主键
 */
@Entity
public class WebsiteInfo {

    @Id(autoincrement = true)
    private Long id;

    public WebsiteInfo(Long id) {
        this.id = id;
    }

    public WebsiteInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
