package args;

import com.tcs.tflite_library.utils.FaceImage;

import io.reactivex.rxjava3.functions.Consumer;

import processing.ProcessingCallback;

/**
 * Hands a result of an Rx chain on to its callback: mode 0 the value, mode 2 a camera frame's face
 * check (a single face found is the value, any other frame the check's message), any other mode the
 * error's message.
 */
public final class ArgBinder implements Consumer<Object> {
    public final ProcessingCallback callback;
    public final int mode;

    public ArgBinder(ProcessingCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 0:
                callback.onSuccess(value);
                return;
            case 2:
                FaceImage face = (FaceImage) value;
                if (Boolean.TRUE.equals(face.cropResult)) callback.onSuccess(value);
                else callback.onMessage(face.cropErrMsg);
                return;
            default:
                callback.onMessage(((Throwable) value).getMessage());
        }
    }
}
