/*
 * Bridges an asynchronous HTTP call to a suspended continuation. A response resumes it with the
 * response, and a failure resumes it with that exception. Invoking this object as a one-argument
 * function cancels the call.
 */
package imageloader;

import java.io.IOException;

import checks.Intrinsics;

import coroutines.ResumableContinuation;
import coroutines.ResumableContinuationImpl;

import functions.Function1;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import httpimpl.HttpCallImpl;

import stdlib.Unit;

public final class EnqueueCallback implements HttpCallback, Function1
{
    public final HttpCall call;
    public final ResumableContinuation continuation;

    public EnqueueCallback(HttpCallImpl call, ResumableContinuationImpl continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    // Cancels the call, ignoring anything the cancellation throws.
    @Override
    public final Object invoke(final Object cause) {
        try {
            ((HttpCallImpl)this.call).cancel();
        }
        catch (Throwable ignored) {}
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(final HttpCall failedCall, final IOException exception) {
        HttpCallImpl callImpl = (HttpCallImpl)failedCall;
        // A canceled call is not resumed with its failure, so a cancel made through invoke does
        // not also report the resulting IOException.
        if (!callImpl.canceled) {
            this.continuation.resumeWith(Intrinsics.createFailure(exception));
        }
    }

    @Override
    public final void onResponse(final HttpCall respondedCall, final HttpResponse response) {
        this.continuation.resumeWith(response);
    }
}
