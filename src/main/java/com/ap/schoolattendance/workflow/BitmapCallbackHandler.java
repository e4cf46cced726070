/*
 * Receives a bitmap from an RxJava stream and, according to mode, stores it Base64-encoded as JPEG
 * on one of two screens and shows it. Mode 0 reaches a LocateSchoolActivity through a
 * LocationResultHandler and fills its entrance or nameboard slot as captureType says. Any other
 * mode reaches a LeaveApplicationActivity through a ResultDispatcher and fills its image fields.
 * Every path first dismisses the activity's progress dialog unless the activity is finishing, and
 * onError shows a generic try-again message. The target must be the handler type its mode expects,
 * or the casts throw ClassCastException.
 */
package com.ap.schoolattendance.workflow;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.io.ByteArrayOutputStream;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.rxjava3.observers.DisposableObserver;
import android.view.View;

public final class BitmapCallbackHandler extends DisposableObserver<Object> {
    /**
     * 0 selects the school-location screen; any other value selects the leave-application screen.
     */
    public final int mode;
    /**
     * Held as a raw ActivityResultCallback and cast in each callback to LocationResultHandler for
     * mode 0, or to ResultDispatcher for other modes.
     */
    public final ActivityResultCallback target;

    public BitmapCallbackHandler(ActivityResultCallback callback, int i) {
        super();
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onNext(Object object) {
        // Both branches call showImage, which does its own mode switch, so onNext behaves the same
        // for every mode; a non-Bitmap item throws ClassCastException here.
        switch (this.mode) {
            case 0:
                this.showImage((Bitmap) object);
                return;
            default:
                this.showImage((Bitmap) object);
                return;
        }
    }

    public final void showImage(Bitmap bitmap) {
        switch (this.mode) {
            case 0: {
                LocationResultHandler callback = (LocationResultHandler) this.target;
                // The dialog is left alone while the activity is finishing, so it is not dismissed
                // on a window that is being torn down.
                boolean finishing = callback.activity.isFinishing();
                LocateSchoolActivity activity = callback.activity;
                if (!finishing) {
                    activity.progressDialog.dismiss();
                }
                // Only portrait images are accepted
                if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                    // A 720x1280 bitmap passes the portrait check, but a 1280x720 or a square
                    // 1000x1000 one is ignored with no message. The BitmapDrawable returns the
                    // same bitmap, which is written as JPEG at quality 100 and encoded with
                    // Base64.DEFAULT, so the string contains line breaks.
                    Bitmap drawableBitmap = new BitmapDrawable(activity.getResources(), bitmap).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    ImageView imageView;
                    // captureType is matched ignoring case; any value other than entrance or
                    // nameboard returns without storing or showing anything, and the encoding
                    // already done is discarded.
                    if (activity.captureType.equalsIgnoreCase("entrance")) {
                        activity.entranceImageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        imageView = activity.entranceImageView;
                    } else {
                        if (!activity.captureType.equalsIgnoreCase("nameboard")) {
                            return;
                        }
                        activity.nameboardImageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        imageView = activity.nameboardImageView;
                    }
                    imageView.setImageBitmap(bitmap);
                }
                return;
            }
            default: {
                ResultDispatcher handler = (ResultDispatcher) this.target;
                boolean finishing = ((LeaveApplicationActivity) handler.target).isFinishing();
                LeaveApplicationActivity activity = (LeaveApplicationActivity) handler.target;
                if (!finishing) {
                    activity.progressDialog.dismiss();
                }
                // Only portrait images are accepted
                if (bitmap.getWidth() < bitmap.getHeight()) {
                    // Here the Base64 goes into locationText and hoursText is set to "IMAGE".
                    // capturedImage is shown and pdfNameTv hidden, so the image takes the place of
                    // any PDF name shown before.
                    Bitmap drawableBitmap = new BitmapDrawable(activity.getResources(), bitmap).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    activity.locationText = Base64.encodeToString(bytes, Base64.DEFAULT);
                    activity.capturedImage.setVisibility(View.VISIBLE);
                    activity.pdfNameTv.setVisibility(View.GONE);
                    activity.capturedImage.setImageBitmap(bitmap);
                    activity.hoursText = "IMAGE";
                }
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        // Both modes dismiss the progress dialog as in showImage and show the same
        // Something_went_wrong_Please_Try_again message; the throwable itself is neither shown nor
        // logged.
        switch (this.mode) {
            case 0: {
                LocationResultHandler callback = (LocationResultHandler) this.target;
                boolean finishing = callback.activity.isFinishing();
                LocateSchoolActivity activity = callback.activity;
                if (!finishing) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                return;
            }
            default: {
                ResultDispatcher handler = (ResultDispatcher) this.target;
                boolean finishing = ((LeaveApplicationActivity) handler.target).isFinishing();
                LeaveApplicationActivity activity = (LeaveApplicationActivity) handler.target;
                if (!finishing) {
                    activity.progressDialog.dismiss();
                }
                String string = activity.getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogForContext(activity, string);
                return;
            }
        }
    }
}
