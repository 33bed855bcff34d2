package com.app.movie;

import io.reactivex.functions.Function;
import retrofit2.Converter;

/**
 * 转换器：既是 Retrofit 的响应转换器，也可直接用作 RxJava 的 map/flatMap/onErrorResumeNext 函数
 */
public interface ErrorHandler<F, T> extends Converter<F, T>, Function<F, T> {

    @Override
    default T apply(F value) throws Exception {
        return convert(value);
    }
}
