/*
 * Pairs one CinemaInfo with a list of MovieItemInfo entries through plain accessors. It does not
 * implement Serializable, although both of those types do.
 */
package com.js.movie.cinema.bean;

import java.util.List;

public class TheaterInfo {


    private CinemaInfo cinameInfo;
    /**
     * The getter returns this list itself, so callers share it.
     */
    private List<MovieItemInfo> movieList;

    public CinemaInfo getCinameInfo() {
        return cinameInfo;
    }

    public void setCinameInfo(CinemaInfo cinameInfo) {
        this.cinameInfo = cinameInfo;
    }

    public List<MovieItemInfo> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<MovieItemInfo> movieList) {
        this.movieList = movieList;
    }


}
