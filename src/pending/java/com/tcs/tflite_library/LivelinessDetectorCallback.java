/*
 * Consumes FaceImage values from an RxJava stream and reports the liveness outcome through the
 * callback object given at construction. With kind 0, a successful crop of a real person becomes a
 * FaceResult holding the original and the cropped bitmaps and goes to onSuccess, while a
 * successful crop of a person who is not real calls onException. A failed crop puts the crop error
 * message into the activity's status text and closes the image proxy. Any other kind calls
 * onException for every value.
 */
package com.tcs.tflite_library;

import androidx.camera.core.SettableImageProxy;

import coil.memory.RealStrongMemoryCache;

import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.tcs.tflite_library.beans.FaceResult;
import com.tcs.tflite_library.utils.CustomException;
import com.tcs.tflite_library.utils.FaceImage;

import io.reactivex.rxjava3.functions.Consumer;

public final class LivelinessDetectorCallback implements Consumer {
    public final int kind;
    public final RealStrongMemoryCache callback;

    public LivelinessDetectorCallback(int i, RealStrongMemoryCache realStrongMemoryCache) {
        this.kind = i;
        this.callback = realStrongMemoryCache;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FaceImage faceImage = (FaceImage) obj;
                if (faceImage.cropResult) {
                    if (faceImage.isReal) {
                        FaceResult faceResult = new FaceResult();
                        faceResult.fullImage = faceImage.originalBp;
                        faceResult.croppedFace = faceImage.croppedBp;
                        this.callback.onSuccess(faceResult);
                        return;
                    }
                    new CustomException("Person is not real");
                    this.callback.onException();
                    return;
                } else {
                    ((CameraActivityWithAntiSpoofing) this.callback.cache).statusMsg.setText(faceImage.cropErrMsg);
                    ((SettableImageProxy) this.callback.weakMemoryCache).close();
                    return;
                }
            default:
                this.callback.onException();
                return;
        }
    }
}
