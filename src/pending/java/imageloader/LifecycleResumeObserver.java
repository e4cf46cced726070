/*
 * Lets suspended code wait for a lifecycle owner to start by resuming its stored continuation with
 * Unit from onStart; other lifecycle events keep DefaultLifecycleObserver's empty defaults.
 */
package imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.ResumableContinuation;
import coroutines.ResumableContinuationImpl;

import stdlib.Unit;

public final class LifecycleResumeObserver implements DefaultLifecycleObserver
{
    public final ResumableContinuation continuation;

    public LifecycleResumeObserver(ResumableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    // Resumes the waiting continuation as soon as the owner is started.
    @Override
    public final void onStart(final LifecycleOwner owner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
