/*
 * Event posted on the default EventBus; MovieListAdapter posts one with type 1 after deleting a
 * collected movie.
 */
package com.js.movie.cinema.bean;

public class SubscribeInfo {
    private int subcribeType;//1 取消订阅

    public int getSubcribeType() {
        return subcribeType;
    }

    public void setSubcribeType(int subcribeType) {
        this.subcribeType = subcribeType;
    }
}
