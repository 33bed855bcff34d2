package com.js.movie.bean.depot;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 一个卡片的片库筛选项：类型、地区、年代
 */
@Entity
public class DpCard {

    @Id(autoincrement = true)
    private Long id;
    @Convert(converter = CardListConverter.class, columnType = String.class)
    private List<Card> genres;
    @Convert(converter = CardListConverter.class, columnType = String.class)
    private List<Card> area;
    @Convert(converter = CardListConverter.class, columnType = String.class)
    private List<Card> time;

    public DpCard(Long id, List<Card> genres, List<Card> area, List<Card> time) {
        this.id = id;
        this.genres = genres;
        this.area = area;
        this.time = time;
    }

    public DpCard() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Card> getGenres() {
        return this.genres;
    }

    public void setGenres(List<Card> genres) {
        this.genres = genres;
    }

    public List<Card> getArea() {
        return this.area;
    }

    public void setArea(List<Card> area) {
        this.area = area;
    }

    public List<Card> getTime() {
        return this.time;
    }

    public void setTime(List<Card> time) {
        this.time = time;
    }

    public static class CardListConverter implements PropertyConverter<List<Card>, String> {
        @Override
        public List<Card> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<Card>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<Card> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
