package com.ap.schoolattendance.workflow;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the topic subscribe and unsubscribe tasks (mode 0: unsubscribe in the
 * topic sync, 1: subscribe, 2: unsubscribe of another user's topics at login); the result is
 * only read.
 */
public final class FirebaseTaskAdapter implements OnCompleteListener {
    public final int mode;

    public FirebaseTaskAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            default:
                task.isSuccessful();
                return;
        }
    }
}
