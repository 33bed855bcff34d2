/*
 * An immutable holder for three strings and a float, all assigned once in the constructor. Getters
 * are provided for the three strings.
 */
package com.app.movie;

public class StringFloatBundle {
    private final String first;
    private final String second;
    private final String third;
    private final float fourth;

    public StringFloatBundle(String str, String str1, String str2, float fourth) {
        this.first = str;
        second = str1;
        third = str2;
        this.fourth = fourth;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }
}
