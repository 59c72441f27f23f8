package com.tornenor.wty;

/**
 * Callbacks for a stream of results.
 * @param <T> the type of the delivered items
 */
public interface ResultObserver<T> {

	void onSubscribe (Disposable disposable);

	void onNext (T item);

	void onError (Throwable throwable);

	void onComplete();

}
