package com.js.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 收藏的电影，每个电影 id 只有一行
 */
@Entity
public class DbMovieInfo {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private int movieId;
    private String movieTitle;
    private String movieImg;
    private String movieScore;
    private int movieStatus;

    public DbMovieInfo(Long id, int movieId, String movieTitle, String movieImg, String movieScore, int movieStatus) {
        this.id = id;
        this.movieId = movieId;
        this.movieTitle = movieTitle;
        this.movieImg = movieImg;
        this.movieScore = movieScore;
        this.movieStatus = movieStatus;
    }

    public DbMovieInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMovieId() {
        return this.movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieTitle() {
        return this.movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public String getMovieImg() {
        return this.movieImg;
    }

    public void setMovieImg(String movieImg) {
        this.movieImg = movieImg;
    }

    public String getMovieScore() {
        return this.movieScore;
    }

    public void setMovieScore(String movieScore) {
        this.movieScore = movieScore;
    }

    public int getMovieStatus() {
        return this.movieStatus;
    }

    public void setMovieStatus(int movieStatus) {
        this.movieStatus = movieStatus;
    }
}
