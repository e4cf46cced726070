package processing;

/**
 * The callback of TypedHolder.processBitmap: onSuccess gets the result of processing the image
 * (a face embedding), onMessage the error's message.
 */
public interface ProcessingCallback {
    void onSuccess(Object result);

    void onMessage(String message);

    void onFinished();
}
