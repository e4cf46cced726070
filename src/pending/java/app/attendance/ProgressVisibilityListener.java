/*
 * Image-load listener that hides a ProgressBar once a load completes. It reaches the bar through
 * the LeaveApprovalAdapter held as the ClickHandler's target. The type code picks the field
 * holding the bar: 0 uses mode, 1 uses recyclerView, and any other value uses pendingItems.
 */
package app.attendance;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.adapters.ClickHandler;
import app.adapters.LeaveApprovalAdapter;
import app.image.request.LoadListener;
import app.image.source.LoadSource;
import app.imagedecode.LoadTarget;

public final class ProgressVisibilityListener implements LoadListener {
    public final ClickHandler handler;
    public final int type;

    /**
     * The handler's target is read at each call, not here, so it only has to be a
     * LeaveApprovalAdapter by the time a load finishes.
     */
    public ProgressVisibilityListener(ClickHandler nonUITaskCallback, int i) {
        this.type = i;
        this.handler = nonUITaskCallback;
    }

    /**
     * Uses the same type-to-field mapping as hideProgress, so either call hides the same bar.
     */
    public final void hideLoadingIndicator() {
        switch (this.type) {
            case 0:
                ((ProgressBar) ((LeaveApprovalAdapter) this.handler.target).mode).setVisibility(View.GONE);
                return;
            case 1:
                ((ProgressBar) ((LeaveApprovalAdapter) this.handler.target).recyclerView).setVisibility(View.GONE);
                return;
            default:
                ((ProgressBar) ((LeaveApprovalAdapter) this.handler.target).pendingItems).setVisibility(View.GONE);
                return;
        }
    }

    public final void hideProgress() {
        switch (this.type) {
            case 0:
                ((ProgressBar) ((LeaveApprovalAdapter) this.handler.target).mode).setVisibility(View.GONE);
                return;
            case 1:
                ((ProgressBar) ((LeaveApprovalAdapter) this.handler.target).recyclerView).setVisibility(View.GONE);
                return;
            default:
                ((ProgressBar) ((LeaveApprovalAdapter) this.handler.target).pendingItems).setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Each type first casts the loaded result to Drawable, so a non-Drawable result throws before
     * hideProgress runs. The source, target and flag arguments are not read.
     */
    public final void onLoadCompleted(Object obj, Object obj2, LoadSource loadSource, LoadTarget loadTarget, boolean z) {
        switch (this.type) {
            case 0: {
                Drawable drawable = (Drawable) obj;
                hideProgress();
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) obj;
                hideProgress();
                return;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                hideProgress();
                return;
            }
        }
    }
}
