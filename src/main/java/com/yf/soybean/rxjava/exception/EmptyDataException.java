package com.yf.soybean.rxjava.exception;

/**
 * 接口成功返回了，但没有数据
 */
public class EmptyDataException extends Exception {

    public EmptyDataException() {
        super("empty data");
    }
}
