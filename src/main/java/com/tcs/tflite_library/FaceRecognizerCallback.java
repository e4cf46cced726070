/*
 * Receives values from an RxJava stream and forwards them to a ResultListener, and the kind given
 * at construction decides how. Kind 0 treats each value as a FaceImage and passes its face
 * embeddings to onSuccess, while any other kind ignores the value and calls onException.
 */
package com.tcs.tflite_library;

import com.tcs.tflite_library.utils.FaceImage;
import com.tcs.tflite_library.utils.ResultListener;

import io.reactivex.rxjava3.functions.Consumer;

public final class FaceRecognizerCallback implements Consumer {
    public final int kind;
    public final ResultListener listener;

    public FaceRecognizerCallback(ResultListener resultListener, int i) {
        this.kind = i;
        this.listener = resultListener;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                float[] faceEmbeddings = ((FaceImage) obj).faceEmbeddings;
                this.listener.onSuccess(faceEmbeddings);
                return;
            default:
                this.listener.onException();
                return;
        }
    }
}
