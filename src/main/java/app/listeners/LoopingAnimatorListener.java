/*
 * Makes an AnimatorSet repeat without end by starting it again each time it reports ending.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class LoopingAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;

    public LoopingAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // cancel() also reports an end, so cancelling restarts the set; remove this listener first
        // to stop it.
        this.animatorSet.start();
    }
}
