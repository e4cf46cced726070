package androidx.lifecycle;

import com.ap.schoolattendance.adapters.ClassAdapter;

import java.util.ArrayList;

/**
 * The app's own task (R8 put it in this package): kind picks what runs. Kind 14:
 * the endless pager of ClassAdapter's rows, posted when the second-to-last row is bound, appends
 * the rows again so that paging goes on.
 */
public final class EndlessPagerTask implements Runnable {
    public final Object owner;
    public final int kind;

    public EndlessPagerTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                ClassAdapter adapter = (ClassAdapter) owner;
                ArrayList rows = (ArrayList) adapter.classList;
                rows.addAll(new ArrayList(rows));
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
