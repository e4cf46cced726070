/*
 * Bridges callbacks for a ChangePassword screen: handleIntent launches the received intent through
 * the activity's smsConsentLauncher, while the completion and failure hooks do nothing and the
 * success hook only casts its value to Void.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import callbacks.IntentCallback;

public final class IntentForwarder implements OnSuccessListener, OnFailureListener, IntentCallback {
    public final ChangePassword activity;

    public IntentForwarder(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void handleIntent(Intent intent) {
        activity.smsConsentLauncher.launch(intent);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(Object data) {
        Void requestData = (Void) data;
    }
}
