package com.yf.soybean.rxjava.response;

import java.util.List;

/**
 * data 为列表的返回
 */
public class LocalResponseS<T> extends LocalResponse<List<T>> {
}
