package com.ap.schoolattendance.adapters.academicmonitoring;

import android.graphics.drawable.Drawable;

import com.ap.schoolattendance.utils.CustomRatingBar$1;

/**
 * Image-load callback for one of three images: classId 0 picks progressBar1, 1 picks progressBar2
 * and any other value progressBar3.
 */
public final class LessonApprovalAdapterNew$1$1 {
    public final int classId;
    public final CustomRatingBar$1 owner;

    public LessonApprovalAdapterNew$1$1(CustomRatingBar$1 customRatingBar$1, int i) {
        this.classId = i;
        this.owner = customRatingBar$1;
    }

    // Hides the progress bar of the image that failed to load
    public final void onLoadFailed() {
        // owner.this$0 must be a LessonApprovalAdapterNew, or the cast throws before any bar is
        // hidden.
        switch (this.classId) {
            case 0:
                ((LessonApprovalAdapterNew) this.owner.this$0).progressBar1.setVisibility(8);
                break;
            case 1:
                ((LessonApprovalAdapterNew) this.owner.this$0).progressBar2.setVisibility(8);
                break;
            default:
                ((LessonApprovalAdapterNew) this.owner.this$0).progressBar3.setVisibility(8);
                break;
        }
    }

    // Hides the progress bar of the image that finished loading
    public final void onResourceReady(Object obj) {
        // obj must be a Drawable, or this cast throws and the progress bar stays visible.
        Drawable drawable = (Drawable) obj;
        switch (this.classId) {
            case 0:
                ((LessonApprovalAdapterNew) this.owner.this$0).progressBar1.setVisibility(8);
                break;
            case 1:
                ((LessonApprovalAdapterNew) this.owner.this$0).progressBar2.setVisibility(8);
                break;
            default:
                ((LessonApprovalAdapterNew) this.owner.this$0).progressBar3.setVisibility(8);
                break;
        }
    }
}
