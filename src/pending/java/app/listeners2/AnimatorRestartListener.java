package app.listeners2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the given animator once the observed animation has finished.
 */
public final class AnimatorRestartListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectAnimator animator;

    public AnimatorRestartListener(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int flag = VideoCapturePTM.defaultFlag;
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // Runs on every frame, but only a frame at exactly 1.0f starts the animator, so each
        // forward pass that completes starts it again.
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            animator.start();
        }
    }
}
