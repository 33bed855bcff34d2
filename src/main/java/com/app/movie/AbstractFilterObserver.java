package com.app.movie;

import io.reactivex.functions.Predicate;

/**
 * AbstractFilterObserver<br/>
 * Observer over Observer<br/>
 */

public class AbstractFilterObserver<T> implements Predicate<T> {

    private io.reactivex.Observer<? super T> observer;

    public AbstractFilterObserver(io.reactivex.Observer<? super T> observer) {
        setObserver(observer);
    }

    /**
     * Subclasses cast this back to their own target type, so it must match what they expect.
     */
    public void setObserver(io.reactivex.Observer<? super T> observer) {
        this.observer = observer;
    }

    public io.reactivex.Observer<? super T> getObserver() {
        return observer;
    }

    /**
     * Rejects every value by default. Subclasses override test to let a response through.
     */
    @Override
    public boolean test(T localResponse) {
        return false;
    }
}
