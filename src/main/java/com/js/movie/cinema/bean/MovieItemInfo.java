/*
 * Serializable holder for one movie's fields, read and written through plain accessors. The
 * adapters use the id, title, poster and score. The id is passed to MovieDetailActivity and to
 * DbMovieHelp.delete, the title fills the cell text, the poster is loaded by Glide, and the score
 * is drawn on the RecImageView. The other fields carry status, description, rank, box office
 * figures, tags, scenes, duration, cast and a background image.
 */
package com.js.movie.cinema.bean;

import java.io.Serializable;
import java.util.List;

public class MovieItemInfo implements Serializable {
    /**
     * The key used when opening MovieDetailActivity and when removing a collected movie from the
     * database.
     */
    private int movieId;
    private String movieTitle;
    /**
     * Loaded by Glide as the poster in list cells and as a banner image source.
     */
    private String movieImg;
    /**
     * A string, passed unchanged to RecImageView.setReadText.
     */
    private String movieScore;
    private int movieStatus;
    private String moviePublic;
    private String movieDes;
    /**
     * Boxed, so unlike the int fields it can be null; unboxing a null rank into an int throws
     * NullPointerException.
     */
    private Integer rank;
    /**
     * Each box office value is text paired with a separate unit string below; the two are stored
     * and read independently.
     */
    private String totalBoxOffice;
    private String totalBoxOfficeUnit;
    private String todayBoxOffice;
    private String todayBoxOfficeUnit;
    /**
     * Both list getters return the stored list itself, not a copy.
     */
    private List<String> movieTags;
    /**
     * Serializing this object with a non-null list requires each SceneInfo element to be
     * serializable.
     */
    private List<SceneInfo> scenes;
    private String movieDuration;
    private String movieStaring;
    private String movieBackgroudImg;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public String getMovieImg() {
        return movieImg;
    }

    public void setMovieImg(String movieImg) {
        this.movieImg = movieImg;
    }

    public String getMovieScore() {
        return movieScore;
    }

    public void setMovieScore(String movieScore) {
        this.movieScore = movieScore;
    }

    public int getMovieStatus() {
        return movieStatus;
    }

    public void setMovieStatus(int movieStatus) {
        this.movieStatus = movieStatus;
    }

    public String getMoviePublic() {
        return moviePublic;
    }

    public void setMoviePublic(String moviePublic) {
        this.moviePublic = moviePublic;
    }

    public String getMovieDes() {
        return movieDes;
    }

    public void setMovieDes(String movieDes) {
        this.movieDes = movieDes;
    }


    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getTotalBoxOffice() {
        return totalBoxOffice;
    }

    public void setTotalBoxOffice(String totalBoxOffice) {
        this.totalBoxOffice = totalBoxOffice;
    }

    public String getTotalBoxOfficeUnit() {
        return totalBoxOfficeUnit;
    }

    public void setTotalBoxOfficeUnit(String totalBoxOfficeUnit) {
        this.totalBoxOfficeUnit = totalBoxOfficeUnit;
    }

    public String getTodayBoxOffice() {
        return todayBoxOffice;
    }

    public void setTodayBoxOffice(String todayBoxOffice) {
        this.todayBoxOffice = todayBoxOffice;
    }

    public String getTodayBoxOfficeUnit() {
        return todayBoxOfficeUnit;
    }

    public void setTodayBoxOfficeUnit(String todayBoxOfficeUnit) {
        this.todayBoxOfficeUnit = todayBoxOfficeUnit;
    }

    public List<String> getMovieTags() {
        return movieTags;
    }

    public void setMovieTags(List<String> movieTags) {
        this.movieTags = movieTags;
    }

    public List<SceneInfo> getScenes() {
        return scenes;
    }

    public void setScenes(List<SceneInfo> scenes) {
        this.scenes = scenes;
    }

    public String getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(String movieDuration) {
        this.movieDuration = movieDuration;
    }

    public String getMovieStaring() {
        return movieStaring;
    }

    public void setMovieStaring(String movieStaring) {
        this.movieStaring = movieStaring;
    }

    public String getMovieBackgroudImg() {
        return movieBackgroudImg;
    }

    public void setMovieBackgroudImg(String movieBackgroudImg) {
        this.movieBackgroudImg = movieBackgroudImg;
    }
}
