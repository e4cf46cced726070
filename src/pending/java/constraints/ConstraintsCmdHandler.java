/*
 * Holds a context, a start id and a WorkConstraintsTracker built from the given
 * CommandDispatcher's taskExecutor. The constructor is its only behavior, and TAG comes from
 * Strings.label.
 */
package constraints;

import android.content.Context;

import androidx.appcompat.app.i_2;

import app.work2.WorkConstraintsTracker;

import work.Strings;

public final class ConstraintsCmdHandler {
    public static final String TAG = Strings.label("ConstraintsCmdHandler");

    public final Context context;
    public final int startId;
    public final WorkConstraintsTracker constraintController;

    public ConstraintsCmdHandler(Context context, int startId, CommandDispatcher worker) {
        this.context = context;
        this.startId = startId;
        i_2 tracker = worker.taskExecutor;
        this.constraintController = new WorkConstraintsTracker(context, tracker, null);
    }
}
