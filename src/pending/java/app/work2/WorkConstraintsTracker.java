/*
 * Combines seven constraint controllers, built once over the application context and a shared task
 * executor, into one answer about a work spec and one place to change which specs they watch.
 * replace swaps the tracked specs in three passes: detach this tracker from each controller,
 * replace its specs, then attach again. isConstrained asks each controller in array order, and
 * reset empties each controller's ids and unregisters it from its tracker. One lock serializes all
 * three calls.
 */
package app.work2;

import android.content.Context;

import androidx.appcompat.app.i_2;

import java.util.ArrayList;
import java.util.Collection;

import constraints.ConstraintController;
import constraints.ConstraintListener;
import constraints.KindConstraintController;
import constraints.SingleConstraintController;
import constraints.StandaloneConstraintController;

import trackers.ConstraintTracker;

import work.Strings;

public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = Strings.tag("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    public final ConstraintController[] constraintControllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, i_2 taskExecutor, WorkConstraintsCallback onConstraintUpdatedCallback) {
        super();
        Context context2 = context.getApplicationContext();
        this.callback = onConstraintUpdatedCallback;
        // The five KindConstraintController instances differ only in their int argument; every
        // loop follows this array order.
        this.constraintControllers = new ConstraintController[]{new KindConstraintController(context2, taskExecutor, 0), new KindConstraintController(context2, taskExecutor, 1), new KindConstraintController(context2, taskExecutor, 4), new KindConstraintController(context2, taskExecutor, 2), new KindConstraintController(context2, taskExecutor, 3), new SingleConstraintController(context2, taskExecutor), new StandaloneConstraintController(context2, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * Returns false as soon as a controller has a non-null value, reports it as constrained and
     * lists workSpecId, and true otherwise; example: if only the third controller matches, the
     * first two are checked and the loop stops at the third.
     */
    public final boolean isConstrained(String workSpecId) {
        synchronized(this.lock) {
            for(ConstraintController controller : this.constraintControllers) {
                Object currentValue = controller.currentValue;
                if(currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Strings.get().debug(WorkConstraintsTracker.TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    // Detaches every controller, hands it the new work specs, then attaches this tracker again.
    public final void replace(Collection collection) {
        // First pass: each controller still holding a callback gets null and is told through
        // updateCallback before its specs change.
        synchronized(this.lock) {
            for(ConstraintController controller : this.constraintControllers) {
                if(controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            ConstraintController[] constraintControllers = this.constraintControllers;

            // Second pass: every controller receives the same collection.
            for(ConstraintController controller : constraintControllers) {
                controller.replace(collection);
            }

            for(ConstraintController controller : this.constraintControllers) {
                // Third pass: controllers already pointing at this tracker are skipped, the rest
                // are attached and told through updateCallback.
                if(controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized(this.lock) {
            for(ConstraintController controller : this.constraintControllers) {
                // Only controllers that track some id are touched; their id list is emptied and
                // the controller is removed from its tracker's listeners.
                ArrayList workSpecIds = controller.matchingWorkSpecIds;
                if(!workSpecIds.isEmpty()) {
                    workSpecIds.clear();
                    ConstraintTracker tracker = controller.tracker;
                    // Taken while already holding this.lock, so locks are always acquired in the
                    // order tracker-wide first, then per ConstraintTracker.
                    synchronized(tracker.lock) {
                        // Stop tracking once the last listener is gone.
                        if(tracker.listeners.remove(controller) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }
}
