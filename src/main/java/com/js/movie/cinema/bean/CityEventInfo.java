package com.js.movie.cinema.bean;

/**
 * 选了城市
 */
public class CityEventInfo {

    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
