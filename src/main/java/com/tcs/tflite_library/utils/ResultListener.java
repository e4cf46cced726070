/*
 * Callback reporting either a failure without details or a success carrying an untyped result.
 */
package com.tcs.tflite_library.utils;

public interface ResultListener {
    void onException();

    void onSuccess(Object result);
}
