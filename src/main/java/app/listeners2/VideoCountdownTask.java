/*
 * Runs as a suspending coroutine body whose label field tells a first entry from a resumption
 * after delay. The first entry loads captureState with maxDurationSeconds. Each second the elapsed
 * time is shown, and the state drops by one. The loop ends when recording stops or the count
 * reaches 0, and only in the second case is resetRecording called. With a maximum of 3, the screen
 * shows 0, 1 and 2 sec, then the state hits 0 and the recording is reset.
 */
package app.listeners2;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Counts a PTM recording down from its longest length, a second at a time, showing how long it
 * has run; when no time is left the recording is stopped.
 */
public final class VideoCountdownTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoCapturePTM activity;
    /**
     * 0 on first entry, 1 after the coroutine has suspended at least once.
     */
    private int label;

    public VideoCountdownTask(VideoCapturePTM activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((VideoCountdownTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new VideoCountdownTask(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            activity.captureState = activity.maxDurationSeconds;
        } else {
            // Resumed after a suspended delay: this decrement replaces the one on the loop's last
            // line, which the suspended return skipped.
            activity.captureState--;
        }
        while (activity.isRecording && activity.captureState > 0) {
            activity.durationTextView.setText("Duration: " + (activity.maxDurationSeconds - activity.captureState) + " sec");
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            activity.captureState--;
        }
        // If isRecording went false elsewhere, the loop ends without a reset here.
        if (activity.isRecording) {
            activity.resetRecording();
        }
        return Unit.INSTANCE;
    }
}
