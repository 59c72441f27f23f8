package com.tornenor.wty;

/**
 * A subscription as a ResultObserver receives it.
 */
public interface Disposable {
}
