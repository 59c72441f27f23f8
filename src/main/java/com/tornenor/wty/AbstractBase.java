package com.tornenor.wty;

/**
 * Base of the app's wrappers of U.
 */
abstract class AbstractBase<U> {
}
