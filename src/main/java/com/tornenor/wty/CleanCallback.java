/*
 * Callbacks for the start, finish and failure of a clean operation.
 */
package com.tornenor.wty;

public interface CleanCallback {
    void onStart();

    void onFinish();

    void onError();
}
