/*
 * Polls the recording file once a second for as long as isRecording stays true. Each pass converts
 * the file length to megabytes and launches UpdateSizeTextCoroutine on the activity's
 * coroutineScope with that value. When the size reaches sizeLimitMb, it launches
 * MaxSizeToastCoroutine and the loop ends. Nothing is kept between passes, so a resumption simply
 * re-enters the while check.
 */
package app.listeners2;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

/**
 * Watches a PTM recording's file each second while it records: its size is shown, and once it
 * reaches the screen's size limit the recording is stopped with a notice.
 */
public final class VideoRecordingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoCapturePTM activity;

    public VideoRecordingTask(VideoCapturePTM activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((VideoRecordingTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new VideoRecordingTask(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        while (activity.isRecording) {
            // Bytes over 1024*1024; a 5,242,880-byte file gives 5.0 MB.
            double sizeMb = activity.videoFile.length() / (1024.0 * 1024.0);
            BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UpdateSizeTextCoroutine(activity, sizeMb, null));
            // Uses >=, so a file exactly at the limit already counts as full.
            if (sizeMb >= activity.sizeLimitMb) {
                BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new MaxSizeToastCoroutine(activity, null));
                // After the limit, this task stops polling; later size changes are no longer
                // shown.
                break;
            }
            // When delay suspends, the resumption calls invokeSuspend again, which restarts from
            // the top of the while loop; with no label this is correct only because each pass is
            // stateless.
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
