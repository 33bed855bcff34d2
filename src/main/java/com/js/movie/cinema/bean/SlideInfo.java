package com.js.movie.cinema.bean;

/**
 * 轮播里的一部电影
 */
public class SlideInfo {

    private int movieId;
    private String movieTitle;
    private String movieImg;

    public int getMovieId() {
        return movieId;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public String getMovieImg() {
        return movieImg;
    }
}
