package com.app.movie;

import io.reactivex.disposables.Disposable;

/**
 * Lets one object serve as both a Disposable and a u1427.
 */
public interface DisposableDownloadCallback extends Disposable, io.reactivex.u1427 {
}
