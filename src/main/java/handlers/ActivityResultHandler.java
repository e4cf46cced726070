package handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Shared result callback of the screens that start another screen for a result (the name R8 gave
 * it): kind picks what a result does on target. Each screen's kind is handled here once that
 * screen is in the build; CalriNexVideosModule registers kind 3 but launches nothing with it.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            default:
                break;
        }
    }
}
