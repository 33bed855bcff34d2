package com.yf.soybean.rxjava.response;

/**
 * data 为一个对象的返回
 */
public class LocalResponseO<T> extends LocalResponse<T> {
}
