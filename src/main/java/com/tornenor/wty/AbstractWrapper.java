/*
 * Base for U-typed wrappers that keep a fixed Holder of T as source.
 */
package com.tornenor.wty;

abstract class AbstractWrapper<T, U> extends AbstractBase<U> {
    protected final Holder<T> source;

    AbstractWrapper(Holder<T> source) {
        this.source = source;
    }
}
