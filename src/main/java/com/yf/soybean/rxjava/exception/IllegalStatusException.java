package com.yf.soybean.rxjava.exception;

/**
 * 接口返回的 status 不是成功，带着接口给的 status 和 msg
 */
public class IllegalStatusException extends Exception {

    private final int localStatus;
    private final String localMessage;

    public IllegalStatusException(int status, String msg) {
        super("status " + status + ": " + msg);
        this.localStatus = status;
        this.localMessage = msg;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public String getLocalMessage() {
        return localMessage;
    }
}
