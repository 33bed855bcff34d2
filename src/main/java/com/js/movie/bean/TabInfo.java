/*
 * Groups three BottomTabInfo entries named second, third and fourth. None carries a SerializedName
 * annotation, so any JSON keys must match these field names, and an absent entry stays null.
 */
package com.js.movie.bean;

public class TabInfo {
    private BottomTabInfo second;
    private BottomTabInfo third;
    private BottomTabInfo fourth;

    public BottomTabInfo getSecond() {
        return second;
    }

    public void setSecond(BottomTabInfo second) {
        this.second = second;
    }

    public BottomTabInfo getThird() {
        return third;
    }

    public void setThird(BottomTabInfo third) {
        this.third = third;
    }

    public BottomTabInfo getFourth() {
        return fourth;
    }

    public void setFourth(BottomTabInfo fourth) {
        this.fourth = fourth;
    }

}
