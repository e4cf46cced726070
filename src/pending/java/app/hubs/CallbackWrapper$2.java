package app.hubs;

import androidx.core.content.res.ResourcesCompat;
import androidx.datastore.core.AtomicInt;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2$RecyclerViewImpl;

import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.math.MathKt;

public final class CallbackWrapper$2 implements Runnable {
    public final int $r8$classId;
    public final Object val$callback;
    public final int val$reason;

    /**
     * $r8$classId 2: smooth-scrolls the given RecyclerView to position reason.
     */
    public CallbackWrapper$2(final int reason, final ViewPager2$RecyclerViewImpl recyclerViewImpl) {
        this.$r8$classId = 2;
        this.val$callback = recyclerViewImpl;
        this.val$reason = reason;
    }

    public CallbackWrapper$2(final List list, final int reason, final Throwable t) {
        this.$r8$classId = 1;
        // The callbacks are copied so later changes to the caller's list do not affect the
        // notification. The Throwable is not stored.
        MathKt.checkNotNull(list, "initCallbacks cannot be null");
        this.val$callback = new ArrayList(list);
        this.val$reason = reason;
    }

    /**
     * Id 0 expects an AtomicInt whose delegate is a font callback. Any other id not handled below
     * expects a LeaveFormActivity.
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
                    size = leaveFormActivity.leaveFormDetailsList.size();
                    if (i >= size) {
                        break;
                    }
                    // Exactly the entry at index reason gets focus and all others are cleared. If
                    // reason is outside the list, none gets focus.
                    if (i == reason) {
                        ((LeaveFormDetails) leaveFormActivity.leaveFormDetailsList.get(i)).setAvailableLeavesRequestFocus(Boolean.valueOf(true));
                    } else {
                        ((LeaveFormDetails) leaveFormActivity.leaveFormDetailsList.get(i)).setAvailableLeavesRequestFocus(Boolean.valueOf(false));
                    }
                    ++i;
                }
                // The loop changed every entry, but only the focused row is refreshed here.
                leaveFormActivity.adapter.notifyItemChanged(reason);
                leaveFormActivity.recyclerView.smoothScrollToPosition(reason);
                break;
            }
            case 2: {
                ((RecyclerView) this.val$callback).smoothScrollToPosition(this.val$reason);
                break;
            }
            case 1: {
                final ArrayList list = (ArrayList) this.val$callback;
                final int size = list.size();
                final int reason2 = this.val$reason;
                int j = 0;
                // Only reason 1 counts as success. Every other value makes all callbacks receive
                // onFailed.
                if (reason2 != 1) {
                    while (j < size) {
                        ((EmojiCompat.InitCallback) list.get(j)).onFailed();
                        ++j;
                    }
                } else {
                    while (j < size) {
                        ((EmojiCompat.InitCallback) list.get(j)).onInitialized();
                        ++j;
                    }
                }
                break;
            }
            case 0: {
                final AtomicInt atomicInt = (AtomicInt) this.val$callback;
                final ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) atomicInt.delegate;
                // Without a delegate, the failure reason is dropped.
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(this.val$reason);
                    break;
                }
                break;
            }
        }
    }
}
