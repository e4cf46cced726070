package com.ap.schoolattendance.workflow;

import android.graphics.Bitmap;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

import processing.ProcessingCallback;

/**
 * The face recognition of the photo captured on CRPStudentRegistrationActivity: its embedding is
 * kept for the registration with the photo's two images (strImg, fullImgStr), and the photo shows
 * on the capture button; a photo the recognizer rejects asks for another capture.
 */
public final class CRPFaceCallback implements ProcessingCallback {
    public final CRPStudentRegistrationActivity activity;
    public final Bitmap photo;

    public CRPFaceCallback(CRPStudentRegistrationActivity activity, Bitmap photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onSuccess(Object result) {
        activity.array1 = (float[]) result;
        activity.strImg = activity.ImageBase64;
        activity.fullImgStr = activity.fullImageBase64;
        activity.captureStudentImage.setImageBitmap(photo);
        activity.capturedTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage(String message) {
        activity.strImg = "";
        activity.fullImgStr = "";
        activity.capturedTv.setVisibility(View.GONE);
        Utils.showAlert(activity, message != null && !message.isEmpty() ? message : activity.getString(R.string.please_try_again), false);
    }

    @Override
    public void onFinished() {
    }
}
