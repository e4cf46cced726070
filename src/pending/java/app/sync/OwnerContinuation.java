/*
 * Carries state for a call to DialogConfirmListener.execute: the fixed owner, the last resumed
 * result, and fields for a bitmap, a request, a pending result and a listener host. When resumed,
 * invokeSuspend stores the result, sets the top bit of resumeFlags and calls execute again with
 * this continuation.
 */
package app.sync;

import android.graphics.Bitmap;

import app.loading.LoadRequest;
import app.loading.PendingResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public Bitmap bitmap;
    public DialogConfirmListener currentOwner;
    public final DialogConfirmListener owner;
    public LoadRequest source;
    public PendingResult pending;
    public ListenerHost listenerHost;
    public int resumeFlags;

    public OwnerContinuation(DialogConfirmListener dialogConfirmListener, Continuation continuation) {
        super(continuation);
        this.owner = dialogConfirmListener;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Integer.MIN_VALUE has only the sign bit set, so OR-ing it in sets that bit and leaves
        // the other bits unchanged.
        this.resumeFlags |= Integer.MIN_VALUE;
        return DialogConfirmListener.execute(owner, null, 0, this);
    }
}
