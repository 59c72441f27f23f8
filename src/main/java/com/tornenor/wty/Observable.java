package com.tornenor.wty;

/**
 * A source whose subclasses deliver to each subscriber in subscribeActual.
 */
public abstract class Observable<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(ResultObserver<? super T> observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(ResultObserver<? super T> observer);
}
