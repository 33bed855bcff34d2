package com.app.movie;

import io.reactivex.functions.Predicate;

/**
 * ResultFilter<br/>
 * 过滤请求结果：accept 返回 false 的结果不会到达观察者<br/>
 */

public interface ResultFilter<T> extends Predicate<T> {

    boolean accept(T t);

    @Override
    default boolean test(T t) {
        return accept(t);
    }
}
