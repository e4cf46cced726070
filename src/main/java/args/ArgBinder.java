package args;

import io.reactivex.rxjava3.functions.Consumer;

import processing.ProcessingCallback;

/**
 * Hands a result of an Rx chain on to its callback: modes 0 and 2 the value, any other mode the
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
            case 2:
                callback.onSuccess(value);
                return;
            default:
                callback.onMessage(((Throwable) value).getMessage());
        }
    }
}
