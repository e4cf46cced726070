/*
 * A two-argument coroutine body that shows a short "Max size reached" toast on the given
 * VideoCapturePTM and then calls its resetRecording. invoke builds a fresh instance through create
 * with the supplied continuation and runs invokeSuspend on it, so each call works on its own copy.
 */
package app.listeners2;

import android.widget.Toast;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MaxSizeToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoCapturePTM activity;

    public MaxSizeToastCoroutine(VideoCapturePTM videoCapturePTM, Continuation continuation) {
        super(2, continuation);
        this.activity = videoCapturePTM;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MaxSizeToastCoroutine maxSizeToastCoroutine = (MaxSizeToastCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so the result of invokeSuspend is dropped and Unit is returned
        // directly.
        maxSizeToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaxSizeToastCoroutine(this.activity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        VideoCapturePTM videoCapturePTM = this.activity;
        // The toast is made with the activity as its Context, and resetRecording runs only after
        // show has been called.
        Toast.makeText(videoCapturePTM, "Max size reached", Toast.LENGTH_SHORT).show();
        videoCapturePTM.resetRecording();
        return Unit.INSTANCE;
    }
}
