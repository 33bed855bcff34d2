/*
 * Serializable holder for a cinema's id, title, address, lowest price and opening times, set and
 * read through plain accessors.
 */
package com.js.movie.cinema.bean;

import java.io.Serializable;
import java.util.List;

public class CinemaInfo implements Serializable{

    /**
     * This field and cinemaId below are separate, each with its own getter and setter, so setting
     * one leaves the other unchanged.
     */
    private int cinameId;
    private String cinameTitle;
    private String cinameAdress;
    /**
     * Held as text, not as a number.
     */
    private String lowestPrice;
    private List<String> openTimes;

    private int cinemaId;


    public int getCinameId() {
        return cinameId;
    }

    public void setCinameId(int cinameId) {
        this.cinameId = cinameId;
    }

    public String getCinameTitle() {
        return cinameTitle;
    }

    public void setCinameTitle(String cinameTitle) {
        this.cinameTitle = cinameTitle;
    }

    public String getCinameAdress() {
        return cinameAdress;
    }

    public void setCinameAdress(String cinameAdress) {
        this.cinameAdress = cinameAdress;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(List<String> openTimes) {
        this.openTimes = openTimes;
    }

    public int getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }

}
