package imageloader;

import android.graphics.Bitmap;

/**
 * Receives the outcome of an ImageRequest, on the main thread: onLoadStarted when the request
 * starts, then either onImageReady with the decoded image or onError.
 */
public interface ImageResultListener {
    void onImageReady(Bitmap bitmap);

    void onError();

    void onLoadStarted();
}
