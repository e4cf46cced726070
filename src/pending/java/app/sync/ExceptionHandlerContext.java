/*
 * Provides a coroutine context element under CoroutineExceptionHandler.Key, so coroutines that run
 * with it send uncaught exceptions to handleException. That method calls only getClass() on owner,
 * which throws NullPointerException if owner is null.
 */
package app.sync;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DialogConfirmListener owner;

    public ExceptionHandlerContext(DialogConfirmListener dialogConfirmListener) {
        super(CoroutineExceptionHandler.Key);
        this.owner = dialogConfirmListener;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The exception itself is not handled further.
        owner.getClass();
    }
}
