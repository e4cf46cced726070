package androidx.recyclerview.widget;

import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexMainPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsViewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewScrollRunnable;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScrollVisibilityRunnable;

/**
 * The app's scroll listener of the observation previews (R8 put it in this package): once
 * the list is scrolled to its end, the "scroll down" hint of the screen is hidden. Kind 1 is
 * CalriNexMainPreviewActivity's arrow, kind 2 CalriNexObservationsViewActivity's button.
 */
public final class ArrowHidingScrollListener extends RecyclerView.OnScrollListener {
    public final Object activity;
    public final int kind;

    public ArrowHidingScrollListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (kind) {
            case 1:
                new PreviewScrollRunnable((CalriNexMainPreviewActivity) activity, 1).run();
                break;
            case 2:
                new ScrollVisibilityRunnable((CalriNexObservationsViewActivity) activity, 1).run();
                break;
            default:
                break;
        }
    }
}
