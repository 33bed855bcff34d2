package com.app.movie;

public interface ResultCallback<T, K> {

    void onResult(T result);

    void onProgress(T current, K total);

    /**
     * Errors are typed as T, the same type as results.
     */
    void onError(T error);
}
