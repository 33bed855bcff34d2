package com.app.movie;

/**
 * 影院仓库的持有者
 */
public class CinemaApiManager {

    private static final CinemaApiManager instance = new CinemaApiManager();

    private MovieCinemaService service;
    private TheaterService cinemaApi;

    public static CinemaApiManager getInstance() {
        return instance;
    }

    public synchronized MovieCinemaService getService() {
        if (service == null) {
            service = new MovieCinemaRepository();
        }
        return service;
    }

    public synchronized TheaterService getCinemaApi() {
        if (cinemaApi == null) {
            cinemaApi = new TheaterRepository();
        }
        return cinemaApi;
    }
}
