package app.callbacks2;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.TimeUnit;
import retrofit2.Callback;

import futures.FutureListener;
import futures.ResultCallback;
import requests.Dispatcher;
import requests.PendingRequest;

/**
 * Kind selects behavior: 0 starts a PendingRequest, and any other kind ignores its result.
 */
public final class ResponseCallback implements Callback, ResultCallback {
    public final int kind;
    public final Object host;

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                {
                    // Stamp the request's start time, mark it started and chain a follow-up callback.
                    PendingRequest pendingRequest = (PendingRequest) result;
                    Dispatcher dispatcher = (Dispatcher) host;
                    // Throws NullPointerException if the dispatcher has no clock.
                    dispatcher.clock.getClass();
                    // nanoTime is monotonic, so this start time is only comparable with other
                    // readings in the same JVM; 1,500,000 ns becomes 1,500 µs.
                    long nowMicro = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
                    pendingRequest.checkState();
                    com.bumptech.glide.d_2.t(nowMicro >= 0L);
                    pendingRequest.startTimeMicros = nowMicro;
                    pendingRequest.checkState();
                    pendingRequest.started = true;
                    pendingRequest.notifyChanged();
                    ListenableFuture future = androidx.constraintlayout.widget.q_2.d0(pendingRequest.resultFuture);
                    // Kind 1 reaches the default branch, so finishing the result future does no
                    // further work.
                    ResponseCallback callback = new ResponseCallback(this, 1);
                    future.addListener(new FutureListener(future, callback), dispatcher.executor);
                    return;
                }
            default:
                {
                    // The follow-up callback has nothing left to do.
                    return;
                }
        }
    }
}
