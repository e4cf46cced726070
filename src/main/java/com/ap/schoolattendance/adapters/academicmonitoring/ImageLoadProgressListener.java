package com.ap.schoolattendance.adapters.academicmonitoring;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.schoolattendance.utils.RowPositionClickListener;

/**
 * Image-load callback for one of three images: kind 0 picks progressBar1, 1 picks progressBar2
 * and any other value progressBar3.
 */
public final class ImageLoadProgressListener {
    public final int kind;
    public final RowPositionClickListener owner;

    public ImageLoadProgressListener(RowPositionClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Hides the progress bar of the image that failed to load
    public final void onLoadFailed() {
        // owner.owner must be a LessonApprovalAdapterNew, or the cast throws before any bar is
        // hidden.
        switch (this.kind) {
            case 0:
                ((LessonApprovalAdapterNew) this.owner.owner).progressBar1.setVisibility(View.GONE);
                break;
            case 1:
                ((LessonApprovalAdapterNew) this.owner.owner).progressBar2.setVisibility(View.GONE);
                break;
            default:
                ((LessonApprovalAdapterNew) this.owner.owner).progressBar3.setVisibility(View.GONE);
                break;
        }
    }

    // Hides the progress bar of the image that finished loading
    public final void onResourceReady(Object obj) {
        // obj must be a Drawable, or this cast throws and the progress bar stays visible.
        Drawable drawable = (Drawable) obj;
        switch (this.kind) {
            case 0:
                ((LessonApprovalAdapterNew) this.owner.owner).progressBar1.setVisibility(View.GONE);
                break;
            case 1:
                ((LessonApprovalAdapterNew) this.owner.owner).progressBar2.setVisibility(View.GONE);
                break;
            default:
                ((LessonApprovalAdapterNew) this.owner.owner).progressBar3.setVisibility(View.GONE);
                break;
        }
    }
}
