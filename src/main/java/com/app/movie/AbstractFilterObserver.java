package com.app.movie;

/**
 * AbstractFilterObserver<br/>
 * Observer over Observer<br/>
 */

public class AbstractFilterObserver<T> implements ResultFilter<T> {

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
     * Rejects every value by default. Subclasses override accept to let a response through.
     */
    @Override
    public boolean accept(T localResponse) {
        return false;
    }
}
