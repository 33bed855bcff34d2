/*
 * Holds one mutable static application id that any class in the package can read or reassign.
 */
package com.app.movie;

public class AppConfig {
    public static long appId = 6517641L;
}
