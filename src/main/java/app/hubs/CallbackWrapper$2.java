package app.hubs;

import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

public final class CallbackWrapper$2 implements Runnable {
    public final int $r8$classId;
    public final Object val$callback;
    public final int val$reason;

    /**
     * The id is the R8 class id; the callback is a LeaveFormActivity.
     */
    public CallbackWrapper$2(final Object callback, final int reason, final int classId) {
        this.$r8$classId = classId;
        this.val$callback = callback;
        this.val$reason = reason;
    }

    @Override
    public void run() {
        switch (this.$r8$classId) {
            default: {
                // Focuses the leave entry at the given position and scrolls to it
                final LeaveFormActivity leaveFormActivity = (LeaveFormActivity) this.val$callback;
                final int reason = this.val$reason;
                int i = 0;
                int size;
                while (true) {
                    size = leaveFormActivity.leaveList.size();
                    if (i >= size) {
                        break;
                    }
                    // Exactly the entry at index reason gets focus and all others are cleared. If
                    // reason is outside the list, none gets focus.
                    if (i == reason) {
                        ((LeaveFormDetails) leaveFormActivity.leaveList.get(i)).setAvailableLeavesRequestFocus(Boolean.valueOf(true));
                    } else {
                        ((LeaveFormDetails) leaveFormActivity.leaveList.get(i)).setAvailableLeavesRequestFocus(Boolean.valueOf(false));
                    }
                    ++i;
                }
                // The loop changed every entry, but only the focused row is refreshed here.
                leaveFormActivity.adapter.notifyItemChanged(reason);
                leaveFormActivity.leaveRecyclerView.smoothScrollToPosition(reason);
                break;
            }
        }
    }
}
