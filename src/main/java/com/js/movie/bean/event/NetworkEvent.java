/*
 * Plain holder for whether the device is on wifi.
 */
package com.js.movie.bean.event;

public class NetworkEvent {
    private boolean isWifi;

    public boolean isWifi() {
        return isWifi;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }
}
