package com.tornenor.wty;

/**
 * Something a ResultObserver can subscribe to.
 */
public interface ObservableSource<T> {
    void subscribe(ResultObserver<? super T> observer);
}
