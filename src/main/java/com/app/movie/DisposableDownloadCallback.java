package com.app.movie;

import io.reactivex.disposables.Disposable;

/**
 * Lets one object serve as both a Disposable and an Observer.
 */
public interface DisposableDownloadCallback extends Disposable, io.reactivex.Observer<Object> {
}
