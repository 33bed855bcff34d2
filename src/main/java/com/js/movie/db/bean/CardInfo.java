package com.js.movie.db.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.js.movie.bean.depot.DpCard;
import com.js.movie.bean.depot.DpKey;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 首页卡片（顶部的一个频道页），随卡片接口保存，下次启动先用它画出页签
 */
@Entity
public class CardInfo {

    @Id(autoincrement = true)
    private Long id;
    private int cid;
    private String title;
    private String type;
    private String botton_title;
    private String jump_url;
    private String vodid;
    private int tabindex;
    @Convert(converter = DpKeyListConverter.class, columnType = String.class)
    private List<DpKey> depot_key;
    @Convert(converter = DpCardConverter.class, columnType = String.class)
    private DpCard depot;

    public CardInfo(Long id, int cid, String title, String type, String botton_title, String jump_url, String vodid, int tabindex, List<DpKey> depot_key, DpCard depot) {
        this.id = id;
        this.cid = cid;
        this.title = title;
        this.type = type;
        this.botton_title = botton_title;
        this.jump_url = jump_url;
        this.vodid = vodid;
        this.tabindex = tabindex;
        this.depot_key = depot_key;
        this.depot = depot;
    }

    public CardInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCid() {
        return this.cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBotton_title() {
        return this.botton_title;
    }

    public void setBotton_title(String botton_title) {
        this.botton_title = botton_title;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getVodid() {
        return this.vodid;
    }

    public void setVodid(String vodid) {
        this.vodid = vodid;
    }

    public int getTabindex() {
        return this.tabindex;
    }

    public void setTabindex(int tabindex) {
        this.tabindex = tabindex;
    }

    public List<DpKey> getDepot_key() {
        return this.depot_key;
    }

    public void setDepot_key(List<DpKey> depot_key) {
        this.depot_key = depot_key;
    }

    public DpCard getDepot() {
        return this.depot;
    }

    public void setDepot(DpCard depot) {
        this.depot = depot;
    }

    /**
     * 筛选关键字列表以 JSON 文本存放在一列里
     */
    public static class DpKeyListConverter implements PropertyConverter<List<DpKey>, String> {
        @Override
        public List<DpKey> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<DpKey>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<DpKey> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * 片库筛选项（类型、地区、年代）以 JSON 文本存放在一列里
     */
    public static class DpCardConverter implements PropertyConverter<DpCard, String> {
        @Override
        public DpCard convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, DpCard.class);
        }

        @Override
        public String convertToDatabaseValue(DpCard entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
