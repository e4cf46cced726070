/*
 * Serves as the success, failure, completion and intent callback for the profile screen; success,
 * failure and completion do nothing, while any intent handed in is launched through the activity's
 * result launcher, so its result comes back to that activity.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;

import androidx.annotation.NonNull;

import callbacks.IntentCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ProfileResultListener  implements OnSuccessListener<Void>, OnFailureListener, IntentCallback {

    public final MyProfileActivity activity;

    public ProfileResultListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {

    }

    @Override
    public void onFailure(@NonNull Exception e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void handleIntent(Intent intent) {
        activity.resultLauncher.launch(intent);
    }
}
