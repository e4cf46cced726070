/*
 * Serves as the OTP verification screen's callback: handleIntent launches the given intent through
 * the activity's result launcher, and the success, failure and completion callbacks take no
 * action.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class OtpVerificationHandler implements callbacks.IntentCallback, OnSuccessListener, OnFailureListener {

    public final ForgotPasswordOTPVerificationActivity activity;

    public OtpVerificationHandler(ForgotPasswordOTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Void unused = (Void) o;

    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void handleIntent(Intent handler) {
        // The result goes to whatever callback the activity registered with
        // activityResultLauncher.
        activity.activityResultLauncher.launch(handler);
    }
}
