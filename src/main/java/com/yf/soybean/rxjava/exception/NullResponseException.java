package com.yf.soybean.rxjava.exception;

/**
 * 接口没有返回内容
 */
public class NullResponseException extends Exception {

    public NullResponseException() {
        super("null response");
    }
}
