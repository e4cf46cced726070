package app.hubs;

import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

public final class LeaveEntryFocusTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final int position;

    /**
     * The kind is the R8 class id; the activity is a LeaveFormActivity.
     */
    public LeaveEntryFocusTask(final Object activity, final int position, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default: {
                // Focuses the leave entry at the given position and scrolls to it
                final LeaveFormActivity leaveFormActivity = (LeaveFormActivity) this.activity;
                int i = 0;
                int size;
                while (true) {
                    size = leaveFormActivity.leaveList.size();
                    if (i >= size) {
                        break;
                    }
                    // Exactly the entry at index position gets focus and all others are cleared. If
                    // position is outside the list, none gets focus.
                    if (i == position) {
                        ((LeaveFormDetails) leaveFormActivity.leaveList.get(i)).setAvailableLeavesRequestFocus(Boolean.valueOf(true));
                    } else {
                        ((LeaveFormDetails) leaveFormActivity.leaveList.get(i)).setAvailableLeavesRequestFocus(Boolean.valueOf(false));
                    }
                    ++i;
                }
                // The loop changed every entry, but only the focused row is refreshed here.
                leaveFormActivity.adapter.notifyItemChanged(position);
                leaveFormActivity.leaveRecyclerView.smoothScrollToPosition(position);
                break;
            }
        }
    }
}
