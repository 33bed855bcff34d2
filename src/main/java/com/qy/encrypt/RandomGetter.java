/*
 * Loads the native library mngod at class initialization and exposes two methods implemented in
 * it.
 */
package com.qy.encrypt;

public class RandomGetter {

    private static final String SO_FILE_NAME = "mngod";

    static {
        System.loadLibrary(SO_FILE_NAME);
    }

    public native byte[] get64Bytes1();

    public native String stringFromJNI();
}
