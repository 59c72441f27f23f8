/*
 * Wraps any ObservableSource as an Observable, handing each subscriber straight to the wrapped
 * source with nothing added in between.
 */
package com.tornenor.wty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class WrappedSource<T> extends Observable<T> {
    final ObservableSource<? extends T> source;

    public WrappedSource(ObservableSource<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
