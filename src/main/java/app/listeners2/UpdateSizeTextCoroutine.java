/*
 * A two-argument coroutine body that writes a size in megabytes into the sizeTextView of a
 * VideoCapturePTM. The size is fixed at construction. create copies both the activity and the size
 * into a new instance, which invoke then runs straight through invokeSuspend.
 */
package app.listeners2;

import android.widget.TextView;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateSizeTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoCapturePTM activity;
    public final double size;

    public UpdateSizeTextCoroutine(VideoCapturePTM videoCapturePTM, double d, Continuation continuation) {
        super(2, continuation);
        this.activity = videoCapturePTM;
        this.size = d;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateSizeTextCoroutine updateSizeTextCoroutine = (UpdateSizeTextCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateSizeTextCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateSizeTextCoroutine(this.activity, this.size, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TextView textView = this.activity.sizeTextView;
        // Formats with two decimals in the default locale. For example, 3.456 becomes "Size: 3.46
        // MB". copyOf wraps the single boxed value as the varargs array.
        String text = String.format("Size: %.2f MB", Arrays.copyOf(new Object[]{new Double(this.size)}, 1));
        textView.setText(text);
        return Unit.INSTANCE;
    }
}
